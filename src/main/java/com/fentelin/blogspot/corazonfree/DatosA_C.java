/*
 * Builds a summary screen from three SQLite stores: the profile row in usuariosIMC gives height,
 * year, sex and unit system, the latest pesosIMC entry gives weight, and the latest presionT entry
 * gives blood pressure. All the work runs once in onCreate. It reads each table and closes it,
 * converts imperial inputs to kilograms and metres, and computes body-mass index, an ideal weight,
 * a healthy weight range and a body-fat percentage. It then fills the labels and classifies the
 * pressure. A button handler moves on to HelpB.
 */
package com.fentelin.blogspot.corazonfree;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.Date;

public class DatosA_C extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.datosa);
		// sexo is the 0/1 factor of the body-fat formula and is set opposite to the stored sex
		// code. The 99, "BUG" and "999" starting values survive only when the matching row or
		// branch is missing.
		int sexo = 99;

		float peso = 0;
		float estatura = 0;
		float F1 = 99;
		float F2 = 99;
		float pesoSugerido1 = 0;
		float pesoSugerido2 = 0;
		String txtclas = "BUG";
		String sexoS = "0";
		String statusS = "BUG";
		String unidadS = "BUG";
		String diaS = "999";
		String mesS = "999";
		String aniS = "999";
		String estaturaS = "999";
		String pesoS = "999";
		String usuarioS = "BUG";
		String idS = "BUG";
		String UnidadPeso = "BUG";
		String pesoSP = "0";
		DecimalFormat df = new DecimalFormat("0.0");

		TextView cacha = (TextView) findViewById(R.id.cacha);
		TextView Resultado2 = (TextView) findViewById(R.id.resutadoB);
		TextView Resultado3 = (TextView) findViewById(R.id.resutadoC);
		TextView Resultado4 = (TextView) findViewById(R.id.resutadoD);
		TextView Resultado5 = (TextView) findViewById(R.id.resutadoE);
		TextView Resultado6 = (TextView) findViewById(R.id.resutadoF);
		TextView Resultado7 = (TextView) findViewById(R.id.resutadoG);
		TextView Resultado8 = (TextView) findViewById(R.id.resutadoH);
		TextView Resultado9 = (TextView) findViewById(R.id.resutadoI);
		TextView Resultado10 = (TextView) findViewById(R.id.resutadoJ);
		TextView Resultado11 = (TextView) findViewById(R.id.resutadoX);
		TextView Resultado12 = (TextView) findViewById(R.id.resutadoY); 
		TextView tuPresion = (TextView) findViewById(R.id.txtTuPresion);
		TextView PresionClasifi = (TextView) findViewById(R.id.txtPresionClasificada);


		Typeface alfa = Typeface.createFromAsset(getAssets(), "alfa.ttf");
		Typeface digital = Typeface.createFromAsset(getAssets(), "digital.ttf");	

		Resultado2.setTypeface(alfa); 
		Resultado4.setTypeface(digital);
		Resultado6.setTypeface(digital);
		Resultado8.setTypeface(digital);
		Resultado10.setTypeface(digital);


		Resources res = getResources(); 
		String txtClasificacion = res.getString(R.string.Clasificacion); 
		String txtPesosIdeal      = res.getString(R.string.PesoIdeal);	
		String txtRango      = res.getString(R.string.Rango);	
		String txtIMC      = res.getString(R.string.IMC);	
		String txtGrasa      = res.getString(R.string.Grasita);	
		String[] arrayClasifi = res.getStringArray(R.array.Clasificacion);
		String[] arrayUnidadPeso = res.getStringArray(R.array.arrayPeso);


		DatabaseHelper InfoUsuario  = new DatabaseHelper(this);
		SQLiteDatabase db  = InfoUsuario.getReadableDatabase(); 
		String[] campos2 = { DatabaseHelper.ID, DatabaseHelper.USER, DatabaseHelper.PESO, DatabaseHelper.ESTATURA, DatabaseHelper.DIA, DatabaseHelper.MES, DatabaseHelper.ANI, DatabaseHelper.SEXO, DatabaseHelper.UNIDAD, DatabaseHelper.STATUS };
		String[] args2 = new String[] { "1" };	

		// Only rows whose id is "1" are read, and the loop keeps the last row returned. With no
		// row the defaults stay, so parsing "BUG" as the unit below throws NumberFormatException.
		// Cursor and database are closed before the next helper opens its own file.
		Cursor c = db.query("usuariosIMC", campos2, DatabaseHelper.ID + "=?", args2, null, null, null);

		if (c.moveToFirst()){  
			do {
				idS = c.getString(0);
				usuarioS = c.getString(1);
				pesoS = c.getString(2);
				estaturaS = c.getString(3);
				diaS = c.getString(4);
				mesS = c.getString(5);
				aniS = c.getString(6);
				sexoS = c.getString(7);
				unidadS = c.getString(8);
				statusS = c.getString(9);
			} while(c.moveToNext());
		}
		c.close();
		db.close(); 

		BaseDatosPeso PesosUsuario  = new BaseDatosPeso(this);
		SQLiteDatabase dbt  = PesosUsuario.getReadableDatabase();  
		String[] camposT = { BaseDatosPeso.ID, BaseDatosPeso.USER, BaseDatosPeso.PESO, BaseDatosPeso.DIA, BaseDatosPeso.MES, BaseDatosPeso.ANI, BaseDatosPeso.UNIDAD, BaseDatosPeso.STATUS };
		String[] argsT = new String[] { "1" };	
		// Rows are sorted by year, then by month and day cast to integers, so "10" sorts after "9"
		// rather than before "2". The loop therefore ends on the latest dated weight. With no
		// rows, pesoSP stays "0".
		Cursor cT = dbt.query("pesosIMC", camposT, BaseDatosPeso.ID + "=?", argsT, null, null, "ani, CAST("+BaseDatosPeso.MES+" AS int), CAST("+BaseDatosPeso.DIA+" AS int)");


		if (cT.moveToFirst()){  
			do {
				pesoSP = cT.getString(2);
			} while(cT.moveToNext());
		}
		cT.close();
		dbt.close();


		Date fechaActual = new Date();  
		int DiaActual = fechaActual.getDate();
		// getMonth counts from 0, so the debug text in cacha shows the month one lower; only the
		// year is used in any calculation.
		int MesActual = fechaActual.getMonth();
		int AniActual = fechaActual.getYear()+1900;
		int aniUser = Integer.parseInt(aniS.toString());
		// Age is a difference of calendar years only, so it is one too high before this year's
		// birthday; it feeds only the body-fat term.
		int edad = AniActual - aniUser;

		cacha.setText("id: "+idS+"  Usuario: "+usuarioS+" - "+pesoS+" - "+estaturaS+"\n"+diaS+mesS+aniS+" - "+sexoS+" - "+unidadS+" - "+statusS+" - "+idS +"\nDia: "+DiaActual+"/"+MesActual+"/"+AniActual);


		int Sex = Integer.parseInt(sexoS.toString());
		int unidadInt = Integer.parseInt(unidadS.toString());


		// Stored sex 0 gets factors 2.70 and 47.75 with sexo 1, and code 1 gets 2.25 and 45.00
		// with sexo 0.
		if(Sex==0){
			sexo=1;
			F1=(float) 2.70;
			F2=(float) 47.75;

		}
		if(Sex==1){
			sexo=0;
			F1=(float) 2.25;
			F2=(float) 45.00;
		}
		// Unit 0 takes pounds and inches and converts them to kilograms and metres, so every
		// formula below works in those units. Unit 1 values are used as they are, so height must
		// already be in metres. The weight comes from the log (pesoSP), not from the profile's
		// pesoS.
		if(unidadInt==0){ 
			peso = Float.parseFloat(pesoSP.toString());
			estatura = Float.parseFloat(estaturaS);
			peso = peso/(float)2.2046225;
			estatura = estatura/(float)39.37008;
			UnidadPeso= arrayUnidadPeso[0];
		}
		
		if(unidadInt==1){
			peso = Float.parseFloat(pesoSP.toString());
			estatura = Float.parseFloat(estaturaS);
			UnidadPeso= arrayUnidadPeso[1];
		}

		// Metric example for sex 0, age 30, 70 kg and 1.75 m: IMC = 70/3.0625 = 22.86. x2 =
		// (175−152.4)/2.54 = 8.90 inches over 60. PI = 2.70×8.90+47.75 = 71.8 kg. grasa =
		// 27.43+6.90−10.8−5.4 = 18.1 %.
		float IMC=peso/(estatura*estatura); 
		double x2=(((100*estatura)-152.4)/2.54);
		double PI=(F1*x2)+F2;
		float grasa= (float) ((1.20*IMC)+(0.23*edad)-(10.8*sexo)-5.4);

		// A value on a boundary goes to the upper band, so 25.0 gives arrayClasifi[6], while
		// exactly 16.0 gives arrayClasifi[1].
		if(IMC<=16){ txtclas = arrayClasifi[1];}
		if(IMC>16 && IMC<17){ txtclas = arrayClasifi[2];}
		if(IMC>=17 && IMC<18.5){txtclas = arrayClasifi[3];}
		if(IMC>=18.5 && IMC<25){txtclas = arrayClasifi[4];}
		if(IMC>=25 && IMC<30){ txtclas = arrayClasifi[6];}
		if(IMC>=30 && IMC<35){txtclas = arrayClasifi[7];}
		if(IMC>=35 && IMC<40){txtclas = arrayClasifi[8];}
		if(IMC>=40){txtclas = arrayClasifi[9];}

		// PI is computed in kilograms from inches, so unit 0 converts it to pounds. The healthy
		// range is an index of 18.50 to 24.99 times height squared, for example 56.7 to 76.5 kg
		// for 1.75 m.
		if(unidadInt==0){  
			PI = PI*2.2046226218488;
			pesoSugerido1=(float)(24.99*estatura*estatura); 
			pesoSugerido2=(float)(18.50*estatura*estatura);

			pesoSugerido1 = (float)(pesoSugerido1*2.2046226218488);
			pesoSugerido2 = (float)(pesoSugerido2*2.2046226218488);
		}

		if(unidadInt==1){ 
			pesoSugerido1=(float)(24.99*estatura*estatura); 
			pesoSugerido2=(float)(18.50*estatura*estatura);
		} 


		// peso is still 0 when the log is empty or the unit is neither 0 nor 1, and then every
		// value shows "-" instead of numbers computed from zero.
		if(peso==0){  
			Resultado2.setText("-"); 
			Resultado3.setText(txtPesosIdeal); 
			Resultado4.setText("-");
			Resultado11.setText(" ");
			Resultado12.setText("  ");
			Resultado5.setText(txtRango); 
			Resultado6.setText("-");
			Resultado7.setText(txtIMC); 
			Resultado8.setText("-");
			Resultado9.setText(txtGrasa); 
			Resultado10.setText("-");
		}else{
			Resultado2.setText(txtclas); 
			Resultado3.setText(txtPesosIdeal); 
			Resultado4.setText(""+df.format(PI));
			Resultado11.setText("  "+UnidadPeso);
			Resultado5.setText(txtRango); 
			Resultado6.setText(df.format(pesoSugerido2)+" - "+df.format(pesoSugerido1));	
			Resultado12.setText("  "+UnidadPeso);
			Resultado7.setText(txtIMC); 
			Resultado8.setText(""+df.format(IMC));	
			Resultado9.setText(txtGrasa); 
			Resultado10.setText(df.format(grasa)+" %");		
		}
		
		String sysS = "bug";
		String diastS = "bug";
		String frecuS = "bug";
		double Validar = 0.0;
		
		Resources res2 = getResources();
		String[] arrayPresion = res2.getStringArray(R.array.arrayPresion);

		BaseDatosPRESION BDT  = new BaseDatosPRESION(this);
		SQLiteDatabase dbp  = BDT.getReadableDatabase();  
		String[] camposp = {BaseDatosPRESION.ID, BaseDatosPRESION.SYS, BaseDatosPRESION.DIAST ,BaseDatosPRESION.FRECU,  BaseDatosPRESION.DIA,  BaseDatosPRESION.MES,  BaseDatosPRESION.ANI,  BaseDatosPRESION.HORA,  BaseDatosPRESION.MIN, BaseDatosPRESION.LIBRE1, BaseDatosPRESION.LIBRE2, BaseDatosPRESION.LIBRE3, BaseDatosPRESION.LIBRE4, BaseDatosPRESION.LIBRE5, BaseDatosPRESION.STATUS};
		String[] args_p = new String[] {"1"};	
		// This uses the same id filter and date ordering as the weight log, so the loop ends on
		// the latest reading's systolic, diastolic and rate text.
		Cursor cp = dbp.query("presionT", camposp, BaseDatosPRESION.ID + "=?" , args_p, null, null,"ani, CAST("+BaseDatosPRESION.MES+" AS int), CAST("+BaseDatosPRESION.DIA+" AS int)");

		if (cp.moveToFirst()){  
			do {
				String presionSValidar = cp.getString(1); 
				sysS        = cp.getString(1); 
				diastS       = cp.getString(2); 
				frecuS     = cp.getString(3);
				Validar = Float.parseFloat(presionSValidar); // Condicion sólo sirve para un dato

			} while(cp.moveToNext());
		}	
		cp.close();
		dbp.close();	 
		
		// With no rows Validar stays 0.0, and both pressure labels keep their layout text.
		if(Validar != 0.0 ){ //Si hay algún dato valor diferente a 0.0
			tuPresion.setText(sysS+"-"+diastS+"-"+frecuS); 
			// Each value must be a whole number, or parseInt throws. For example, 150/95 stops at
			// the 140–159 or 90–99 test and shows arrayPresion[3] in red. 100/80 reaches the
			// 111–129 or 76–84 test through diastolic 80 and shows arrayPresion[5] in green.
			int SysInt = Integer.parseInt(sysS);
			int DiastInt = Integer.parseInt(diastS);
			int FrecuInt = Integer.parseInt(frecuS);

			// Where the two values fall in different ranges, the higher class applies: the first
			// match from Crisis to Normal decides. Óptima needs both values in its range; otherwise
			// the low checks run in order, and a later match overwrites the text and colour. A pair
			// that matches no range leaves PresionClasifi as set by the layout.
			if(SysInt >= 210 || DiastInt > 120){ PresionClasifi.setText(""+arrayPresion[0]); PresionClasifi.setTextColor(Color.RED);}
			else if(SysInt >= 180 && SysInt < 210 || DiastInt >= 110 && DiastInt <= 120){ PresionClasifi.setText(""+arrayPresion[1]); PresionClasifi.setTextColor(Color.RED); }
			else if(SysInt >= 160 && SysInt < 180 || DiastInt >= 100 && DiastInt < 110){ PresionClasifi.setText(""+arrayPresion[2]); PresionClasifi.setTextColor(Color.RED); }
			else if(SysInt >= 140 && SysInt < 160 || DiastInt >= 90 && DiastInt < 100){ PresionClasifi.setText(""+arrayPresion[3]); PresionClasifi.setTextColor(Color.RED); }
			else if(SysInt >= 130 && SysInt < 140 || DiastInt >= 85 && DiastInt < 90){ PresionClasifi.setText(""+arrayPresion[4]); PresionClasifi.setTextColor(Color.GREEN); }
			else if(SysInt > 110 && SysInt < 130 || DiastInt > 75 && DiastInt < 85){ PresionClasifi.setText(""+arrayPresion[5]); PresionClasifi.setTextColor(Color.GREEN); }
			else if(SysInt > 90 && SysInt <= 110 && DiastInt > 60 && DiastInt <= 75){ PresionClasifi.setText(""+arrayPresion[6]); PresionClasifi.setTextColor(Color.GREEN); }
			else {
			// Example 85/38: this line matches on systolic and writes arrayPresion[7], then the
			// next line matches diastolic 38 and overwrites it with arrayPresion[8]. For 45/50,
			// only this line and the last one match, so arrayPresion[8] wins.
			if(SysInt > 60 && SysInt <= 90 || DiastInt > 40 && DiastInt <= 60){ PresionClasifi.setText(""+arrayPresion[7]); PresionClasifi.setTextColor(Color.RED); }
			if(SysInt > 50 && SysInt <= 60 || DiastInt > 33 && DiastInt <= 40){ PresionClasifi.setText(""+arrayPresion[8]); PresionClasifi.setTextColor(Color.RED); }
			if(SysInt > 0 && SysInt <= 50 && DiastInt > 40 && DiastInt <= 60){ PresionClasifi.setText(""+arrayPresion[8]); PresionClasifi.setTextColor(Color.RED); }
			}
		}
	}


	/**
	 * Opens HelpB through an explicit component and then calls finish(), so going back from HelpB
	 * does not return to this screen.
	 */
	public void onClickHelpGrasa(View  botton) {
		Intent intChild = new Intent();
		intChild.setComponent( new ComponentName(this,HelpB.class) );
		startActivity( intChild );
		finish();
	}

	protected void onDestroy() {
		super.onDestroy( );	
	}

	protected void onResume() {
		super.onResume();
	}
}
