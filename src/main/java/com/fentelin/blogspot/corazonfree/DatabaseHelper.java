/*
 * Sets up the SQLite file IMCusuarios.db at schema version 1 with one table, usuariosIMC, for a
 * user profile. The profile holds name, weight, height, a day, month and year, sex, unit system
 * and status, all stored as TEXT. The constants name its columns for queries. An upgrade drops the
 * table and recreates it empty.
 */
package com.fentelin.blogspot.corazonfree;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DatabaseHelper extends SQLiteOpenHelper { 
	 
    //Creamos todas las columnas para la tabla
    public static final String ID = "id";
	public static final String USER ="user";
	public static final String PESO ="peso";
	public static final String ESTATURA ="estatura";
	public static final String DIA ="dia";
	public static final String MES ="mes";
	public static final String ANI ="ani";
	public static final String SEXO ="sexo";
	public static final String UNIDAD ="unidad";
	public static final String STATUS ="status";
	private static final String DATABASE_NAME = "IMCusuarios.db";

	//Constructor para crear la BD
	public DatabaseHelper(Context context) {
	  super(context, DATABASE_NAME, null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// sexo and unidad hold codes as text; DatosA_C parses them with Integer.parseInt and acts
		// only on 0 or 1.
		db.execSQL("CREATE TABLE usuariosIMC (id TEXT, user TEXT, peso TEXT, estatura TEXT, dia TEXT, mes TEXT, ani TEXT, sexo TEXT, unidad TEXT, status TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		 Log.w("usuariosIMC","Upgrading database, which will destroy all old data");
		 db.execSQL("DROP TABLE IF EXISTS usuariosIMC");
	    onCreate(db);
	}


}
