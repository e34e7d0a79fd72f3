/*
 * Lets the user record a new weight reading and a new blood-pressure reading, each with its own
 * date fields. onCreate fills the date and time fields with the current moment and reads the user
 * row with id "1" from usuariosIMC to choose the weight-unit label. onClickADD checks the weight
 * fields, saves a row to pesosIMC (using the label's text as the unit), then opens Refresca and
 * closes. onPresionAdd checks the pressure fields, saves a row to presionT and shows a
 * confirmation dialog. The dialog's button calls aceptar, which reopens DatosC. The two toggle
 * handlers show or hide the date rows.
 */
package com.fentelin.blogspot.corazonfree;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.util.Date;

public class DatosB_C extends Activity{

	/**
	 * Current date and time parts captured once in onCreate and used only to prefill the date
	 * fields.
	 */
	private int DiaActual; private int MesActual; private int AniActual;
	private int HoraActual; private int MinActual;

	private EditText newPeso; private EditText newSys; private EditText newDiast; private EditText newFrecu;
	private EditText newDia; private EditText newMes; private EditText newAnio;
	private EditText newHora; private EditText newMin; private EditText newPesoDia; private EditText newPesoMes; private EditText newPesoAnio;
	/**
	 * Unidadd is overwritten in onClickADD with the unit label's text before each weight insert.
	 */
	private String Unidadd = "BugB_C"; private LinearLayout hideFecha1; private LinearLayout hideFecha2; private LinearLayout hideFechaPeso;
	/**
	 * Each flag records whether its date rows were last made visible, so the next tap does the
	 * opposite.
	 */
	private boolean hide = false;private boolean hidePesoBtn = false;
	private String confirmaBtn;private String confirmaTitulo;private String confirmaTextoPresion;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.datosb);
		hideFechaPeso =(LinearLayout) findViewById(R.id.LayoutPesoFecha);
		hideFecha1 = (LinearLayout) findViewById(R.id.LayoutFecha);
		hideFecha2 = (LinearLayout) findViewById(R.id.LayoutHora);
		// Date's getMonth() is zero-based and getYear() counts from 1900, so the third month
		// yields 2 and is shown as 3.
		Date fechaActual = new Date();	DiaActual = fechaActual.getDate();MesActual = fechaActual.getMonth()+1;AniActual = fechaActual.getYear()+1900;
		HoraActual = fechaActual.getHours();MinActual = fechaActual.getMinutes();
		DecimalFormat df = new DecimalFormat("0");
		Resources res = getResources();
		confirmaBtn = res.getString(R.string.Aceptar); 
		confirmaTitulo = res.getString(R.string.tituloConfirma);
		confirmaTextoPresion = res.getString(R.string.textoConfirmaPresion);
		TextView txtUnidad = (TextView) findViewById(R.id.unidadAdd);		
		newPeso = (EditText) findViewById(R.id.newPeso); newSys = (EditText) findViewById(R.id.editSys); 
		newDiast = (EditText) findViewById(R.id.editDiast); newFrecu = (EditText) findViewById(R.id.editFrecu);
		newDia = (EditText) findViewById(R.id.editDia); newMes = (EditText) findViewById(R.id.editMes);newAnio = (EditText) findViewById(R.id.editAnio);
		newHora = (EditText) findViewById(R.id.editHora); newMin = (EditText) findViewById(R.id.editMin);
		// The pressure date and time fields and the weight date fields get the same prefilled
		// values, and the user may edit them before saving.
		newDia.setText(""+DiaActual); newMes.setText(""+MesActual);newAnio.setText(""+AniActual); 
		newHora.setText(""+HoraActual);	newMin.setText(""+MinActual);
		newPesoDia= (EditText) findViewById(R.id.EditPesoDia); newPesoMes= (EditText) findViewById(R.id.EditPesoMes);newPesoAnio= (EditText) findViewById(R.id.EditPesoAni);
		newPesoDia.setText(""+DiaActual); newPesoMes.setText(""+MesActual);newPesoAnio.setText(""+AniActual); 
		DatabaseHelper databaseHelper = new DatabaseHelper(this);		
		SQLiteDatabase db = databaseHelper.getReadableDatabase();
		String[] campos = new String[] {"id","user","peso","estatura","dia","mes","ani","sexo","unidad","status"};
		String[] args = new String[] {"1"};
		// Only the user row with id "1" is read; if there is no such row, the unit label keeps its
		// layout text.
		Cursor c = db.query("usuariosIMC", campos, "id=?", args, null, null, null);
		if (c.moveToFirst()) {
			do {
				String nameS = c.getString(1);String estaturaS = c.getString(3);String AniS = c.getString(6);
				String sexoS = c.getString(7);String unidadS = c.getString(8);
				int sexo = Integer.parseInt(sexoS.toString());
				Resources res2 = getResources();
				String[] arrayUnidadPeso = res2.getStringArray(R.array.arrayPeso);
				String[] arrayEstatura = res2.getStringArray(R.array.arrayAltura);
				String estaturaRedondeada;
				// For unit "0", the height is treated as inches and split into feet and inches.
				// For example, 70.4 is formatted as "70", and 70/12 = 5 and 70%12 = 10 give 5'
				// 10''.
				if(unidadS.equals("0")){arrayEstatura[0].toString();
				double estaturaF = Double.parseDouble(estaturaS); estaturaRedondeada = df.format(estaturaF);
				int pie = Integer.parseInt(estaturaRedondeada)/12; int pulg = Integer.parseInt(estaturaRedondeada)%12;
				estaturaS = pie+"' "+pulg+"''"; }
				if(unidadS.equals("1")){ arrayEstatura[1].toString();
				// For unit "1", the height is scaled by 100. For example, 1.75 becomes "175".
				double estaturaF = Double.parseDouble(estaturaS)*100; estaturaRedondeada = df.format(estaturaF);
				estaturaS = ""+estaturaRedondeada;}
				// The unit code picks the weight label: 0 gives the first entry of arrayPeso and 1
				// the second; any other code leaves the label unchanged.
				int uni = Integer.parseInt(unidadS.toString()); 
				if (uni == 0){txtUnidad.setText(arrayUnidadPeso[0]); }
				if (uni == 1){txtUnidad.setText(arrayUnidadPeso[1]); }
			} while(c.moveToNext());
		}
		c.close();
		db.close();
	}
	public void onClickADD(View botton){
		String NewPeso = newPeso.getText().toString();TextView txtUnidad = (TextView) findViewById(R.id.unidadAdd);
		String peligro = getResources().getString(R.string.peligro);
		// The stored unit is the label text shown on screen, not the numeric unit code.
		Unidadd = txtUnidad.getText().toString();
		// All four weight fields must be non-empty; otherwise only the warning toast appears and
		// nothing is saved.
		if (NewPeso.equals("")||newPesoDia.getText().toString().equals("")||newPesoMes.getText().toString().equals("")
				||newPesoAnio.getText().toString().equals("")){ 
			Toast toast = Toast.makeText(DatosB_C.this, peligro, Toast.LENGTH_SHORT);toast.show();}else{
			  // Rows are always saved with id "1", which is the value DatosD_C filters on when it
			  // lists the weights.
			  insertaPeso("1","dato2", NewPeso,""+newPesoDia.getText().toString(),""+newPesoMes.getText().toString(),
				  ""+newPesoAnio.getText().toString(),""+Unidadd,"0");
			Intent intent = new Intent();
			intent.setComponent(new ComponentName(this, Refresca.class)); startActivity(intent); finish();
		}
	}
	/**
	 * Opens a writable database, inserts one row into pesosIMC and closes it; all values are
	 * stored as strings.
	 */
	private void insertaPeso (String id, String user, String peso,String dia,String mes,String ani,String unidad,
			String status) { 
		BaseDatosPeso databaseHelper = new BaseDatosPeso(this);
		SQLiteDatabase db = databaseHelper.getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put("id", id); cv.put("user", user);	cv.put("peso", peso);cv.put("dia", dia);cv.put("mes", mes);
		cv.put("ani", ani);cv.put("unidad", unidad); cv.put("status", status);
		db.insert("pesosIMC", "id", cv);
		db.close();
	}
	/**
	 * Inserts one blood-pressure row into presionT. The five libre columns are filled by the
	 * caller, and the database is closed right after the insert.
	 */
	private void insertaPresion (String id, String sys, String diast,String frecu,String dia,
			String mes,String ani,String hora,String min,String libre1,String libre2,String libre3,
			String libre4,String libre5,String status) { 
		BaseDatosPRESION HelperPresion = new BaseDatosPRESION(this);
		SQLiteDatabase db2 = HelperPresion.getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put("id", id); cv.put("sys", sys);cv.put("diast", diast);cv.put("frecu", frecu);cv.put("dia", dia);
		cv.put("mes", mes);cv.put("ani", ani);cv.put("hora",hora);cv.put("min", min);cv.put("libre1", libre1); 
		cv.put("libre2", libre2);cv.put("libre3", libre3); cv.put("libre4", libre4);cv.put("libre5", libre5); 
		cv.put("status", status);db2.insert("presionT", "id", cv);db2.close();
	}
	public void onPresionAdd(View botton){
		Resources res1 = getResources();
		String peligro = res1.getString(R.string.peligro);
		// All eight pressure, date and time fields must be non-empty before anything is saved.
		if (newSys.getText().toString().equals("")||newDiast.getText().toString().equals("")
			||newFrecu.getText().toString().equals("")||newDia.getText().toString().equals("")
			||newMes.getText().toString().equals("")||newAnio.getText().toString().equals("")
			||newHora.getText().toString().equals("")||newMin.getText().toString().equals("")){ 
 Toast toast = Toast.makeText(DatosB_C.this, peligro, Toast.LENGTH_SHORT);
 toast.show();}else{
	// The row is saved before the dialog appears, so closing the dialog without pressing its
	// button still keeps the reading.
	insertaPresion("1",newSys.getText().toString() , newDiast.getText().toString(),newFrecu.getText().toString(),
			""+newDia.getText().toString(), ""+newMes.getText().toString(),""+newAnio.getText().toString(),
			""+newHora.getText().toString(),""+newMin.getText().toString(),"0", "0","0","0","0","1");	
	AlertDialog.Builder builder = new AlertDialog.Builder(this);builder.setTitle(""+confirmaTitulo); 
    builder.setMessage(""+confirmaTextoPresion);	
    builder.setPositiveButton(""+confirmaBtn, new DialogInterface.OnClickListener() {	
	@Override
	public void onClick(DialogInterface dialogo1, int id) {aceptar();
	}});builder.create();builder.show();
   }
	}
	/**
	 * Shows or hides both the date row and the time row of the pressure form together.
	 */
	public void onFechita(View botton){if (hide) {hideFecha1.setVisibility(View.GONE); hideFecha2.setVisibility(View.GONE);
	hide = false; } else { hideFecha1.setVisibility(View.VISIBLE);hideFecha2.setVisibility(View.VISIBLE);hide = true; }
	}
	public void onFechitaPeso(View botton){ if (hidePesoBtn) { hideFechaPeso.setVisibility(View.GONE);hidePesoBtn = false; } else { 
	hideFechaPeso.setVisibility(View.VISIBLE);hidePesoBtn = true; }
	}
	/**
	 * Starts a new DatosC and finishes this activity, so the tab screen is built again from its
	 * first tab.
	 */
	public void aceptar(){Intent refresh = new Intent(DatosB_C.this, DatosC.class);
	startActivity(refresh); finish();
	}			
	@Override protected void onDestroy() {super.onDestroy();
	}
	@Override protected void onResume() {super.onResume();
	}
}
