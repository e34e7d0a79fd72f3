/*
 * Checks the profile flow: a new user from the profile screen, an update from the options screen,
 * and a save refused for an empty field. usuario() reads every row of usuariosIMC as one string,
 * so each check compares the stored values and their column order at once. Making a user takes two
 * taps on nuevoUsuario. The first only inserts a row of zeros with id 1, and the second opens
 * IMCActivity for that id in 'new' mode.
 */
package com.fentelin.blogspot.corazonfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.RadioButton;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class PerfilTest extends AppTest {

	private static final String COLUMNAS = "id|user|peso|estatura|dia|mes|ani|sexo|unidad|status";

	private static String usuario() {
		return filas(new DatabaseHelper(RuntimeEnvironment.getApplication()), "usuariosIMC", COLUMNAS).toString();
	}

	@Test
	public void newProfileFromTheProfileScreen() {
		// Built with a controller so the same screen can be paused and resumed below.
		ActivityController<perfilC> controller = Robolectric.buildActivity(perfilC.class).setup();
		perfilC perfil = controller.get();
		tap(perfil, R.string.nuevoUsuario);
		assertNull(shadowOf(perfil).getNextStartedActivity());
		assertEquals("[1|0|0|0|0|0|0|0|0|0]", usuario());

		tap(perfil, R.string.nuevoUsuario);
		IMCActivity imc = siguiente(perfil, IMCActivity.class);
		assertEquals("1", imc.getIntent().getStringExtra("idUser"));
		assertEquals("new", imc.getIntent().getStringExtra("modo"));
		escribe(imc, R.id.imcUser, "Ana");
		escribe(imc, R.id.imcPeso, "60.5");
		escribe(imc, R.id.imcEstatura, "1.65");
		escribe(imc, R.id.imcDia, "3");
		escribe(imc, R.id.imcMes, "7");
		escribe(imc, R.id.imcAni, "1990");
		((RadioButton) imc.findViewById(R.id.imcMujer)).setChecked(true);
		((RadioButton) imc.findViewById(R.id.imcKilos)).setChecked(true);
		tap(imc, R.string.guardar);
		assertTrue(imc.isFinishing());
		// Mujer is stored as sexo 1 and Kilos as unidad 1, and status goes from 0 to 1.
		assertEquals("[1|Ana|60.5|1.65|3|7|1990|1|1|1]", usuario());

		controller.pause().resume();
		// Pause and resume alone are enough for the saved name to show.
		assertEquals("Ana", texto(perfil, R.id.user1));
		perfil.findViewById(R.id.user1).performClick();
		assertEquals(DatosC.class.getName(), shadowOf(perfil).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void updateFromTheOptionsScreenStartsWithTheStoredValues() {
		perfil("Luis", "154", "70", "1980", "0", "0");
		OpcionesC opciones = start(OpcionesC.class);
		tap(opciones, R.string.cambiarPerfil);
		IMCActivity imc = siguiente(opciones, IMCActivity.class);
		assertEquals("update", imc.getIntent().getStringExtra("modo"));
		// Day and month show as 1, and the stored 0s check Hombre and Libras.
		assertEquals(Arrays.asList("Luis", "154", "70", "1", "1", "1980"), Arrays.asList(texto(imc, R.id.imcUser),
				texto(imc, R.id.imcPeso), texto(imc, R.id.imcEstatura), texto(imc, R.id.imcDia),
				texto(imc, R.id.imcMes), texto(imc, R.id.imcAni)));
		assertTrue(((RadioButton) imc.findViewById(R.id.imcHombre)).isChecked());
		assertTrue(((RadioButton) imc.findViewById(R.id.imcLibras)).isChecked());

		escribe(imc, R.id.imcPeso, "150");
		((RadioButton) imc.findViewById(R.id.imcKilos)).setChecked(true);
		tap(imc, R.string.guardar);
		// 150 is kept as typed, not converted, and only unidad turns to 1.
		assertEquals("[1|Luis|150|70|1|1|1980|0|1|1]", usuario());
	}

	@Test
	public void anEmptyFieldWarnsAndSavesNothing() {
		perfilC perfil = start(perfilC.class);
		tap(perfil, R.string.nuevoUsuario);
		tap(perfil, R.string.nuevoUsuario);
		IMCActivity imc = siguiente(perfil, IMCActivity.class);
		escribe(imc, R.id.imcPeso, "60");
		tap(imc, R.string.guardar);
		// Save warns with peligro, the form stays open and the blank row is unchanged.
		assertEquals(imc.getString(R.string.peligro), ShadowToast.getTextOfLatestToast());
		assertFalse(imc.isFinishing());
		assertEquals("[1|0|0|0|0|0|0|0|0|0]", usuario());
	}
}
