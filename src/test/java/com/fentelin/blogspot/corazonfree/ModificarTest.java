/*
 * Drives the weight screen ModificarC through Robolectric, opened as a user would from the options
 * screen. Each action is checked by the rows left in the weight table, the dialog text and the
 * activity started next. The @Before method gives every test one profile and the same two weights,
 * ids 1 and 2, so an added row is id 3 at list index 2. The export tests also read back the CSV
 * written to external storage, and the last test follows the full-version screen to its store
 * link.
 */
package com.fentelin.blogspot.corazonfree;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ModificarTest extends AppTest {

	/**
	 * Columns that pesos() reads, in this order; each row comes back joined by '|', as in
	 * 61|9|3|2025|Kilogramos.
	 */
	private static final String PESOS = "peso|dia|mes|ani|unidad";

	@Before
	public void datos() {
		perfil("Ana", "60", "1.65", "1990", "1", "1");
		peso("61", "9", "3", "2025", "Kilogramos");
		peso("60", "15", "10", "2025", "Kilogramos");
	}

	private static ModificarC abrir() {
		OpcionesC opciones = start(OpcionesC.class);
		tap(opciones, R.string.administrarPesos);
		return siguiente(opciones, ModificarC.class);
	}

	private static List<String> pesos() {
		// Reads the table itself, not the screen, so the assertions see what was stored.
		return filas(new BaseDatosPeso(RuntimeEnvironment.getApplication()), "pesosIMC", PESOS);
	}

	private static List<String> csv() throws Exception {
		return Files.readAllLines(archivo().toPath());
	}

	private static File archivo() {
		return new File(Environment.getExternalStorageDirectory(), "PesoPresion.csv");
	}

	@Test
	public void editingAWeight() {
		// A third row, id 3, for the search to load; its weight comes back as 60.50, with the
		// trailing zero kept.
		peso("60.50", "1", "1", "2026", "Kilogramos");
		ModificarC m = abrir();
		assertEquals(View.GONE, m.findViewById(R.id.linearLayout11).getVisibility());
		tap(m, R.string.modificar);
		assertEquals(View.VISIBLE, m.findViewById(R.id.linearLayout11).getVisibility());
		// Id 3 loads the day, month, year and weight of that row into the form.
		escribe(m, R.id.idModificar, "3");
		tap(m, R.string.buscar);
		assertEquals(Arrays.asList("1", "1", "2026", "60.50"), Arrays.asList(texto(m, R.id.dia), texto(m, R.id.mes),
				texto(m, R.id.aniChange), texto(m, R.id.pesoChange)));
		escribe(m, R.id.pesoChange, "59.5");
		tap(m, R.string.guardar);
		// Back closes the dialog, and saving again must not reach another row.
		ShadowAlertDialog.getLatestAlertDialog().cancel();
		tap(m, R.string.guardar);
		// Rows 1 and 2 are unchanged and no fourth row exists; only row 3's weight went from 60.50
		// to 59.5.
		assertEquals(Arrays.asList("61|9|3|2025|Kilogramos", "60|15|10|2025|Kilogramos", "59.5|1|1|2026|Kilogramos"),
				pesos());
		assertEquals(m.getString(R.string.textoConfirma), aceptar());
		assertEquals(ModificarC.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void addingAWeight() {
		ModificarC m = abrir();
		tap(m, R.string.agregar);
		escribe(m, R.id.diaAdd, "1");
		escribe(m, R.id.mesAdd, "1");
		escribe(m, R.id.aniAdd, "2026");
		escribe(m, R.id.pesoAdd, "58");
		tap(m, R.string.guardar);
		// No unit field is filled, yet the new row is stored as Kilogramos.
		assertEquals("58|1|1|2026|Kilogramos", pesos().get(2));
		assertEquals(m.getString(R.string.textoConfirmaAdd), aceptar());
	}

	@Test
	public void deletingAllWeights() {
		ModificarC m = abrir();
		tap(m, R.string.borrar);
		// borrar only offers the choice; borrarTodo then empties the whole table.
		tap(m, R.string.borrarTodo);
		assertEquals(Collections.emptyList(), pesos());
		assertEquals(m.getString(R.string.textoConfirmaDel), aceptar());
	}

	@Test
	public void emptyFieldsAndNumbersOutOfRangeWarn() {
		ModificarC m = abrir();
		tap(m, R.string.modificar);
		tap(m, R.string.buscar);
		assertEquals(m.getString(R.string.peligro), ShadowToast.getTextOfLatestToast());
		// Only ids 1 and 2 exist, so 3 is out of range.
		escribe(m, R.id.idModificar, "3");
		tap(m, R.string.buscar);
		assertEquals(m.getString(R.string.idRango), ShadowToast.getTextOfLatestToast());
		// Loading id 2 fills the form, so the save below can fail only on the id.
		escribe(m, R.id.idModificar, "2");
		tap(m, R.string.buscar);
		escribe(m, R.id.idModificar, "3");
		ShadowToast.reset();
		tap(m, R.string.guardar);
		assertEquals(m.getString(R.string.idRango), ShadowToast.getTextOfLatestToast());
		ShadowToast.reset();
		tap(m, R.string.agregar);
		escribe(m, R.id.pesoAdd, "58");
		tap(m, R.string.guardar);
		// Only the weight is filled; the count below shows that neither save added a row.
		assertEquals(m.getString(R.string.peligro), ShadowToast.getTextOfLatestToast());
		assertEquals(2, pesos().size());
	}

	@Test
	public void exportingTheWeights() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ModificarC m = abrir();
		tap(m, R.string.exportar);
		archivo().mkdirs(); // a folder where the file goes makes the write fail
		tap(m, R.string.exportarCsv);
		assertEquals(m.getString(R.string.exportarError), aceptar());
		archivo().delete();
		tap(m, R.string.exportarCsv);
		// A title line, the profile name, a blank line and a header, then one line per weight by
		// id, with the weight text as stored.
		assertEquals(Arrays.asList("PesoPresion,", "Nombre,Ana", "", "id,Día,Mes,Año,Peso,Unidad",
				"1,9,3,2025,61,Kilogramos", "2,15,10,2025,60,Kilogramos"), csv());
		assertEquals(m.getString(R.string.exportarEstado), aceptar());
		assertEquals(ModificarC.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void exportingTheBloodPressureReadings() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// The 130-85-75 reading is inserted first, yet the CSV lists 120-80-70 as id 1, so its id
		// column does not follow insert order.
		presion("130", "85", "75", "2", "11", "2025", "20", "30");
		presion("120", "80", "70", "2", "2", "2025", "8", "15");
		OpcionesC opciones = start(OpcionesC.class);
		archivo().mkdirs();
		tap(opciones, R.string.exportarPresion);
		assertEquals(opciones.getString(R.string.exportarError), aceptar());
		archivo().delete();
		tap(opciones, R.string.exportarPresion);
		assertEquals(Arrays.asList("PesoPresion,", "id,Presión arterial,,,Día,Mes,Año,Hora,Minutos",
				"1,120,80,70,2,2,2025,8,15,", "2,130,85,75,2,11,2025,20,30,"), csv());
		assertEquals(opciones.getString(R.string.exportarEstado), aceptar());
		// Unlike the weight export, this one moves on to perfilC.
		assertEquals(perfilC.class.getName(), shadowOf(opciones).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void theFullVersionScreenOpensTheStorePage() {
		perfilC perfil = start(perfilC.class);
		tap(perfil, R.string.btnFull);
		CaracteristicasFullC full = siguiente(perfil, CaracteristicasFullC.class);
		tap(full, R.string.irTienda);
		Intent tienda = shadowOf(full).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, tienda.getAction());
		// The link names com.fentelin.blogspot.corazon, not this test's corazonfree package.
		assertEquals("market://details?id=com.fentelin.blogspot.corazon", tienda.getDataString());
	}
}
