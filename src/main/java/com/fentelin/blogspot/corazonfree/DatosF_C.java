package com.fentelin.blogspot.corazonfree;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Lists the blood-pressure rows stored under id "1", ordered by date, and passes the 1-based row
 * number the user picks on to DeletePresionC.
 */
public class DatosF_C extends Activity {

	private EditText IdDelete;
	private String idIncorrecto;
	private String idRango;
	private int nRegistros = 0;


	// Se llama al crear esta Activty
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.datosf);
		
		IdDelete = (EditText) this.findViewById(R.id.idDelete);
		TextView tituloLista = (TextView)this.findViewById(R.id.tituloLista);
		
		Resources res =getResources(); 
		String txtFechaT= res.getString(R.string.fechaT);
        String txtsys=res.getString(R.string.PresionArterial);
        String txtTime=res.getString(R.string.tiempo);	
		idIncorrecto = res.getString(R.string.idIncorrecto);
		idRango = res.getString(R.string.idRango);
		
		tituloLista.setText("Id              " + txtsys + "          " + txtFechaT + "        " + txtTime);
		int i = 0;
		String sys = "";
		String diast = "";
		String frecu= "";
		String dia = "";
		String mes = "";
		String ani = "";
		String hora = "";
		String min = "";
		float ValidarPresion=0;
		

		String[] addSys = new String[0];
		String[] addDiast = new String[0];
		String[] addFrecu = new String[0];
		String[] addDia = new String[0];
		String[] addMes = new String[0];
		String[] addAni = new String[0];
		String[] addHora = new String[0];
		String[] addMin = new String[0];

		// Abrir conexion a base de datos
		BaseDatosPRESION databaseHelper = new BaseDatosPRESION(this);
		SQLiteDatabase db = databaseHelper.getReadableDatabase();
		
		// Consulta ordenada-DESC-ASC
		String[] campos = new String[] { "id", "sys", "diast", "frecu", "dia", "mes", "ani", "hora", "min", "libre1", "libre2", "libre3", "libre4", "libre5", "status"};

		// The filter and the ordering here match DeletePresionC, so a row number shown in this
		// list points at the same row there.
		String[] args = new String[] { "1" };
		// ani is compared as stored, while mes and dia are cast to integers so that month 10 sorts
		// after month 9 rather than before month 2.
		Cursor c = db.query("presionT", campos, "id=?", args, null, null, 
							"ani, CAST(mes AS int), CAST(dia AS int)"); 

		if (c.moveToFirst()) {
			// Recorrido de los resultados
			do {

			
				// Se obtiene el elemento de cada uno de las columnas especificadas en la consulta
				// Observese con atencion si encuentra los indices correctos
				String presionSValidar = c.getString(0); 	// id
				sys = c.getString(1); 	// sys
				diast = c.getString(2); // diastolica
				frecu = c.getString(3); // frecuencia cardiaca
				dia = c.getString(4); 	// dia
				mes = c.getString(5); 	// mes
				ani = c.getString(6); 	// año
				hora = c.getString(7); 	//hora
				min = c.getString(8); 	// min
		

				// getCount gives the same value on every pass; the arrays are sized from it only
				// on the first row.
				nRegistros = c.getCount();
				
				// Holds the id of the last row read. It stays 0 when the cursor is empty, and in
				// that case the list is left unfilled.
				ValidarPresion = Float.parseFloat(presionSValidar);
				
				if (i == 0) {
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
				addSys[i] = sys.toString();
				addDiast[i] = diast.toString();
				addFrecu[i] = frecu.toString();
				addDia[i] = dia.toString();
				addMes[i] = mes.toString();
				addAni[i] = ani.toString();
				addHora[i] = hora.toString();
				addMin[i] = min.toString();
				
				
				i++;

			} while (c.moveToNext());		// Se avanza a la siguiente Fila de resultados
		}

		c.close();
		db.close();	// Se cierra la base de datos

		// Builds the list only when at least one row was read.
		if (ValidarPresion != 0) {

			ListView lv = (ListView) findViewById(R.id.listView1);

			String[] from = new String[] {"rowid", "col_1", "col_2", "col_3"};
			int[] to = new int[] { R.id.item1, R.id.item2, R.id.item3, R.id.item4};
			List<HashMap<String, String>> fillMaps = new ArrayList<HashMap<String, String>>();

			for (int w = 0; w < nRegistros; w++) {
				HashMap<String, String> map = new HashMap<String, String>();

				// Row numbers start at 1; DeletePresionC subtracts 1 to get back to the array
				// index.
				map.put("rowid", "" + (w + 1));	// No de fila
				// For example, sys 120, diast 80 and frecu 70 display as "120-80-70".
				map.put("col_1", addSys[w] + "-" + addDiast[w] + "-" + addFrecu[w]);
				map.put("col_2", addDia[w] + "/" + addMes[w] + "/" + addAni[w]);
				map.put("col_3", addHora[w] + ":" + addMin[w]);

				fillMaps.add(map);
			}

			SpecialAdapter adapterT = new SpecialAdapter(this, fillMaps, R.layout.grid_presion, from, to);
			lv.setAdapter(adapterT);
		}
	}

	// Metodo asociado a boton de ir para ir a borrar registro
	public void onClickDeleteIr(View botton) {
		// Empty input shows the idIncorrecto message and goes no further.
		if (IdDelete.getText().toString().equals("")) {

			Toast toast = Toast.makeText(this, idIncorrecto, Toast.LENGTH_SHORT);
			toast.show();
		} else {
			
			
			String idDel = IdDelete.getText().toString();
			int validad;
			try { validad = Integer.parseInt(idDel); } catch (NumberFormatException e) { validad = 0; }
			
			// 0, text that is not an int, and any number above the count of listed rows are refused
			// with the idRango message.
			if (validad > nRegistros || validad == 0) {
				Toast toast = Toast.makeText(this, idRango, Toast.LENGTH_SHORT);
				toast.show();
			}else{
			// Go to next screen (ejemplo)
			Intent intent1 = new Intent();
			intent1.setClass(this, DeletePresionC.class);
			// Parametros adicionales
			intent1.putExtra("idDel", idDel);
			intent1.setComponent(new ComponentName(this,DeletePresionC.class));
			startActivity(intent1);
			// Closing this list means it is rebuilt from the database the next time it is opened.
			finish();	// Cerrar Activity
		}
	}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
