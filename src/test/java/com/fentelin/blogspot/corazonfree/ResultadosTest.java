/*
 * Checks what the results screen DatosA_C shows from a stored profile, weights and blood pressure
 * readings: in metric units, in imperial units and with no weight at all, plus its help button.
 * resultados() joins nine result fields, trimmed, into one string so a whole screen is compared at
 * once. The expected figures follow from the inputs: a BMI, its healthy weight range, and a body
 * fat percentage that depends on age.
 */
package com.fentelin.blogspot.corazonfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Calendar;

import org.junit.Test;

public class ResultadosTest extends AppTest {

	/**
	 * Born 30 years before the current year, so the age term stays 0.23 × 30 on any run.
	 */
	private static final String NACIDO = "" + (Calendar.getInstance().get(Calendar.YEAR) - 30);

	private static String resultados(DatosA_C a) {
		int[] ids = {R.id.resutadoB, R.id.resutadoD, R.id.resutadoX, R.id.resutadoF, R.id.resutadoY, R.id.resutadoH,
				R.id.resutadoJ, R.id.txtTuPresion, R.id.txtPresionClasificada};
		String[] textos = new String[ids.length];
		for (int i = 0; i < ids.length; i++) {
			textos[i] = texto(a, ids[i]).trim();
		}
		return Arrays.toString(textos);
	}

	private static int colorClase(DatosA_C a) {
		return ((TextView) a.findViewById(R.id.txtPresionClasificada)).getCurrentTextColor();
	}

	@Test
	public void resultsInKilogramsAndMetres() {
		perfil("Luis", "69.85", "1.778", NACIDO, "0", "1");
		peso("80", "1", "1", "2020", "Kilogramos");
		peso("69.85", "2", "1", "2020", "Kilogramos");
		presion("120", "80", "70", "2", "1", "2020", "9", "0");
		DatosA_C a = start(DatosA_C.class);
		// 69.85 / 1.778² ≈ 22.1, and 18.5 and 25 × 3.161 give 58.5 - 79.0. Then 1.20 × 22.1 + 0.23
		// × 30 − 10.8 − 5.4 ≈ 17.2 %.
		assertEquals("[Normal, 74.8, Kilogramos, 58.5 - 79.0, Kilogramos, 22.1, 17.2 %, 120-80-70, Normal]", resultados(a));
		assertEquals(Color.GREEN, colorClase(a));
	}

	@Test
	public void resultsInPoundsAndInchesWithARaisedPressure() {
		perfil("Luis", "154", "70", NACIDO, "0", "0");
		peso("154", "2", "1", "2020", "Libras");
		presion("150", "95", "80", "2", "1", "2020", "9", "0");
		DatosA_C a = start(DatosA_C.class);
		// 703 × 154 / 70² ≈ 22.1 matches the metric case, and 18.5 and 25 × 4900 / 703 give 128.9
		// - 174.2 pounds.
		assertEquals("[Normal, 164.8, Libras, 128.9 - 174.2, Libras, 22.1, 17.2 %, 150-95-80, Hipertensión de grado 1]",
				resultados(a));
		assertEquals(Color.RED, colorClase(a));
	}

	@Test
	public void bandEdgesAndMixedPressuresAreClassified() {
		perfil("Luis", "100", "2", NACIDO, "0", "1");
		peso("100", "1", "1", "2020", "Kilogramos"); // BMI 25.0
		// A high systolic value with a normal diastolic one is still grade 1.
		presion("150", "80", "70", "1", "1", "2020", "9", "0");
		DatosA_C a = start(DatosA_C.class);
		assertEquals("Preobesidad", texto(a, R.id.resutadoB));
		assertEquals("Hipertensión de grado 1", texto(a, R.id.txtPresionClasificada));
		peso("128", "2", "1", "2020", "Kilogramos"); // BMI 32.0
		presion("100", "55", "70", "2", "1", "2020", "9", "0");
		a = start(DatosA_C.class);
		// The later weight and reading now show: BMI 32.0 is Obesidad de grado I, and 100-55 is
		// Baja.
		assertEquals("Obesidad de grado I", texto(a, R.id.resutadoB));
		assertEquals("Baja", texto(a, R.id.txtPresionClasificada));
	}

	@Test
	public void withNoWeightTheResultsAreDashes() {
		perfil("Luis", "154", "70", NACIDO, "1", "0");
		DatosA_C a = start(DatosA_C.class);
		// Both unit fields and the pressure class are left empty; the rest are dashes.
		assertEquals("[-, -, , -, , -, -, -, ]", resultados(a));
	}

	@Test
	public void theHelpButtonOpensTheBodyFatHelp() {
		perfil("Luis", "154", "70", NACIDO, "0", "0");
		DatosA_C a = start(DatosA_C.class);
		tap(a, R.string.ayuda);
		HelpB ayuda = siguiente(a, HelpB.class);
		assertTrue(a.isFinishing());
		ViewGroup contenido = ayuda.findViewById(android.R.id.content);
		TextView texto = (TextView) ((ViewGroup) contenido.getChildAt(0)).getChildAt(0);
		assertTrue(texto.getText().toString().contains("1.20 × IMC + 0.23 × edad − 10.8 × sexo − 5.4"));
	}
}
