/*
 * Shows the chart menu, where each button builds an Intent from its chart object and starts it.
 */
package com.fentelin.blogspot.corazonfree;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class DatosC_C extends Activity 
{
    /**
     * Each array holds a single chart object, and each handler uses element 0, whose execute(this)
     * returns the Intent that is started.
     */
    private IDemoChart[] mCharts = new IDemoChart[] {new Grafica1_Peso()};
    private IDemoChart[] mCharts2 = new IDemoChart[] {new Grafica2_IMC()};
    private IDemoChart[] mCharts3 = new IDemoChart[] {new Grafica3_Grasa()};
    private IDemoChart[] mCharts4 = new IDemoChart[] {new Grafica4_Presion()};
    
    /**Called when the activity is first created. */
    @Override public void onCreate(Bundle savedInstanceState) {  
        super.onCreate(savedInstanceState);        
        setContentView(R.layout.datosc);  
    }
    public void onGraficaPeso(View botton){
        Intent intent = mCharts[0].execute(this);
        startActivity(intent);    	
    }
    public void onGraficaIMC(View botton){
        Intent intent = mCharts2[0].execute(this);
        startActivity(intent);    	
    }
    public void onGraficaGrasa(View botton){
        Intent intent = mCharts3[0].execute(this);
        startActivity(intent);    	
    }
    public void onGraficaPresion(View botton){
        Intent intent = mCharts4[0].execute(this);
        startActivity(intent);    	
    }
	@Override protected void onDestroy() {	super.onDestroy();}
	@Override protected void onResume() {super.onResume();}
	
}
