/*
 * Manages a weight history stored in the pesosIMC table for the rows whose id column is "1".
 * onCreate reads those rows, sorted by date, into parallel arrays and lists them with a 1-based
 * Id, and reads the unit from the usuariosIMC row with the same id. Button handlers switch between
 * panels to search and edit a row by that Id, add a row, delete all rows, or export the rows to a
 * CSV file in external storage. Each write goes straight to the database, and every confirmation
 * dialog's button calls aceptar, which restarts the activity so the arrays and nRegistros are
 * reloaded. The edit panel is shown only by onBuscar, which fills it from the arrays;
 * onSaveModificar then finds the stored row by the array values at the same Id.
 */
package com.fentelin.blogspot.corazonfree;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ModificarC extends Activity {

	/**
	 * Panels of the single layout; each handler sets which of them are visible, so they act as
	 * screens of one activity.
	 */
	private LinearLayout tabla, datosCambio, datosAgregar, idBuscar,borrando,borrandoExitoso,guarda1, exportarLayout;
	private EditText idEdit, DiaEdit,MesEdit,AniEdit, PesoEdit, DiaAddEdit,MesAddEdit,AniAddEdit, PesoAddEdit;
	/**
	 * Starts as the raw code "0" and is replaced in onCreate by the unit label from resources when
	 * the stored code is "0" or "1"; that label is shown in the list and saved with new rows.
	 */
	private String unidadUser = "0";
	private String idRango, unidadLibras, unidadKilos,peligro,confirmaTitulo,confirmaTexto,confirmaBtn,
	confirmaTextoAdd,confirmaTextoDel;
	/**
	 * Parallel arrays filled in onCreate: index k holds the k-th row in date order, shown with Id
	 * k+1, so a typed Id n maps to index n-1.
	 */
	private String [] addPesos = new String [0], 
			addDia= new String [0],
			addMes= new String [0],
			addAni= new String [0],
			addUnidad = new String [0],
			addUser = new String [0];
	/**
	 * Count of loaded rows; it bounds every Id check and is also overwritten by onExportar.
	 */
	private int nRegistros=0;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.modificar);
		
		tabla = (LinearLayout)findViewById(R.id.linearLayout11);
		idBuscar = (LinearLayout)findViewById(R.id.linearLayout4);
		datosCambio = (LinearLayout)findViewById(R.id.linearLayout5);
		datosAgregar = (LinearLayout)findViewById(R.id.linearLayout10);
		guarda1 = (LinearLayout)findViewById(R.id.linearLayout14);
		borrando = (LinearLayout)findViewById(R.id.linearLayout19);
		borrandoExitoso = (LinearLayout)findViewById(R.id.linearLayout20);
		exportarLayout = (LinearLayout)findViewById(R.id.lLayoutExportar);
	
		idEdit = (EditText) findViewById (R.id.idModificar);
		
		DiaEdit = (EditText) findViewById (R.id.dia);
		MesEdit = (EditText) findViewById(R.id.mes);
		AniEdit = (EditText) findViewById (R.id.aniChange);
		PesoEdit = (EditText) findViewById (R.id.pesoChange);
				
		DiaAddEdit = (EditText) findViewById (R.id.diaAdd);
		MesAddEdit = (EditText) findViewById(R.id.mesAdd);
		AniAddEdit = (EditText) findViewById (R.id.aniAdd);
		PesoAddEdit = (EditText) findViewById (R.id.pesoAdd);
	
				idEdit.clearFocus();
		
		AniEdit.setHint("20XX");
		AniAddEdit.setHint("20XX");
		
		Resources res = getResources();

		String txtFechaT = res.getString(R.string.fechaT);
		String txtPesoT = res.getString(R.string.pesoT);
		String  txtUnidadT = res.getString(R.string.unidadT);
		idRango = res.getString(R.string.idRango);
		unidadLibras = res.getString(R.string.opcion2);
		unidadKilos = res.getString(R.string.opcion1);
		peligro = res.getString(R.string.peligro);
		confirmaBtn = res.getString(R.string.Aceptar);
		confirmaTitulo = res.getString(R.string.tituloConfirma);
		confirmaTexto = res.getString(R.string.textoConfirma);
		confirmaTextoAdd = res.getString(R.string.textoConfirmaAdd);
		confirmaTextoDel = res.getString(R.string.textoConfirmaDel);
		

		TextView tituloLista = (TextView) findViewById(R.id.tituloMA);

			// Column titles are padded with spaces to sit roughly above the list columns.
			tituloLista.setText("Id                  "+txtFechaT+"           "+txtPesoT+"           "+txtUnidadT);
		

		int j=0;
		float ValidarPeso = 0;
		BaseDatosPeso databaseHelper = new BaseDatosPeso(this);
		SQLiteDatabase db = databaseHelper.getReadableDatabase();
		String[] campos = new String[] {"id","user", "peso", "dia", "mes", "ani", "unidad", "status"};
		String[] args = new String[] {"1"};
		// Month and day are cast to int so they sort numerically: as text, "10" would sort before
		// "9", putting October ahead of September within the same year.
		Cursor c = db.query("pesosIMC", campos, "id=?", args, null, null, "ani, CAST(mes AS int), CAST(dia AS int)");
		if (c.moveToFirst()) {
			//Recorremos el cursor hasta que no haya más registros
			do {
				
				String pesoSValidar = c.getString(2);
				String userS = c.getString(1);
				String statusS = c.getString(7);
				
				String pesoS = c.getString(2);
				String diaS = c.getString(3);
				String mesS = c.getString(4);
				String aniS = c.getString(5);
				String unidadS = c.getString(6);
	
                // Same value on every pass; it is read inside the loop so the arrays can be sized
                // on the first row.
                nRegistros = c.getCount();
     
                // After the loop this holds the weight of the last row in date order, which
                // decides below whether the list is filled.
                ValidarPeso = Float.parseFloat(pesoSValidar);
                
             	// Arrays are allocated once, on the first row, when the row count is known; with
             	// no rows they keep length 0.
             	if (j==0)
             	{
             		addPesos = new String [nRegistros];
             		addDia= new String [nRegistros];
             		addMes= new String [nRegistros];
             	   	addAni= new String [nRegistros];
                	addUnidad = new String [nRegistros];
            	}
                    addPesos [j] = pesoS.toString();
                    addDia [j] = diaS.toString();
                    addMes [j] = mesS.toString();
                    addAni [j] = aniS.toString();
                    addUnidad [j] = unidadS.toString();
                    j++;
                    
                     } while(c.moveToNext());
		}
		c.close();
		db.close();
		
		SQLiteDatabase db2 = new DatabaseHelper(this).getReadableDatabase();
		String[] campos2 = new String[] {"id","user", "peso", "estatura", "dia", "mes", "ani", "sexo", "unidad", "status"};
		String[] args2 = new String[] {"1"};
		Cursor c2 = db2.query("usuariosIMC", campos2, "id=?", args2, null, null, null);
		if(c2.moveToFirst()) {
			do {
				unidadUser =  c2.getString(8);
				// The second check still runs after the first has replaced the code, so it only
				// matters when the stored code was "1".
				if (unidadUser.equals("0")){
					unidadUser = unidadLibras;
				}
				if (unidadUser.equals("1")){
					unidadUser=unidadKilos;
				}
			} while(c2.moveToNext());
		}
		c2.close();
		db2.close();
		
        // The list is filled only when the last weight read is non-zero; with no rows ValidarPeso
        // stays 0 and the list stays empty.
        if (ValidarPeso != 0 ){
        ListView lv = (ListView) findViewById(R.id.listView2);
        
        String[] from = new String[] {"rowid", "col_1", "col_2", "col_3"};
        int[] to = new int[] {R.id.item1, R.id.item2, R.id.item3, R.id.item4};

        List<HashMap<String, String>> fillMaps = new ArrayList<HashMap<String, String>>();
        for (int i=0;i<nRegistros;i++){
              HashMap<String, String> map = new HashMap<String, String>();
        	  	// Row i is shown with Id i+1, the number the user types to edit it; for example,
        	  	// the third row shows Id 3 and maps to index 2.
        	  	map.put("rowid", ""+(i+1));
       	  		map.put("col_1", addDia[i]+"/"+addMes[i]+"/"+addAni[i]);
       	  		map.put("col_2", ""+addPesos[i]);
       	  		// Every row shows the user's current unit label, not the unit saved in that row.
       	  		map.put("col_3", "" + unidadUser);
              fillMaps.add(map);
        }
        SpecialAdapter adapterT = new SpecialAdapter(this, fillMaps, R.layout.grid_item, from, to);
        lv.setAdapter(adapterT);
        		    
        }
	}
	
	/**
	 * Shows the list and the Id search box; the edit panel stays as it was until a search fills
	 * it.
	 */
	public void onModificar (View botton){
		tabla.setVisibility(View.VISIBLE);
		idBuscar.setVisibility(View.VISIBLE);
		datosAgregar.setVisibility(View.GONE);
		borrando.setVisibility(View.GONE);
		exportarLayout.setVisibility(View.GONE);
	}
	
	public void onBuscar (View botton) {
		String idS = idEdit.getText().toString();
		// An empty Id shows the warning text instead of searching.
		if(idEdit.getText().toString().equals("")){
		Toast toast = Toast.makeText(this, peligro, Toast.LENGTH_SHORT);
		toast.show();
		}
		else{
			int idInt;
			// Non-numeric input becomes 0 so it fails the range check below instead of throwing.
			try { idInt = Integer.parseInt(idS); } catch (NumberFormatException e) { idInt = 0; }
		// Valid Ids run from 1 to nRegistros; with 4 rows, "5" or "0" shows the range message.
		if (nRegistros >0 && idInt > 0 && idInt <= nRegistros){
			datosCambio.setVisibility(View.VISIBLE);
			guarda1.setVisibility(View.VISIBLE);
			
			// Parsing again cannot throw here, since the parse above succeeded with a value in
			// range.
			int IdModificar = (Integer.parseInt(idS));
			IdModificar = IdModificar-1;
			
			// The edit fields are prefilled with the stored values, which the update later uses to
			// find the row.
			DiaEdit.setText(""+addDia[IdModificar]);
			MesEdit.setText(""+addMes[IdModificar]);
			AniEdit.setText(""+addAni[IdModificar]);
			PesoEdit.setText(""+addPesos[IdModificar]);
		}else{			
			Toast toast = Toast.makeText(this, idRango, Toast.LENGTH_SHORT);
			toast.show();
		}
		}
	}
	
	public void onAgregar (View botton) {
		
		tabla.setVisibility(View.GONE);
		idBuscar.setVisibility(View.GONE);
		datosCambio.setVisibility(View.GONE);
		guarda1.setVisibility(View.GONE);
		datosAgregar.setVisibility(View.VISIBLE);
		borrando.setVisibility(View.GONE);
		exportarLayout.setVisibility(View.GONE);
	}
	
	public void onDellAll (View botton) {
		
		tabla.setVisibility(View.GONE);
		idBuscar.setVisibility(View.GONE);
		datosCambio.setVisibility(View.GONE);
		guarda1.setVisibility(View.GONE);
		datosAgregar.setVisibility(View.GONE);
		exportarLayout.setVisibility(View.GONE);
		borrando.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Deletes at once, without a further prompt, and then shows the result dialog.
	 */
	public void onConfirmaBorrado (View botton) {
		borrandoExitoso.setVisibility(View.VISIBLE);
		
		BaseDatosPeso databaseHelper = new BaseDatosPeso(this);
		SQLiteDatabase db = databaseHelper.getWritableDatabase();
		// Removes every row whose id is '1', the same filter used to load the list.
		db.execSQL("DELETE FROM pesosIMC WHERE id='1' ");
		db.close();
			
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(""+confirmaTitulo);
		builder.setMessage(""+confirmaTextoDel);
		builder.setPositiveButton(""+confirmaBtn, new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface dialogo1, int id)
			{
				// Restarting reloads the now-empty list from the database.
				ModificarC.this.aceptar();
			}
		});
			
		builder.create();
		builder.show();
	}
	
	public void onSaveModificar (View botton){
		String idS = idEdit.getText().toString();
		
		// All four edit fields must be filled before anything is written.
		if(DiaEdit.getText().toString().equals("") || MesEdit.getText().toString().equals("") || 
				AniEdit.getText().toString().equals("") || PesoEdit.getText().toString().equals("")){
			
			Toast toast = Toast.makeText(this, peligro, Toast.LENGTH_SHORT);
			toast.show();
			}
		else {
			// The Id is checked again, as in onBuscar, since it may have changed since the search.
			// The edited row keeps its original unit from addUnidad.
			int IdModificar;
			try { IdModificar = Integer.parseInt(idS); } catch (NumberFormatException e) { IdModificar = 0; }
			if (IdModificar < 1 || IdModificar > nRegistros) {
				Toast toast = Toast.makeText(this, idRango, Toast.LENGTH_SHORT);
				toast.show();
				return;
			}
			IdModificar = IdModificar-1;		
			// The id is always "1" and user and status are written as empty strings on every
			// matched row.
			updatePeso("1", "", "" + PesoEdit.getText().toString(),""
					+ DiaEdit.getText().toString(), ""+ MesEdit.getText().toString(),""
					+ AniEdit.getText().toString(), ""+ addUnidad[IdModificar], "");
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(""+confirmaTitulo);
		builder.setMessage(""+confirmaTexto);
		// The dialog is shown after the update returns; its button restarts the activity to show
		// the new data.
		builder.setPositiveButton(""+confirmaBtn, new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface dialogo1, int id)
			{
				ModificarC.this.aceptar();
			}
		});
		
		builder.create();
		builder.show();
		}
	}
	
	/**
	 * Adds a row from the add panel; the unit saved is the user's current label, not a per-row
	 * choice.
	 */
	public void onSaveAddNew(View botton) {
		if(PesoAddEdit.getText().toString().equals("") || DiaAddEdit.getText().toString().equals("") || 
				MesAddEdit.getText().toString().equals("") || AniAddEdit.getText().toString().equals("")){
			
			Toast toast = Toast.makeText(this, peligro, Toast.LENGTH_SHORT);
			toast.show();
			}
		else {
		
		// New rows get id "1" so the next load includes them, an empty user, and status "0".
		insertaPeso("1", ""
				, "" + PesoAddEdit.getText().toString(),""
				+ DiaAddEdit.getText().toString(), ""+ MesAddEdit.getText().toString(),""
				+ AniAddEdit.getText().toString(), ""+ unidadUser, "0");
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(""+confirmaTitulo);
		builder.setMessage(""+confirmaTextoAdd);
		builder.setPositiveButton(""+confirmaBtn, new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface dialogo1, int id)
			{
				ModificarC.this.aceptar();
			}
		});
		
		builder.create();
		builder.show();
		}
	}
	
	/**
	 * A new instance re-runs onCreate, and finish removes the old one from the back stack; this is
	 * how the arrays and nRegistros are refreshed after any write.
	 */
	public void aceptar() {
		Intent refresh = new Intent(this, ModificarC.class);
		startActivity(refresh);
		finish(); 
    }
	
	private void updatePeso(String id, String user, String peso, String dia, String mes, String ani, String unidad, String status ) {
		// Reads the 1-based Id again. idEdit keeps it as typed, so a second save finds the same
		// row.
		String idS = idEdit.getText().toString();
		// No parse guard here, so callers must first check that idEdit holds an Id in range, as
		// onSaveModificar does.
		int IdModificar = (Integer.parseInt(idS));
		IdModificar = IdModificar-1;
		idEdit.setText(idS);
    	BaseDatosPeso databaseHelperPeso = new BaseDatosPeso(this);
    	SQLiteDatabase db = databaseHelperPeso.getWritableDatabase();
    	ContentValues cv = new ContentValues();
    	// All eight columns are overwritten, so the values passed in replace the stored id, user
    	// and status too.
    	cv.put("id", id);
    	cv.put("user", user);
    	cv.put("peso", peso);
    	cv.put("dia", dia);
    	cv.put("mes", mes);
    	cv.put("ani", ani);
    	cv.put("unidad", unidad);
    	cv.put("status", status);            
    	// Every row with user "1" has the same id, so the row is found by its old day, month, year
    	// and weight. All rows equal in those four values are updated together.
    	db.update("pesosIMC", cv, "dia=? and mes=? and ani=? and peso=?", new String[] {addDia[IdModificar],
    	addMes[IdModificar], addAni[IdModificar], addPesos[IdModificar]});
    	db.close();
 }
	/**
	 * Writes a single row; the "id" passed to insert is only the column SQLite fills with NULL
	 * when the values are empty, which never happens here since all eight are set.
	 */
	private void insertaPeso(String id, String user, String peso, String dia, String mes, String ani, String unidad, String status) {
		BaseDatosPeso databaseHelper = new BaseDatosPeso(this);
		SQLiteDatabase db = databaseHelper.getWritableDatabase();
	
		final ContentValues cv = new ContentValues();
		cv.put("id", id);
		cv.put("user", user);
		cv.put("peso", peso);
		cv.put("dia", dia);
		cv.put("mes", mes);
		cv.put("ani", ani);
		cv.put("unidad", unidad);
		cv.put("status", status);
		
		db.insert("pesosIMC", "id", cv);
		db.close();
	}
	/**
	 * Shows only the export panel, hiding the list, search, edit, add and delete panels.
	 */
	public void onExportarHide (View botton){
		exportarLayout.setVisibility(View.VISIBLE);
			
		tabla.setVisibility(View.GONE);
		idBuscar.setVisibility(View.GONE);
		datosCambio.setVisibility(View.GONE);
		guarda1.setVisibility(View.GONE);
		datosAgregar.setVisibility(View.GONE);
		borrando.setVisibility(View.GONE);
		}
/**
 * Exports the current database rows, read afresh, to a CSV file and reports the outcome in a
 * dialog whose button restarts the activity.
 */
public void onExportar(View botton) {    
	
	Resources res = getResources();
	String dia = res.getString(R.string.Dia);
	String mes = res.getString(R.string.Mes);
	String ani = res.getString(R.string.Ani);
	String peso = res.getString(R.string.pesoT);
	String unidad = res.getString(R.string.unidadT);
	String kilos = res.getString(R.string.opcion1);
	String libras = res.getString(R.string.opcion2);
	String nombreApp = res.getString(R.string.app_name);
	String nombre = res.getString(R.string.txtNombre);
	String estatura = res.getString(R.string.txtEstatura);
	String estadoEx = res.getString(R.string.exportarError);
	String app = res.getString(R.string.app_name);
	
	// These placeholders stay in the file when no user row matches or the unit code is neither "0"
	// nor "1".
	String usuarioS ="Bug";
	String unidad2 ="Bug";
	
	// Local arrays shadow the fields, so exporting does not change the arrays that back the
	// on-screen list.
	String [] addPesos = new String [0], 
			addDia= new String [0],
			addMes= new String [0],
			addAni= new String [0];
	
	int j=0;
	SQLiteDatabase db = new DatabaseHelper(this).getReadableDatabase();
	String[] campos = new String[] {"id","user", "peso", "estatura", "dia", "mes", "ani", "sexo", "unidad", "status"};
	String[] args = new String[] {"1"};
	Cursor c = db.query("usuariosIMC", campos, "id=?", args, null, null, null);
	if(c.moveToFirst()) {
		do {
			String AlturaS= "Bug";
			String estaturaEx= "Bug";
			String unidadS ="Bug";
			String nombre1 = "Bug";

			nombre1 = c.getString(1);
			AlturaS = c.getString(3);
			estaturaEx = c.getString(6);
			String sexoU = c.getString(7);
			 unidadS = c.getString(8);
			// Maps the stored unit code to its resource label; this one label is written for every
			// exported row.
			if (unidadS.equals("0")){
			unidad2 = libras.toString();
			}
			if (unidadS.equals("1")){
			unidad2=kilos.toString();
			}
			 usuarioS = ""+nombre1;
			
		} while(c.moveToNext());
	}
	c.close();
	db.close();
	
	BaseDatosPeso databaseHelper2 = new BaseDatosPeso(this);
	SQLiteDatabase db2 = databaseHelper2.getReadableDatabase();
	String[] campos2 = new String[] {"id","user", "peso", "dia", "mes", "ani", "unidad", "status"};
	String[] args2 = new String[] {"1"};
	// Same filter and order as onCreate, so the exported Ids match the Ids in the list.
	Cursor c2 = db2.query("pesosIMC", campos2, "id=?", args2, null, null, "ani, CAST(mes AS int), CAST(dia AS int)");
	if (c2.moveToFirst()) {
		//Recorremos el cursor hasta que no haya más registros
		do {
			
			String pesoSP = c2.getString(2);
			String diaSP = c2.getString(3);
			String mesSP = c2.getString(4);
			String aniSP = c2.getString(5);
			

			
             // Writes the field, so the loop below and later Id checks both use this count.
             nRegistros = c2.getCount();
  
            
            
         	if (j==0)
         	{
         		addPesos = new String [nRegistros];
         		addDia= new String [nRegistros];
         		addMes= new String [nRegistros];
         	   	addAni= new String [nRegistros];
            	String [] addUnidad = new String [nRegistros];
        	}
                addPesos [j] = pesoSP.toString();
                addDia [j] = diaSP.toString();
                addMes [j] = mesSP.toString();
                addAni [j] = aniSP.toString();

                j++;
                
                 } while(c2.moveToNext());
	}
	c2.close();
	db2.close();
	
	//Escritura en la tarjeta SD
	String estado = Environment.getExternalStorageState();
	
	boolean sdDisponible = false;
	boolean sdAccesoEscritura = false;

	//Comprobamos si la memoria externa está disponible y se puede leer y escribir en ella 
	if (estado.equals(Environment.MEDIA_MOUNTED))
	{
	    sdDisponible = true;
	    sdAccesoEscritura = true;
	}
	//Solo lectura no es suficiente para exportar
	else if(estado.equals(Environment.MEDIA_MOUNTED_READ_ONLY))
	{
	    sdDisponible = true;
	    sdAccesoEscritura = false;
	}
	//En otro caso.
	else
	{
	    sdDisponible = false;
	    sdAccesoEscritura = false;
	}
	if(sdDisponible && sdAccesoEscritura)
	{
	    try
	    {
	        //Obtenemos el directorio de nuestra tarjeta SD
	        File ruta_sd = Environment.getExternalStorageDirectory();
	 
	        //El fichero se crea en la raíz de la memoria externa con el nombre de la aplicación
	        File f = new File(ruta_sd.getAbsolutePath(), nombreApp+".csv");
	 
	        //Sobreescribimos el fichero que se encuentre con el mismo nombre.
	        OutputStreamWriter fout=
	                new OutputStreamWriter(
	                        new FileOutputStream(f));
	        
	      
	        for (int i=0;i<nRegistros;i++){
	        	// The title, the user name, a blank line and the column names are written once
	        	// before the first row, so with nRegistros at 0 the file ends up empty.
	        	if (i==0){
	        		fout.write(app+","+"\n");
	        		fout.write(nombre+","+usuarioS+"\n"+"\n");
	        		fout.write("id,"+dia+","+mes+","+ani+","+peso+","+unidad+"\n");
	        	}
	            // One line per row with its 1-based Id; for example, a first row of day 5, month
	            // 3, year 2021, weight 70 becomes "1,5,3,2021,70," followed by the unit label.
	            fout.write((i+1)+","+addDia[i]+","+addMes[i]+","+addAni[i]+","+addPesos[i]+","+ unidad2+"\n");
  
	        }
	 
	        fout.close();
	        // The success message replaces the error text only once the stream has closed without
	        // an exception.
	        estadoEx = res.getString(R.string.exportarEstado);
	    }
	    catch (Exception ex)
	    {
	        // A failure is logged, and the dialog below then tells that nothing was exported.
	        Log.e("Ficheros", "Error al escribir fichero a tarjeta SD");
	    }
}	

// The dialog is shown whether or not the file was written, carrying either the success or the
// error text.
AlertDialog.Builder builder = new AlertDialog.Builder(this);
builder.setTitle(""+confirmaTitulo);
builder.setMessage(""+estadoEx);
builder.setPositiveButton(""+confirmaBtn, new DialogInterface.OnClickListener() 
{
	public void onClick(DialogInterface dialogo1, int id)
	{
		ModificarC.this.aceptar();
	}
});

builder.create();
builder.show();
}
	
	/**
	 * Only calls the superclass; no state is saved here.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	/**
	 * Only calls the superclass; data is not reloaded on resume, only by aceptar restarting the
	 * activity.
	 */
	@Override
	protected void onResume() {
		super.onResume();
	}
}
