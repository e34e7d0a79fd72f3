package com.fentelin.blogspot.corazonfree;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.Window;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

/**
 * Options screen: edits the profile of user "1" and exports the pressure table to a CSV file on
 * external storage.
 */
public class OpcionesC extends Activity{
	@Override 
	public void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState);   
		//Quitamos la barra de titulo de la pantalla
		requestWindowFeature(Window.FEATURE_NO_TITLE);
  		setContentView(R.layout.opciones);				 	
	}	
	//-- Metodo onChangePerfil
	//-- este metodo se usar para poder cambiar los datos del usuario
	public void onChangePerfil(View botton){
		// The profile always opens for id "1" in "update" mode; IMCActivity gets both values
		// through the "idUser" and "modo" extras.
		String IdUser = "1";
		String Modo ="update";
		Intent myIntent = new Intent();
		myIntent.setClass(OpcionesC.this, IMCActivity.class);
		myIntent.putExtra("idUser", IdUser);
		myIntent.putExtra("modo", Modo);
		myIntent.setComponent(new ComponentName(OpcionesC.this, IMCActivity.class));
		startActivity(myIntent);
	}
	//-- Metodo onModificarPesos
	//-- abre la pantalla donde se listan, cambian, agregan, borran y exportan los pesos
	public void onModificarPesos(View botton){
		Intent myIntent = new Intent();
		myIntent.setClass(OpcionesC.this, ModificarC.class);
		myIntent.setComponent(new ComponentName(OpcionesC.this, ModificarC.class));
		startActivity(myIntent);
	}
	//-- onExportarCVS
	//-- exportar los datos de la db a un archivo tipo CSV en la sd Card
	public void onExportarCVS(View botton){
		// These arrays stay empty until the first row is read, where they are sized to the cursor
		// count; with no rows nothing is written.
		String[] AddSys = {};
		String[] AddDiast = {};
		String[] AddFrecu = {};
		String[] AddDia = {};
		String[] AddMes = {};
		String[] AddAni = {};
		String[] AddHora = {};
		String[] AddMin = {};
		int	j = 0;
		int nRegistros= 0;
		double ValidarPresion = 0;
		//Claves para traer del Resources
		Resources res = getResources();
		final String confirmaBtn  = res.getString(R.string.Aceptar);
		final String confirmaTitulo   = res.getString(R.string.tituloConfirma);
		res.getString(R.string.textoConfirma);
		String nombreApp   = res.getString(R.string.app_name);
		String estadoEx = res.getString(R.string.exportarError);
		String PresionT  = res.getString(R.string.PresionArterial);
		String Dia  = res.getString(R.string.Dia);
		String Mes  = res.getString(R.string.Mes);
		String Ani  = res.getString(R.string.Ani);
		String Hora  = res.getString(R.string.Hora);
		String Minutos  = res.getString(R.string.Minutos);
		// Abrimos la base de datos para sólo leer...
		SQLiteDatabase db = new BaseDatosPRESION(this).getReadableDatabase();
		// Aqui indicamos los campos que deseamos consultar...
		String[] campos = new String[] {"id","sys","diast","frecu","dia","mes","ani","hora","min","libre1","libre2","libre3","libre4","libre5","status"};
		// Aquí indicamos el condicional quierto que contenga el campo...
		String[] parametro = {"1"};
		//aqui recuperamos los registros de la tabla ordenados por fecha...
		Cursor c = db.query("presionT", campos, "id=?", parametro, null, null, "ani, CAST(mes AS int), CAST(dia AS int)");
		//recorremos los registros...
		if(c.moveToFirst()){
			do{
				//obtenemos los datos que se encuntran en la base de dato, agregandolos en variables String		
				String presionValidar = c.getString(0);
				String sysS  = c.getString(1);
				String diastS  = c.getString(2);
				String frecuS  = c.getString(3);
				String DiaS  = c.getString(4);
				String MesS  = c.getString(5);
				String AniS  = c.getString(6);
				String HoraS  = c.getString(7);
				String MinS  = c.getString(8);
				//Contamos cuantos registros hay en la Base de Datos
				nRegistros = c.getCount();
				// Holds the id of the last row read. It stays 0 when the cursor is empty, and that
				// skips both the export and the dialog.
				ValidarPresion = Float.parseFloat(presionValidar);
				//si es el primer campo, entonces creamos un Array con todos los datos de la base de datos...
				if(j == 0){
					AddSys =  new String[nRegistros];
					AddDiast =  new String[nRegistros];
					AddFrecu =  new String[nRegistros];
					AddDia =  new String[nRegistros];
					AddMes =  new String[nRegistros];
					AddAni =  new String[nRegistros];
					AddHora =  new String[nRegistros];
					AddMin =  new String[nRegistros];
				}								
				//Agregamos las variables al Vector...
				//se convierte a cadena por si acoplarse al tipo de dato...
				AddSys[j] = sysS.toString();
				AddDiast[j] = diastS.toString();
				AddFrecu[j] = frecuS.toString();
				AddDia[j] = DiaS.toString();
				AddMes[j] = MesS.toString();
				AddAni[j] = AniS.toString();
				AddHora[j] = HoraS.toString();
				AddMin[j] = MinS.toString();
				j++;
			}while (c.moveToNext());
		}		
		c.close();
		//cerramos la base de datos...
		db.close();				
		//validamos el id leido, para no crear archivos si no hay registro al menos
		if(ValidarPresion != 0){
			//aqui verificamos si se puede o no leer el SDCard
			boolean sdDisponible = false;
			boolean sdAccesoEscritura = false;
			//verificamos el estado de la sdCard
			String estado = Environment.getExternalStorageState();
			//Si existe se actualizan las variables
			if (estado.equals(Environment.MEDIA_MOUNTED))
			{
			    sdDisponible = true;
			    sdAccesoEscritura = true;
			}
			else if (estado.equals(Environment.MEDIA_MOUNTED_READ_ONLY))
			{
			    sdDisponible = true;
			    sdAccesoEscritura = false;
			}
			else
			{
			    sdDisponible = false;
			    sdAccesoEscritura = false;
			}
			//si tienes acceso hacemos lo siguiente:
			if (sdDisponible && sdAccesoEscritura)
			{
				  try 
				   {
					 //seleccionamos la ruta para grabar el archivo 
					  File ruta_sd = Environment.getExternalStorageDirectory();
					//nombramos el archivo con el nombre de la aplicacion
					  File f = new File(ruta_sd.getAbsolutePath(), nombreApp+".csv");   			     
    			    
					  OutputStreamWriter fout=new OutputStreamWriter(new FileOutputStream(f));
				           // Each data line starts with i+1, a 1-based row number rather than the
				           // stored id, and ends with a trailing comma, e.g. "1,120,80,72,...,".
				           for (int i = 0; i < nRegistros; i++){
				        	   //agregamos todo el titulo de la aplicacion mas algunos datos importantes
					        if (i == 0){		
					        fout.write(nombreApp+","+"\n");
					        // The two empty cells let the pressure label cover three columns, so
					        // the header's 9 columns line up with index, sys, diast and frecu.
					        fout.write("id"+","+PresionT+","+","+","+Dia+","+Mes+","+Ani+","+Hora+","+Minutos+"\n");
					        } 
					      //despues obtenemos todos los datos de la base de datos y los colocamos en CSV  
						     fout.write(String.valueOf(i+1)+","+AddSys[i]+","+AddDiast[i]+","+AddFrecu[i]+","+AddDia[i]+","+AddMes[i]+","+AddAni[i]+","+AddHora[i]+","+AddMin[i]+","+"\n");  	            									          					             			             
				          }							 
    			    	 fout.close();
    			    	 estadoEx = res.getString(R.string.exportarEstado);
    			    	 
				   } catch (Exception ex) {
				      // Write errors are logged, and the dialog then tells that nothing was exported.
				      Log.e("Ficheros", "Error al escribir fichero a tarjeta SD");
				   }
	    	}
				//Al finalizar mostramos el aviso de exportacion...
			    AlertDialog.Builder dialogo = new AlertDialog.Builder(OpcionesC.this);  
		        dialogo.setTitle(confirmaTitulo + "");
		        dialogo.setMessage(estadoEx + "");
		        dialogo.setPositiveButton(confirmaBtn + "", new DialogInterface.OnClickListener() {  
		            public void onClick(DialogInterface dialogo1, int id) {
		                // Accepting the dialog returns to the profile screen.
		                aceptar();
		            }
		        });
			   dialogo.create();
			   dialogo.show();
		   }	
    }
	//-- MOSTRAR ALERT CONFIRMAR
	public void aceptar(){
		//-- abre el perfil y cierra este activity
		Intent refresh = new Intent(OpcionesC.this, perfilC.class);
		startActivity(refresh);
		// Finishing removes this screen from the back stack, so Back does not come back here.
		finish();
	}	 
 }
