package com.fentelin.blogspot.corazonfree;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * Shows one blood-pressure row, chosen by the 1-based "idDel" extra from DatosF_C, and deletes it
 * when asked.
 */
public class DeletePresionC extends Activity {

	private TextView tituloLista2;
	private TextView renglon;

	private String sysS;
	private String diastS;
	private String frecuS;
	private String diaS;
	private String mesS;
	private String aniS;
	private String horaS;
	private String minS;

	private String idDelete;
	private Button btnDelete2;

	private int j = 0;
	private int i = 0;

	private int nRegistros;

	private String[] addSys = new String[0];
	private String[] addDiast = new String[0];
	private String[] addFrecu = new String[0];
	private String[] addDia = new String[0];
	private String[] addMes = new String[0];
	private String[] addAni = new String[0];
	private String[] addHora = new String[0];
	private String[] addMin = new String[0];

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.deletepresion);

		// DatosF_C sends this as typed text after checking that it is not 0 and not above its row
		// count.
		idDelete = getIntent().getExtras().getString("idDel");

		tituloLista2 = (TextView) this.findViewById(R.id.tituloLista2);
		renglon = (TextView) this.findViewById(R.id.Renglon);
		btnDelete2 = (Button) this.findViewById(R.id.btndelete2);

		Resources res = getResources();
		String txtFechaT = res.getString(R.string.fechaT);
		String txtsys = res.getString(R.string.PresionArterial);
		String txtTime = res.getString(R.string.tiempo);

		// Abrir conexion a base de datos
		BaseDatosPRESION databaseHelperPresion = new BaseDatosPRESION(this);
		SQLiteDatabase db = databaseHelperPresion.getReadableDatabase();

		// Consulta ordenada-DESC-ASC
		String[] campos = new String[] { "id", "sys", "diast", "frecu", "dia",
				"mes", "ani", "hora", "min", "libre1", "libre2", "libre3",
				"libre4", "libre5", "status" };

		// This must stay identical to the query in DatosF_C, or the row number will point at a
		// different reading.
		String[] args = new String[] { "1" };
		Cursor c = db.query("presionT", campos, "id=?", args, null, null,
				"ani, CAST(mes AS int), CAST(dia AS int)");

		if (c.moveToFirst()) {
			// Recorrido de los resultados
			do {

				// Se obtiene el elemento de cada uno de las columnas
				// especificadas en la consulta
				// Observese con atencion si encuentra los indices correctos
				c.getString(0); // id
				sysS = c.getString(1); // sys
				diastS = c.getString(2); // diastolica
				frecuS = c.getString(3); // frecuencia cardiaca
				diaS = c.getString(4); // dia
				mesS = c.getString(5); // mes
				aniS = c.getString(6); // año
				horaS = c.getString(7); // hora
				minS = c.getString(8); // min

				// The row count is the same on every pass; the arrays are sized from it only on
				// the first row.
				nRegistros = c.getCount();


				if (j == 0) {
					// Se crean los arreglos para cada uno de los campos
					addSys = new String[nRegistros];
					addDiast = new String[nRegistros];
					addFrecu = new String[nRegistros];
					addDia = new String[nRegistros];
					addMes = new String[nRegistros];
					addAni = new String[nRegistros];
					addHora = new String[nRegistros];
					addMin = new String[nRegistros];
				}

				// Se genera el arreglo a mostrar
				addSys[j] = sysS.toString();
				addDiast[j] = diastS.toString();
				addFrecu[j] = frecuS.toString();
				addDia[j] = diaS.toString();
				addMes[j] = mesS.toString();
				addAni[j] = aniS.toString();
				addHora[j] = horaS.toString();
				addMin[j] = minS.toString();

				j++;
			} while (c.moveToNext()); // Se avanza a la siguiente Fila de
										// resultados
		}

		c.close();
		db.close(); // Se cierra la base de datos

		// A row number of "2" becomes index 1.
		i = Integer.parseInt(idDelete) - 1;
		tituloLista2.setText("Id       " + txtsys + "           "+ txtFechaT + "         " + txtTime);
		// Repeats the list layout for one row, with sys-diast-frecu such as "120-80-70", then
		// dia/mes/ani and hora:min.
		renglon.setText(i +1+ "     " + addSys[i] + "-" + addDiast[i] + "-" + addFrecu[i]+"            "+ addDia[i] +"/" + addMes[i] + "/" 
						+ addAni[i]+"    "+addHora[i]+":"+addMin[i]);
	}

	// Metodo asociado a boton de redirrecionar
	public void onClickDelRedresa2(View botton) {
		// Go to next screen (ejemplo)
		Intent intent1 = new Intent();
		intent1.setComponent(new ComponentName(this, DatosC.class));
		startActivity(intent1);
		finish(); // Cerrar Activity
	}

	// Metodo asociado a boton de borrar
	public void onClickDelete(View botton) {

		// Hiding the row and the button first prevents the delete from being started twice from
		// this screen.
		btnDelete2.setVisibility(View.GONE);
		renglon.setVisibility(View.GONE);

		// Abrir conexion
		BaseDatosPRESION databaseHelper2 = new BaseDatosPRESION(this);
		SQLiteDatabase db2 = databaseHelper2.getWritableDatabase();

		// Borrar Regisgtro
		String[] args2 = new String[] { addSys[i], addDiast[i], addFrecu[i], addDia[i], addMes[i], addAni[i], addHora[i], addMin[i]};
		db2.delete("presionT", "sys=? and diast=? and frecu=? and dia=? and mes=? and ani=? and hora=? and min=?", args2);

		db2.close(); // Cerrar conexion a Base de datos

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	// Se llama a este metodo cuando la Activty a recuperado el foco
	@Override
	protected void onResume() {
		super.onResume();
	}
}
