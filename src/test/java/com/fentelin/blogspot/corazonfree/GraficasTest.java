/*
 * Seeds profile, weight and pressure rows, opens DatosC_C and taps each chart button. Each tap's
 * Intent is followed into a TimeChartActivity, and the test compares the text that screen shows.
 * The expected strings hold the chart title, the Y and X titles, then each series' name and its
 * points as "date  value". They check the values computed by the chart classes, their date order
 * and the placeholder used when a table is empty.
 */
package com.fentelin.blogspot.corazonfree;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.achartengine.TimeChartActivity;
import org.junit.Test;

public class GraficasTest extends AppTest {

	/** Taps a chart button and gives the text that the chart screen shows. */
	private static String grafica(DatosC_C datos, int boton) {
		tap(datos, boton);
		TimeChartActivity grafica = siguiente(datos, TimeChartActivity.class);
		ViewGroup contenido = grafica.findViewById(android.R.id.content);
		// The chart text is read from the first child of the first view in the content frame.
		return ((TextView) ((ViewGroup) contenido.getChildAt(0)).getChildAt(0)).getText().toString();
	}

	private static String dia(int ani, int mes, int dia) {
		// Uses the same "dd MMM yyyy" pattern and Date arguments as the charts, so the expected
		// labels follow the default locale just as the chart's do.
		return new SimpleDateFormat("dd MMM yyyy").format(new Date(ani - 1900, mes - 1, dia));
	}

	@Test
	public void eachChartShowsTheValuesComputedFromTheStoredRows() {
		// sexo "0" and unidad "1": male, kilograms and metres, so no unit conversion applies.
		perfil("Luis", "70", "1.778", "1996", "0", "1");
		// Inserted out of date order; the chart must list them sorted.
		peso("72", "15", "10", "2026", "Kilogramos");
		peso("70", "9", "3", "2026", "Kilogramos");
		peso("71", "1", "6", "2026", "Kilogramos");
		// The later reading goes in first; the chart must still put the earlier one first.
		presion("130", "85", "75", "2", "11", "2025", "20", "30");
		presion("120", "80", "70", "2", "2", "2025", "8", "15");
		DatosC_C datos = start(DatosC_C.class);
		String fechas = dia(2026, 3, 9) + "|" + dia(2026, 6, 1) + "|" + dia(2026, 10, 15);
		String[] f = fechas.split("\\|");

		assertEquals("Peso\nPeso / Fecha\n\nPeso\n" + f[0] + "  70\n" + f[1] + "  71\n" + f[2] + "  72",
				grafica(datos, R.string.tituloG_Peso));
		// 70 / 1.778² = 22.14, 71 / 1.778² = 22.46, 72 / 1.778² = 22.78
		assertEquals("Índice de masa corporal\nIMC / Fecha\n\nIMC\n" + f[0] + "  22.14\n" + f[1] + "  22.46\n" + f[2]
				+ "  22.78", grafica(datos, R.string.tituloG_IMC));
		// 1.20 × IMC + 0.23 × 30 − 10.8 − 5.4
		assertEquals("Grasa corporal\n% de grasa / Fecha\n\n% de grasa\n" + f[0] + "  17.27\n" + f[1] + "  17.65\n" + f[2]
				+ "  18.03", grafica(datos, R.string.tituloG_Grasa));
		SimpleDateFormat hora = new SimpleDateFormat("dd MMM yyyy HH:mm");
		String p1 = hora.format(new Date(125, 1, 2, 8, 15)), p2 = hora.format(new Date(125, 10, 2, 20, 30));
		assertEquals("Presión arterial\nPresión arterial / Fecha\n\nSistólica\n" + p1 + "  120\n" + p2 + "  130\n\nDiastólica\n"
				+ p1 + "  80\n" + p2 + "  85\n\nPulso\n" + p1 + "  70\n" + p2 + "  75",
				grafica(datos, R.string.tituloG_Presion));
	}

	@Test
	public void noRowsGiveAPlaceholderPointAndOneRowIsPlotted() {
		// No profile and no rows: each chart falls back to a single point of value 1 on the fixed
		// placeholder date.
		DatosC_C datos = start(DatosC_C.class);
		assertEquals("Peso\nPeso / Fecha\n\nPeso\n" + dia(2012, 2, 1) + "  1", grafica(datos, R.string.tituloG_Peso));
		// The pressure chart labels with hour and minute, so its placeholder shows at midnight.
		String conHora = new SimpleDateFormat("dd MMM yyyy HH:mm").format(new Date(112, 1, 1));
		assertEquals("Presión arterial\nPresión arterial / Fecha\n\nSistólica\n" + conHora + "  1\n\nDiastólica\n" + conHora
				+ "  1\n\nPulso\n" + conHora + "  1", grafica(datos, R.string.tituloG_Presion));
		// Rows added after the screen started are still plotted, because each tap reads the tables
		// again.
		peso("72", "15", "10", "2026", "Kilogramos");
		presion("120", "80", "70", "2", "2", "2025", "8", "15");
		assertEquals("Peso\nPeso / Fecha\n\nPeso\n" + dia(2026, 10, 15) + "  72", grafica(datos, R.string.tituloG_Peso));
		String p1 = new SimpleDateFormat("dd MMM yyyy HH:mm").format(new Date(125, 1, 2, 8, 15));
		assertEquals("Presión arterial\nPresión arterial / Fecha\n\nSistólica\n" + p1 + "  120\n\nDiastólica\n" + p1
				+ "  80\n\nPulso\n" + p1 + "  70", grafica(datos, R.string.tituloG_Presion));
	}
}
