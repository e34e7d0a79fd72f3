/*
 * Edits the usuariosIMC row whose id comes from the "idUser" extra. onCreate binds the form fields
 * and, only in "update" mode, fills them from that row. onGuardar, the button handler, checks that
 * no text field is empty, writes every field back as text and finishes. It only updates, so with
 * no row for that id nothing is stored.
 */
package com.fentelin.blogspot.corazonfree;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Toast;

/**
 * Profile form for the usuariosIMC row named by the "idUser" extra. With modo "update" the fields
 * start with the stored values. Saving writes them with status "1" and closes the screen.
 */
public class IMCActivity extends Activity {

	/**
	 * Row key from the launching intent; both the read and the update use it.
	 */
	private String idUser;
	private EditText user, peso, estatura, dia, mes, ani;
	// sexo "0" is male and "1" female; unidad "0" is pounds and inches, "1" kilograms and metres.
	private RadioButton mujer, kilos;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.imc);
		idUser = getIntent().getStringExtra("idUser");
		user = (EditText) findViewById(R.id.imcUser);
		peso = (EditText) findViewById(R.id.imcPeso);
		estatura = (EditText) findViewById(R.id.imcEstatura);
		dia = (EditText) findViewById(R.id.imcDia);
		mes = (EditText) findViewById(R.id.imcMes);
		ani = (EditText) findViewById(R.id.imcAni);
		mujer = (RadioButton) findViewById(R.id.imcMujer);
		kilos = (RadioButton) findViewById(R.id.imcKilos);
		// Any other modo, or none, leaves the fields as the layout defines them.
		if ("update".equals(getIntent().getStringExtra("modo"))) {
			SQLiteDatabase db = new DatabaseHelper(this).getReadableDatabase();
			String[] campos = new String[] {"user", "peso", "estatura", "dia", "mes", "ani", "sexo", "unidad"};
			Cursor c = db.query("usuariosIMC", campos, "id=?", new String[] {idUser}, null, null, null);
			if (c.moveToFirst()) {
				user.setText(c.getString(0)); peso.setText(c.getString(1)); estatura.setText(c.getString(2));
				dia.setText(c.getString(3)); mes.setText(c.getString(4)); ani.setText(c.getString(5));
				// Only the mujer and kilos buttons are set; a stored "0" simply unchecks them.
				mujer.setChecked(c.getString(6).equals("1"));
				kilos.setChecked(c.getString(7).equals("1"));
			}
			c.close();
			db.close();
		}
	}

	public void onGuardar(View botton) {
		EditText[] campos = {user, peso, estatura, dia, mes, ani};
		// One empty field shows the warning toast and returns before anything is written; a field
		// holding only spaces passes this check.
		for (EditText campo : campos) {
			if (campo.getText().toString().equals("")) {
				Toast.makeText(this, getResources().getString(R.string.peligro), Toast.LENGTH_SHORT).show();
				return;
			}
		}
		ContentValues cv = new ContentValues();
		cv.put("user", user.getText().toString());
		cv.put("peso", peso.getText().toString());
		cv.put("estatura", estatura.getText().toString());
		cv.put("dia", dia.getText().toString());
		cv.put("mes", mes.getText().toString());
		cv.put("ani", ani.getText().toString());
		// Sex and unit come only from the checked state: checked gives "1", anything else "0".
		cv.put("sexo", mujer.isChecked() ? "1" : "0");
		cv.put("unidad", kilos.isChecked() ? "1" : "0");
		cv.put("status", "1");
		SQLiteDatabase db = new DatabaseHelper(this).getWritableDatabase();
		// Changes only an existing row; if none matches idUser, no row changes and the screen
		// still closes.
		db.update("usuariosIMC", cv, "id=?", new String[] {idUser});
		db.close();
		finish();
	}
}
