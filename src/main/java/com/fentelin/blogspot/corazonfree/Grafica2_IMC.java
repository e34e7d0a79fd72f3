/*
 * Plots a body-mass value for each stored weight over time. execute first reads the profile's
 * height, birth year, sex and unit. It then reads the weights in date order and passes each BMI
 * and its date to valor, whose result becomes the plotted point. Subclasses override valor and the
 * two title resources, and can rely on sexo and aniUser because execute sets them before valor is
 * first called.
 */
package com.fentelin.blogspot.corazonfree;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.achartengine.chart.PointStyle;

/**
 * Time chart of the BMI: each weight stored under id "1", in Grafica1_Peso's order, divided by the
 * square of the profile's height. Unidad "0" (lb and in) is converted as DatosA_C does.
 */
public class Grafica2_IMC extends AbstractDemoChart {

	/**
	 * Resource ids resolved only inside execute, so a subclass can replace them in its
	 * constructor.
	 */
	protected int titulo = R.string.tituloG_IMC;
	protected int ejeY = R.string.tituloY_IMC;
	/** Sex code and birth year of the profile, read by execute. */
	protected int sexo;
	protected int aniUser;

	/** The value plotted for one weight, from its BMI and date: here the BMI itself. */
	protected double valor(double imc, Date fecha) {
		return imc;
	}

	public Intent execute(Context context) {
		double estatura = 0;
		String unidad = "";
		SQLiteDatabase db = new DatabaseHelper(context).getReadableDatabase();
		String[] campos = new String[] {"estatura", "ani", "sexo", "unidad"};
		Cursor c = db.query("usuariosIMC", campos, "id=?", new String[] {"1"}, null, null, null);
		if (c.moveToFirst()) {
			// Profile values are stored as text and parsed here; a non-numeric value throws. With
			// no profile row the height stays 0 and every BMI divides by zero.
			estatura = Double.parseDouble(c.getString(0));
			aniUser = Integer.parseInt(c.getString(1));
			sexo = Integer.parseInt(c.getString(2));
			unidad = c.getString(3);
		}
		c.close();
		db.close();
		if (unidad.equals("0")) {
			// Turns the height in inches into metres, so the BMI is always computed in kilograms
			// and metres.
			estatura = estatura / 39.37008;
		}

		db = new BaseDatosPeso(context).getReadableDatabase();
		String[] camposPeso = new String[] {"peso", "dia", "mes", "ani"};
		c = db.query("pesosIMC", camposPeso, "id=?", new String[] {"1"}, null, null,
				"ani, CAST(mes AS int), CAST(dia AS int)");
		// Sized from the row count; the loop fills from index 0 as moveToNext walks from before
		// the first row.
		Date[] fechas = new Date[c.getCount()];
		double[] valores = new double[c.getCount()];
		for (int i = 0; c.moveToNext(); i++) {
			double peso = Double.parseDouble(c.getString(0));
			if (unidad.equals("0")) {
				peso = peso / 2.2046225;
			}
			// Date takes years since 1900 and a zero-based month, hence the - 1900 and - 1.
			fechas[i] = new Date(Integer.parseInt(c.getString(3)) - 1900, Integer.parseInt(c.getString(2)) - 1,
					Integer.parseInt(c.getString(1)));
			// Example with a height of 1.778 m: 70 kg gives 70 / 3.161 = 22.14.
			valores[i] = valor(peso / (estatura * estatura), fechas[i]);
		}
		c.close();
		db.close();

		List<double[]> values = new ArrayList<double[]>();
		values.add(valores);
		String ejeYS = context.getString(ejeY);
		return buildTimeChart(context, context.getString(titulo), ejeYS, new String[] {ejeYS}, fechas, values,
				new int[] {Color.WHITE}, new PointStyle[] {PointStyle.DIAMOND}, "dd MMM yyyy");
	}
}
