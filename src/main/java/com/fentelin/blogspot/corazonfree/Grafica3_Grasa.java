/*
 * Reuses Grafica2_IMC's reading and ordering and turns each BMI into a body-fat percentage from
 * the profile's sex and the age in that weight's year.
 */
package com.fentelin.blogspot.corazonfree;

import java.util.Date;

/**
 * Time chart of the body fat: DatosA_C's formula applied to each point of Grafica2_IMC, with the
 * profile's sex and the age in the year of that weight.
 */
public class Grafica3_Grasa extends Grafica2_IMC {

	public Grafica3_Grasa() {
		titulo = R.string.tituloG_Grasa;
		ejeY = R.string.tituloY_Grasa;
	}

	@Override
	protected double valor(double imc, Date fecha) {
		// As in DatosA_C: sexo "0" (male) counts as 1 in the formula, "1" (female) as 0.
		int sexoFormula = sexo == 0 ? 1 : 0;
		// Whole calendar years: the weight's year minus the birth year, ignoring month and day.
		int edad = fecha.getYear() + 1900 - aniUser;
		// Example with a BMI of 22.14, age 30 and sexo 0: 26.57 + 6.9 − 10.8 − 5.4 = 17.27.
		return (1.20 * imc) + (0.23 * edad) - (10.8 * sexoFormula) - 5.4;
	}
}
