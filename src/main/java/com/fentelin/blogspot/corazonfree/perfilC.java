package com.fentelin.blogspot.corazonfree;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Profile screen: shows user 1's name on the button and sends each tap to a screen chosen by the
 * stored status.
 */
public class perfilC extends Activity {
	@Override 
	public void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState);   
		//Quitamos la barra de titulo de la pantalla
		requestWindowFeature(Window.FEATURE_NO_TITLE);
  		setContentView(R.layout.perfil);
		//validamos los usuarios y le agregamos un nombre en el caso de encontrar registro
		validandoUser1();
		//aqui se realiza la animacion al llevar un frame Layout completo.
		LinearLayout titulofull = (LinearLayout)findViewById(R.id.linearLayout5);
		//Agregando efecto de letra en el titulo incluido
		TextView Titulo = (TextView)findViewById(R.id.titulo);
        // createFromAsset throws if "urania.ttf" is missing from assets.
        Typeface alfa = Typeface.createFromAsset(getAssets(), "urania.ttf");
        Titulo.setTypeface(alfa);		
		//aqui cargamos la animacion... translation
	    Animation translation = AnimationUtils.loadAnimation(this, R.anim.translation);
	    //Haciendo el cambio y moviendo el frame...
	    titulofull.setAnimation(translation);
	    
	}
	//-- VALIDANDO USERS... PARA LLEVAR LOS NOMBRE SI LOS TIENEN
	private void validandoUser1(){
		Button boton1 = (Button)findViewById(R.id.user1);
		DatabaseHelper databaseHelper = new DatabaseHelper(this);
		SQLiteDatabase db = databaseHelper.getReadableDatabase();
		String[] campos = new String[] {"id","user","status"};
		String[] parametro1 = {"1"};
		//leemos los datos de la db y validamos si el usuario existe aun y si es que existe reemplazaremos
		Cursor cursor1 = db.query("usuariosIMC", campos, "id=?", parametro1, null, null, null);
		if(cursor1.moveToFirst()){
			do{
				String user = cursor1.getString(1);
				String status = cursor1.getString(2);
				//si es que tiene el registro con estatus 1 significa que tiene usuario
				if(Integer.parseInt(status) == 1){
					boton1.setText(user);
				}
			}while(cursor1.moveToNext());
		}	
		cursor1.close();
		//cerramos la base de datos.. 
		db.close();
	}
	//-- Metodo onClickUser1
	//-- este metodo se usar para ir a la actividad donde se muestra los demas users
	public void onClickUser1(View botton){	
		// "2" means no row was found. It is replaced by the status column, index 9, when user 1
		// exists.
		String Statuss = "2";
		String IdUser = "1";
		String Modo ="new";
		SQLiteDatabase db = new DatabaseHelper(this).getReadableDatabase();
		String[] campos = new String[] {"id","user","peso","estatura","dia","mes","ani","sexo","unidad","status"};
		String[] parametro1 = {"1"};
		//leemos los datos de la db y validamos si el usuario existe aun y si es que existe reemplazaremos
		Cursor cursor1 = db.query("usuariosIMC", campos, "id=?", parametro1, null, null, null);		
		if(cursor1.moveToFirst()){
			do{
				Statuss = cursor1.getString(9);				
			}while(cursor1.moveToNext());
		}
		cursor1.close();
		//cerramos la base de datos.. 
		db.close();	
		// Status 0 opens data entry, 1 opens DatosC, and 2 inserts a blank row. Any other value
		// does nothing.
		int estado = Integer.parseInt(Statuss);
		 //si el estatus es 0 se cargara la actividad IMCActivity para que el usuario pueda ingresar datos...
		if(estado  == 0){
			Intent myIntent = new Intent();
			myIntent.setClass(perfilC.this, IMCActivity.class);
			myIntent.putExtra("idUser", IdUser);
			myIntent.putExtra("modo", Modo);
			myIntent.setComponent(new ComponentName(perfilC.this, IMCActivity.class));
			startActivity(myIntent);
		}
		//si el estatus es 1 se cargará la actividad DatosC la cual muestra todos los datos guardados y el avaluo ya hecho...
		if(estado  == 1){
			Intent myIntent = new Intent();
			myIntent.setComponent(new ComponentName(perfilC.this, DatosC.class));
			startActivity(myIntent);
		}
		//si no hay registro (estatus 2) se inserta el usuario con estatus 0.
		if(estado  == 2){
			// Nothing is opened here. The new row has status 0, so the next tap opens IMCActivity.
			insertaUsuario("1","0","0","0","0","0","0","0","0","0");
		}
	}
	//-- NUEVO USUARIO
	//-- SE AGREGA EL REGISTRO DESDE 0 CON ESTATUS 0
	private void insertaUsuario(String id,String users, String peso, String estatura,String dia,String mes,String ani,String sexo,String unidad,String status){
		//llamamos la clase y al base de datos... con permisos de escritura
		DatabaseHelper databaseHelper = new DatabaseHelper(this);
		// SQLiteDatabase.insert returns -1 on failure, such as a duplicate id, without throwing,
		// so a failed insert goes unnoticed.
		SQLiteDatabase db = databaseHelper.getWritableDatabase();
		//jalamos los datos para la insercion 
		ContentValues cv = new ContentValues();
		cv.put("id", id);
		cv.put("user", users);
		cv.put("peso", peso);
		cv.put("estatura", estatura);	
		cv.put("dia", dia);
		cv.put("mes", mes);
		cv.put("ani", ani);
		cv.put("sexo", sexo);
		cv.put("unidad", unidad);
		cv.put("status", status);
		//insertamos los datos
		db.insert("usuariosIMC", "id", cv);
		//cerramos la base de datos
        db.close();		
	}
	//-- Metodo onOpciones
	//-- Este metodo abrira el activity donde se mostraran las opciones a realizar
	public void onOpciones(View botton){
		Intent myIntent = new Intent();
		myIntent.setComponent(new ComponentName(perfilC.this, OpcionesC.class));
		startActivity(myIntent);
	
	}
	//-- Metodo onFull
	//-- Este metodo abrira el activity donde se muestra las caracteristicas de la version Completa
	public void onFull(View botton){
		Intent myIntent = new Intent();
		myIntent.setComponent(new ComponentName(perfilC.this, CaracteristicasFullC.class));
		startActivity(myIntent);
	
	}
	//Metodo que se activa al destruir la actividad
    @Override
	protected void onDestroy() {
		super.onDestroy();
	}
	//-- Metodo que se activa cuando se regresa a la actividad
	@Override
	protected void onResume() {
		//validamos los usuarios y le agregamos un nombre en el caso de encontrar registro
		validandoUser1();
		// Refreshing on every resume lets a name saved on another screen show up after returning.
		// On first start it also runs in onCreate, so it runs twice.
		super.onResume();
	}	
}
