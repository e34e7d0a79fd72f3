/*
 * Sets up the SQLite file dbIdioma.db at schema version 1 with a single table, tabIdioma, whose
 * four columns id, idioma, status and vacio are all TEXT. The public constants name those columns,
 * and the helper creates the table the first time the database is opened.
 */
package com.fentelin.blogspot.corazonfree;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class BaseDatosIdioma extends SQLiteOpenHelper { 
	 
    //Creamos todas las columnas para la tabla
    public static final String ID = "id";
	public static final String IDIOMA ="idioma";
	public static final String STATUS ="status";
	public static final String VACIO ="vacio";
	private static final String DATABASE_NAME = "dbIdioma.db";

	
	//Constructor para crear la BD
	public BaseDatosIdioma(Context context) {
	  super(context, DATABASE_NAME, null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE tabIdioma (id TEXT, idioma TEXT, status TEXT, vacio TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		 Log.w("tabIdioma","Upgrading database, which will destroy all old data");
		 // An upgrade drops the table before onCreate rebuilds it, so every stored row is lost.
		 db.execSQL("DROP TABLE IF EXISTS tabIdioma");
	    onCreate(db);
	}	
}
