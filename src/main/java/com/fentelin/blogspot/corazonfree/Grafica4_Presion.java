/*
 * Plots the stored blood-pressure readings as three series (systolic, diastolic and pulse) on one
 * date-and-time axis. Rows are read in date order into one date array and three value arrays.
 * These go to buildTimeChart with a colour and point style for each series.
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
 * Time chart of the blood pressure readings stored under id "1": systolic, diastolic and pulse.
 */
public class Grafica4_Presion extends AbstractDemoChart {

	public Intent execute(Context context) {
		String[] titles = new String[] {context.getString(R.string.sistolica),
				context.getString(R.string.diastolica), context.getString(R.string.pulso)};
		SQLiteDatabase db = new BaseDatosPRESION(context).getReadableDatabase();
		String[] campos = new String[] {"sys", "diast", "frecu", "dia", "mes", "ani", "hora", "min"};
		// Orders by year, month and day only; hora and min play no part in the order.
		Cursor c = db.query("presionT", campos, "id=?", new String[] {"1"}, null, null,
				"ani, CAST(mes AS int), CAST(dia AS int)");
		Date[] fechas = new Date[c.getCount()];
		List<double[]> values = new ArrayList<double[]>();
		for (int s = 0; s < titles.length; s++) {
			values.add(new double[c.getCount()]);
		}
		for (int i = 0; c.moveToNext(); i++) {
			// Hour and minute, from columns 6 and 7, give each point the time that the "HH:mm"
			// label format shows.
			fechas[i] = new Date(Integer.parseInt(c.getString(5)) - 1900, Integer.parseInt(c.getString(4)) - 1,
					Integer.parseInt(c.getString(3)), Integer.parseInt(c.getString(6)), Integer.parseInt(c.getString(7)));
			for (int s = 0; s < titles.length; s++) {
				// Column s is sys, diast and frecu for s = 0, 1 and 2, matching the titles, so
				// campos and titles must keep that order.
				values.get(s)[i] = Double.parseDouble(c.getString(s));
			}
		}
		c.close();
		db.close();
		return buildTimeChart(context, context.getString(R.string.tituloG_Presion),
				context.getString(R.string.PresionArterial), titles, fechas, values,
				new int[] {Color.RED, Color.BLUE, Color.GREEN},
				new PointStyle[] {PointStyle.DIAMOND, PointStyle.CIRCLE, PointStyle.TRIANGLE}, "dd MMM yyyy HH:mm");
	}
}
