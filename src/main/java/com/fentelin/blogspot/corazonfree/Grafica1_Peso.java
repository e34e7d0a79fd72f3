package com.fentelin.blogspot.corazonfree;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.achartengine.ChartFactory;
import org.achartengine.chart.PointStyle;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

/**
 * Builds a time chart of the weights stored under id "1", in the date order returned by the query.
 */
public class Grafica1_Peso extends AbstractDemoChart {
  /**
   * Returns the chart name.
   * 
   * @return the chart name
   */
  public String getName() {
    return "Sales growth";
  }

  /**
   * Returns the chart description.
   * 
   * @return the chart description
   */
  public String getDesc() {
    return "The sales growth across several years (time chart)";
  }

  /**
   * Executes the chart demo.
   * 
   * @param context the context
   * @return the built intent
   */
	public Intent execute(Context context) {
		
		
		// Largest weight read. It sets the top of the Y axis and stays 0 when there are no rows.
		double valorMayor = 0;
		// Titulo de la grafica 
		String titulo = context.getString(R.string.tituloG_Peso);
		String ejeX = context.getString(R.string.tituloX);
		String ejeY = context.getString(R.string.tituloY);
		
		String[] titles = new String[] {ejeY };
		List<Date[]> dates = new ArrayList<Date[]>();
		
		
		List<double[]> values = new ArrayList<double[]>();
		
		
		// Variables para almacenar los registros
		String pesoS = "";
		String diaS = "";
		String mesS = "";
		String aniS = "";
		
	    int i = 0;
	    // Starts at 1 so that an empty cursor still yields one-slot arrays for the placeholder
	    // point; i counts the rows read.
	    int nRegistros = 1;
	    Date[] DateValor;
		double[] pesos;
		double[] addPesos = new double[0];
		String[] addDia = new String[0];
		String[] addMes = new String[0];
		String[] addAni = new String[0];
		
		
		// Abrir conexion a base de datos
		BaseDatosPeso databaseHelper = new BaseDatosPeso(context);
		SQLiteDatabase db = databaseHelper.getReadableDatabase();
		
		// Consulta ordenada-DESC-ASC
		String[] campos = new String[] { "id", "user", "peso", "dia", "mes", "ani", "unidad", "status"};
		// Consultar el numero 1
		String[] args = new String[] { "1" };
		Cursor c = db.query("pesosIMC", campos, "id=?", args, null, null, 
							"ani, CAST(mes AS int), CAST(dia AS int)"); 
		

		if (c.moveToFirst()) {
			// Recorrido de los resultados
			do {

				// Se obtiene el elemento de cada uno de las columnas especificadas en la consulta
				// Observese con atencion si encuentra los indices correctos
				pesoS = c.getString(2); // peso
				diaS = c.getString(3); // dia
				mesS = c.getString(4); // mes
				aniS = c.getString(5); // año
			
				nRegistros = c.getCount();
				
				if (i == 0) {
					// Se crean los arreglos para cada uno de los campos
					addPesos = new double[nRegistros];
					addDia = new String[nRegistros];
					addMes = new String[nRegistros];
					addAni = new String[nRegistros];
				}
				// Se genera el arreglo a mostrar
				addPesos[i] = Double.parseDouble(pesoS);
				addDia[i] = diaS.toString();
				addMes[i] = mesS.toString();
				addAni[i] = aniS.toString();
				
				// Valor maximo para sacar el la grafica * 1.20
				if(addPesos[i] > valorMayor){
				  	valorMayor = addPesos[i];
				}
				
				i++;

			} while (c.moveToNext());		// Se avanza a la siguiente Fila de resultados
		}
	    
		c.close();
		db.close();	// Cerrar pase de datos
		
		
		 DateValor = new Date[nRegistros];
		 pesos = new double[nRegistros];
	  
	 // With no rows a fixed placeholder point is plotted instead of the stored data.
	 if (i!=0) 
	 { 
		for(int l=0;l<nRegistros;l++){
			// java.util.Date takes the year minus 1900 and a month counted from 0, so mes "1"
			// becomes 0.
			int aniint = Integer.parseInt(addAni[l]);
			aniint = aniint - 1900;
			int mesint= Integer.parseInt(addMes[l]);
			int diaint= Integer.parseInt(addDia[l]);
			DateValor[l]=new Date(aniint, mesint-1, diaint);
			}
				for (int v=0;v<nRegistros;v++){
					pesos[v] = addPesos[v]; 
				}
			 
		 }else 
		 { 
		
		// The placeholder point has the value 1.
		DateValor[0]=new Date(112, 1, 1);
		pesos[0]= 1;
		}
	 dates.add(DateValor);
	 values.add(pesos);
			 
	
    
    int[] colors = new int[] { Color.WHITE };
    PointStyle[] styles = new PointStyle[] { PointStyle.DIAMOND };
    XYMultipleSeriesRenderer renderer = buildRenderer(colors, styles);
    // The X range runs from the first date to the last and depends on the ascending ORDER BY. The
    // Y range tops out at 1.2 times the largest weight, so 80 gives 96, and with no rows it
    // collapses to 0..0.
    setChartSettings(renderer, titulo, ejeX, ejeY,
        DateValor[0].getTime(), DateValor[DateValor.length-1].getTime(), 0, 0.2 * valorMayor + valorMayor, Color.GRAY,
        Color.LTGRAY);
    setTimeChartStyle(renderer);
    // The pattern formats the date labels on the X axis.
    return ChartFactory.getTimeChartIntent(context, buildDateDataset(titles, dates, values), renderer,
        "dd MMM yyyy");
  }

}
