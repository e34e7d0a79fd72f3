/*
 * Lists the stored weights with id "1" from pesosIMC, sorted by date, with row numbers starting at
 * 1. The user can enter a row number to delete that weight through DeletePesoC, or delete all of
 * them through DeleteC. The row count found in onCreate is the upper bound used to check the
 * entered number.
 */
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

public class DatosD_C extends Activity {

	/**
	 * nRegistros is set in onCreate and read by onClickDeleteIr. It stays 0 when there are no
	 * rows, so every entered number is then rejected.
	 */
	private EditText IdDelete; private String idIncorrecto;private String idRango;private int nRegistros = 0;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);     
		setContentView(R.layout.datosd);
		IdDelete = (EditText) findViewById(R.id.idDelete);TextView tituloLista =(TextView) findViewById(R.id.tituloLista);
		Resources res = getResources();
		String txtFechaT = res.getString(R.string.fechaT);String txtPesoT = res.getString(R.string.pesoT);
		String txtUnidadT = res.getString(R.string.unidadT);idIncorrecto = res.getString(R.string.idIncorrecto); 
		idRango = res.getString(R.string.idRango); tituloLista.setText("Id"+"                  "+txtFechaT+ "           "+txtPesoT+
				"           "+txtUnidadT );
		String[] addPesos = new String[0];String[] addDia = new String[0] ;String[] addMes = new String[0]; String[] addAni = new String[0]; 
		String[] addUnidad = new String[0] ; int j=0;float ValidarPeso = 0; BaseDatosPeso databaseHelper = new BaseDatosPeso(this); 
		SQLiteDatabase db = databaseHelper.getReadableDatabase(); 
		String[] campos = new String[] {"id","user","peso","dia","mes","ani","unidad","status"}; 
		// Month and day are cast to int so that "10" sorts after "9". The year is sorted as text.
		String[] args = new String[] {"1"};Cursor c = db.query("pesosIMC", campos, "id=?", args, null, null, "ani, CAST(mes AS int), CAST(dia AS int)");
        if (c.moveToFirst()) { do {String pesoSValidar = c.getString(2);
        String pesoS = c.getString(2);String diaS = c.getString(3);String mesS = c.getString(4);String aniS = c.getString(5);
        // The cursor count is assigned on every row, and the arrays are created only on the first
        // row (j==0), sized to that count.
        String unidadS = c.getString(6); nRegistros = c.getCount();
        // ValidarPeso ends up holding the last row's weight. If there are no rows, or the last
        // weight parses to 0, no adapter is set and the list stays empty.
        ValidarPeso = Float.parseFloat(pesoSValidar);
        if (j==0){	addPesos = new String [nRegistros];addDia= new String[nRegistros];addMes= new String[nRegistros];addAni= new String[nRegistros];
          addUnidad= new String[nRegistros];}addPesos[j] = pesoS.toString();addDia[j] = diaS.toString();
          addMes[j] = mesS.toString(); addAni[j]= aniS.toString(); addUnidad[j]= unidadS.toString(); j+=1;} while(c.moveToNext());  	
        }c.close();db.close(); if (ValidarPeso != 0){
        ListView lv = (ListView) findViewById(R.id.listView1); 
		String[] from = new String[] {"rowid", "col_1", "col_2","col_3"};int[] to = new int[] { R.id.item1, R.id.item2, 
		R.id.item3,R.id.item4 };List<HashMap<String, String>> fillMaps = new ArrayList<HashMap<String, String>>();
		for(int i=0;i<nRegistros;i++)
        {HashMap<String, String> map = new HashMap<String, String>();map.put("rowid", "" + (i+1));
        map.put("col_1",addDia[i]+"/"+addMes[i]+"/"+addAni[i]);map.put("col_2", ""+addPesos[i]);
        map.put("col_3", ""+addUnidad[i]);fillMaps.add(map);}SpecialAdapter adapterT = new SpecialAdapter(
        DatosD_C.this, fillMaps,R.layout.grid_item,         
        from, to   
        );lv.setAdapter(adapterT);} }
	/**
	 * An empty field shows idIncorrecto. Text that is not an int counts as 0.
	 */
	public void onClickDeleteIr(View botton){if (IdDelete.getText().toString().equals("")){ Toast toast = Toast.makeText(DatosD_C.this, idIncorrecto, 
	        Toast.LENGTH_SHORT);toast.show(); } else {
	String idDel = IdDelete.getText().toString(); int validad;
	try { validad = Integer.parseInt(idDel); } catch (NumberFormatException e) { validad = 0; }
	// Zero or a number above the row count shows idRango and goes no further.
	if (validad > nRegistros || validad == 0){
	Toast toast = Toast.makeText(DatosD_C.this, idRango, Toast.LENGTH_SHORT);toast.show();}
	else{ Intent intent = new Intent();intent.setClass(this, DeletePesoC.class);intent.putExtra("idDel",""+idDel);
	intent.setComponent(new ComponentName(this, DeletePesoC.class));startActivity(intent);finish();}}}
	/**
	 * Opens DeleteC, which deletes every stored weight.
	 */
	public void onClickDeleteAll(View botton){Intent intent = new Intent();intent.setClass(this, DeleteC.class);
	// setComponent names the same target as setClass; DeleteC starts and this activity finishes.
	intent.setComponent(new ComponentName(this, DeleteC.class));startActivity(intent);finish();}
	@Override protected void onDestroy() { super.onDestroy(); }
	@Override protected void onResume() {super.onResume();}
}
