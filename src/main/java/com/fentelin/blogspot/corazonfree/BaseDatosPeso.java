/*
 * Sets up the SQLite file IMCpeso.db at schema version 1 with one table, pesosIMC, a log of
 * weights with the day, month and year, the unit and a status, all stored as TEXT. The constants
 * name its columns. An upgrade drops the table and recreates it empty.
 */
package com.fentelin.blogspot.corazonfree;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class BaseDatosPeso extends SQLiteOpenHelper { 
	 
    //Creamos todas las columnas para la tabla
    public static final String ID = "id";
	public static final String USER ="user";
	public static final String PESO ="peso";
	public static final String DIA ="dia";
	public static final String MES ="mes";
	public static final String ANI ="ani";
	public static final String UNIDAD ="unidad";
	public static final String STATUS ="status";
	private static final String DATABASE_NAME = "IMCpeso.db";

	//Constructor para crear la BD
	public BaseDatosPeso(Context context) {
	  super(context, DATABASE_NAME, null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// No column is declared unique, so several entries can share an id; DatosA_C reads every
		// row with id "1" and keeps the latest by date.
		db.execSQL("CREATE TABLE pesosIMC (id TEXT, user TEXT, peso TEXT, dia TEXT, mes TEXT, ani TEXT, unidad TEXT, status TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		 Log.w("pesosIMC","Upgrading database, which will destroy all old data");
		 db.execSQL("DROP TABLE IF EXISTS pesosIMC");
	    onCreate(db);
	}
}
