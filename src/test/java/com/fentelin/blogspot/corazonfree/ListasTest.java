/*
 * Checks the weight list DatosD_C and the pressure list DatosF_C. Rows are numbered from 1 in date
 * order, and a typed number opens a delete screen for that row. That screen deletes the row and
 * returns to DatosC. Empty or out-of-range numbers only warn. "Delete all" on the weight list
 * empties the weight table and leaves the pressure readings.
 */
package com.fentelin.blogspot.corazonfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ListasTest extends AppTest {

	/** The rows that the list shows, as "item1|item2|item3|item4". */
	private static String lista(Activity a) {
		// Each row view is built by the adapter itself with a throwaway FrameLayout parent, as the
		// ListView would build it, and its four cells are joined with "|".
		ListAdapter adapter = ((ListView) a.findViewById(R.id.listView1)).getAdapter();
		String[] filas = new String[adapter.getCount()];
		for (int i = 0; i < filas.length; i++) {
			View fila = adapter.getView(i, null, new FrameLayout(a));
			filas[i] = celda(fila, R.id.item1) + "|" + celda(fila, R.id.item2) + "|" + celda(fila, R.id.item3) + "|"
					+ celda(fila, R.id.item4);
		}
		return Arrays.toString(filas);
	}

	private static String celda(View fila, int id) {
		return ((TextView) fila.findViewById(id)).getText().toString();
	}

	@Test
	public void listingAndDeletingOneWeight() {
		peso("72", "15", "10", "2025", "Kilogramos");
		peso("70", "9", "3", "2025", "Kilogramos");
		peso("71", "1", "1", "2026", "Kilogramos");
		DatosD_C datos = start(DatosD_C.class);
		// Numbers follow date order, not insertion order: the 72 kg row, inserted first, is number
		// 2.
		assertEquals("[1|9/3/2025|70|Kilogramos, 2|15/10/2025|72|Kilogramos, 3|1/1/2026|71|Kilogramos]", lista(datos));

		// Number 2 picks the second row of the list, which the delete screen then shows.
		escribe(datos, R.id.idDelete, "2");
		tap(datos, R.string.irBorrar);
		DeletePesoC borrar = siguiente(datos, DeletePesoC.class);
		// The delete screen shows the row as one space-padded line.
		assertEquals("2               15/10/2025          72             Kilogramos", texto(borrar, R.id.Renglon));
		tap(borrar, R.string.borrar);
		// After one deletion the delete button is gone.
		assertEquals(View.GONE, borrar.findViewById(R.id.btndelete2).getVisibility());
		assertEquals(Arrays.asList("70|9|3|2025", "71|1|1|2026"), filas(new BaseDatosPeso(borrar), "pesosIMC", "peso|dia|mes|ani"));
		tap(borrar, R.string.regresar);
		assertEquals(DatosC.class.getName(), shadowOf(borrar).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void listingAndDeletingOnePressureReading() {
		presion("130", "85", "75", "2", "11", "2025", "20", "30");
		presion("120", "80", "70", "2", "2", "2025", "8", "15");
		DatosF_C datos = start(DatosF_C.class);
		// The earlier reading is number 1 although it was inserted second; its values appear as
		// sys-diast-frecu.
		assertEquals("[1|120-80-70|2/2/2025|8:15, 2|130-85-75|2/11/2025|20:30]", lista(datos));

		escribe(datos, R.id.idDelete, "1");
		tap(datos, R.string.irBorrar);
		DeletePresionC borrar = siguiente(datos, DeletePresionC.class);
		assertEquals("1     120-80-70            2/2/2025    8:15", texto(borrar, R.id.Renglon));
		tap(borrar, R.string.borrar);
		assertEquals(Arrays.asList("130|85|75"), filas(new BaseDatosPRESION(borrar), "presionT", "sys|diast|frecu"));
		tap(borrar, R.string.regresar);
		assertEquals(DatosC.class.getName(), shadowOf(borrar).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void emptyAndOutOfRangeNumbersOpenNothing() {
		peso("70", "9", "3", "2025", "Kilogramos");
		presion("120", "80", "70", "2", "2", "2025", "8", "15");
		for (Activity a : new Activity[] {start(DatosD_C.class), start(DatosF_C.class)}) {
			// With the field empty the warning is idIncorrecto.
			tap(a, R.string.irBorrar);
			assertEquals(a.getString(R.string.idIncorrecto), ShadowToast.getTextOfLatestToast());
			// With one row, both 0 and 2 fall outside 1 to 1 and warn with idRango.
			for (String numero : new String[] {"0", "2"}) {
				// Reset so each check sees only the toast from its own tap.
				ShadowToast.reset();
				escribe(a, R.id.idDelete, numero);
				tap(a, R.string.irBorrar);
				assertEquals(a.getString(R.string.idRango), ShadowToast.getTextOfLatestToast());
			}
			// None of these taps may start a screen.
			assertNull(shadowOf(a).getNextStartedActivity());
		}
	}

	@Test
	public void deletingAllWeights() {
		peso("70", "9", "3", "2025", "Kilogramos");
		peso("72", "15", "10", "2025", "Kilogramos");
		presion("120", "80", "70", "2", "2", "2025", "8", "15");
		DatosD_C datos = start(DatosD_C.class);
		// The list and DeleteC both label their button borrarTodo; the second tap is the one that
		// deletes.
		tap(datos, R.string.borrarTodo);
		DeleteC borrar = siguiente(datos, DeleteC.class);
		tap(borrar, R.string.borrarTodo);
		assertEquals(borrar.getString(R.string.StadoDelete), texto(borrar, R.id.txtDeleteStatus));
		assertEquals(View.GONE, borrar.findViewById(R.id.delete).getVisibility());
		assertEquals(Collections.emptyList(), filas(new BaseDatosPeso(borrar), "pesosIMC", "peso"));
		// The pressure row survives, so only pesosIMC is cleared.
		assertEquals(Arrays.asList("120"), filas(new BaseDatosPRESION(borrar), "presionT", "sys"));
		tap(borrar, R.string.regresar);
		assertEquals(DatosC.class.getName(), shadowOf(borrar).getNextStartedActivity().getComponent().getClassName());
	}
}
