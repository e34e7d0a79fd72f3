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
 * Shows one weight row, chosen by the 1-based row number in the "idDel" extra, and deletes it when
 * asked.
 */
public class DeletePesoC extends Activity {
	
	
	private TextView tituloLista2;
	private TextView renglon;
	
	private String pesoS ;
	private String diaS;
	private String mesS;
	private String aniS;
	private String unidadS="Bug";
	private String idDelete ;
	private Button btnDelete2;
	
	private int j=0;
	private int i=0;
	
	private int nRegistros ;
	
	private String[] addPesos = new String[0];
	private String[] addDia = new String[0];
	private String[] addMes = new String[0];
	private String[] addAni= new String[0];
	private String[] addUnidad= new String[0];
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.deletepeso);
		
		// "idDel" must be present. It is a position in the list ordered as in the query below, not
		// a database key.
		idDelete= getIntent().getExtras().getString("idDel");
		
		tituloLista2 = (TextView)this.findViewById(R.id.tituloLista2);
		renglon= (TextView)this.findViewById(R.id.Renglon);
		btnDelete2=(Button) this.findViewById(R.id.btndelete2);
		
		Resources res =getResources(); 
		String txtFechaT= res.getString(R.string.fechaT);
        String txtPesoT=res.getString(R.string.pesoT);
        String txtUnidadT= res.getString(R.string.unidadT);
        
        // Abrir conexion a base de datos
 		BaseDatosPeso databaseHelper = new BaseDatosPeso(this);
 		SQLiteDatabase db = databaseHelper.getReadableDatabase();
		
		// Consulta ordenada-DESC-ASC
		String[] campos = new String[] { "id", "user", "peso", "dia", "mes", "ani", "unidad", "status"};
		// The same filter and order as the list screen keep positions aligned between the two
		// screens.
		String[] args = new String[] {"1"};
		Cursor c = db.query("pesosIMC", campos, "id=?", args, null, null, 
							"ani, CAST(mes AS int), CAST(dia AS int)"); 
		
		
		if (c.moveToFirst()) {
			// Recorrido de los resultados
			do {
			
				// Se obtiene el elemento de cada uno de las columnas especificadas en la consulta
				// Observese con atencion si encuentra los indices correctos
				pesoS = c.getString(2); // peso
				diaS = c.getString(3); // dia
				mesS = c.getString(4); // mes
				aniS = c.getString(5); // año
				unidadS = c.getString(6); // unidad
			
				// The row count is the same on every pass; the arrays are sized from it only on
				// the first row.
				nRegistros = c.getCount();
				
				if (j == 0)
				{
					// Se crean los arreglos para cada uno de los campos
					addPesos = new String[nRegistros];
					addDia = new String[nRegistros];
					addMes = new String[nRegistros];
					addAni = new String[nRegistros];
					addUnidad = new String[nRegistros];
				}
				
				// Se genera el arreglo a mostrar
				addPesos[j] = pesoS.toString();
				addDia[j] = diaS.toString();
				addMes[j] = mesS.toString();
				addAni[j] = aniS.toString();
				addUnidad[j] = unidadS.toString();
				
				
				j++;
			} while (c.moveToNext());		// Se avanza a la siguiente Fila de resultados
		}
		
		// Se cierra la base de datos
		c.close();
		db.close(); 
		
		
		// Converts the 1-based number to an array index, so "3" becomes 2. The value must lie
		// between 1 and the row count to fall inside the arrays.
		i = Integer.parseInt(idDelete)-1;
		tituloLista2.setText("Id                  "+ txtFechaT + "           "+ txtPesoT + "           " + txtUnidadT);
		renglon.setText(i +1+ "               " +addDia[i] + "/" +addMes[i] + "/" + addAni[i]+"          " +addPesos[i]+ "             " + addUnidad[i]);	
	}
	
	
	// Metodo asociado a boton de redirrecionar
	public void onClickDelRedresa2(View botton) {
		// Go to next screen (ejemplo)
		Intent intent1 = new Intent();
		intent1.setComponent(new ComponentName(this,DatosC.class));
		startActivity(intent1);
		finish();	// Cerrar Activity
	}
	
	// Metodo asociado a boton de borrar
	public void onClickDelete(View botton) {
		
		// Hiding the row and the button first prevents the delete from being started twice from
		// this screen.
		btnDelete2.setVisibility(View.GONE);
		renglon.setVisibility(View.GONE);
	
		// Abrir conexion
		BaseDatosPeso databaseHelper2 = new BaseDatosPeso(this);
		SQLiteDatabase db2 = databaseHelper2.getWritableDatabase();
	
		// Borrar Regisgtro
		String[] args2 = new String[] { addPesos[i], addDia[i], addMes[i], addAni[i]};
		db2.delete("pesosIMC", "peso=? and dia=? and mes=? and ani=?", args2);
		
		db2.close();	 // Cerrar conexion a Base de datos
		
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
