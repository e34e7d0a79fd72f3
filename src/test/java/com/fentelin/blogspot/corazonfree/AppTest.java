/*
 * Shared base of the Robolectric tests. It seeds the app's three SQLite tables through the app's
 * own helpers and reads rows back in the app's date order. It starts screens and follows the
 * Intent a screen started. It drives the UI by tapping visible buttons by their text, accepting
 * dialogs, and reading or writing text views. Every inserted row uses id "1", the id that the
 * chart and profile queries look for.
 */
package com.fentelin.blogspot.corazonfree;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Helpers of the tests: stored rows, taps on the screens' own buttons, the started screens. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	/**
	 * The profile's own day and month are always 1 and its status "1"; only the fields that tests
	 * vary are parameters.
	 */
	static void perfil(String user, String peso, String estatura, String ani, String sexo, String unidad) {
		insert(new DatabaseHelper(RuntimeEnvironment.getApplication()), "usuariosIMC",
				"id", "1", "user", user, "peso", peso, "estatura", estatura, "dia", "1", "mes", "1", "ani", ani,
				"sexo", sexo, "unidad", unidad, "status", "1");
	}

	/**
	 * Weight rows carry status "0" and a fixed user; unidad is stored as given, such as
	 * "Kilogramos".
	 */
	static void peso(String peso, String dia, String mes, String ani, String unidad) {
		insert(new BaseDatosPeso(RuntimeEnvironment.getApplication()), "pesosIMC",
				"id", "1", "user", "dato2", "peso", peso, "dia", dia, "mes", mes, "ani", ani, "unidad", unidad, "status", "0");
	}

	static void presion(String sys, String diast, String frecu, String dia, String mes, String ani, String hora, String min) {
		insert(new BaseDatosPRESION(RuntimeEnvironment.getApplication()), "presionT",
				"id", "1", "sys", sys, "diast", diast, "frecu", frecu, "dia", dia, "mes", mes, "ani", ani,
				"hora", hora, "min", min, "status", "1");
	}

	/**
	 * pares alternates column and value, so it needs an even length; an odd one throws
	 * ArrayIndexOutOfBoundsException. Every value goes in as text.
	 */
	private static void insert(SQLiteOpenHelper helper, String table, String... pares) {
		ContentValues cv = new ContentValues();
		for (int i = 0; i < pares.length; i += 2) {
			cv.put(pares[i], pares[i + 1]);
		}
		SQLiteDatabase db = helper.getWritableDatabase();
		db.insert(table, null, cv);
		db.close();
	}

	/** Rows of a table as "a|b|c" in the order asked, ordered as the app orders them. */
	static List<String> filas(SQLiteOpenHelper helper, String table, String columnas) {
		SQLiteDatabase db = helper.getReadableDatabase();
		// Columns "a|b" become "a, b"; the table must have ani, mes and dia, because the ORDER BY
		// names them.
		Cursor c = db.rawQuery("SELECT " + columnas.replace("|", ", ") + " FROM " + table
				+ " ORDER BY ani, CAST(mes AS int), CAST(dia AS int)", null);
		List<String> filas = new ArrayList<String>();
		while (c.moveToNext()) {
			StringBuilder fila = new StringBuilder(c.getString(0));
			for (int i = 1; i < c.getColumnCount(); i++) {
				fila.append("|").append(c.getString(i));
			}
			filas.add(fila.toString());
		}
		c.close();
		db.close();
		return filas;
	}

	static <T extends Activity> T start(Class<T> clase) {
		// setup takes the activity through create, start and resume, so its views are built and
		// shown.
		return Robolectric.buildActivity(clase).setup().get();
	}

	/** Starts the screen that the activity asked for last. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T siguiente(Activity a, Class<T> clase) {
		// Fails when no Intent was recorded or when the recorded one names another class;
		// otherwise that Intent, with its extras, builds the new screen.
		Intent intent = shadowOf(a).getNextStartedActivity();
		assertNotNull("no screen was started", intent);
		if (!intent.getComponent().getClassName().equals(clase.getName())) {
			throw new AssertionError("started " + intent.getComponent().getClassName());
		}
		return Robolectric.buildActivity(clase, intent).setup().get();
	}

	/** Taps the first shown button that carries the text. */
	static void tap(Activity a, int texto) {
		// Searches from the decor view, so buttons anywhere in the window count.
		View boton = buscar(a.getWindow().getDecorView(), a.getString(texto));
		assertNotNull("no shown button " + a.getString(texto), boton);
		boton.performClick();
	}

	private static View buscar(View v, String texto) {
		// INVISIBLE and GONE both skip the view and all its children, so a button inside a hidden
		// layout is never found.
		if (v.getVisibility() != View.VISIBLE) {
			return null;
		}
		// Button is a TextView, so this matches buttons; the text must match exactly and the view
		// must be clickable.
		if (v instanceof TextView && v.isClickable() && texto.equals(((TextView) v).getText().toString())) {
			return v;
		}
		if (v instanceof ViewGroup) {
			// Depth-first in child order, so the first match in layout order wins.
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View hallado = buscar(((ViewGroup) v).getChildAt(i), texto);
				if (hallado != null) {
					return hallado;
				}
			}
		}
		return null;
	}

	/** Accepts the dialog shown last and gives its message. */
	static String aceptar() {
		AlertDialog dialogo = ShadowAlertDialog.getLatestAlertDialog();
		dialogo.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the main looper's pending tasks, so the work started by the click finishes before
		// the test goes on.
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(dialogo).getMessage().toString();
	}

	static String texto(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static void escribe(Activity a, int id, String valor) {
		((TextView) a.findViewById(id)).setText(valor);
	}
}
