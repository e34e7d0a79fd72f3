/*
 * Sets up the SQLite file BDPresion.db at schema version 1 with one table, presionT, for pressure
 * readings. Each row holds systolic, diastolic and rate values, the day, month, year, hour and
 * minute of the reading, five spare columns and a status. The constants name those columns so
 * queries can list them. An upgrade drops the table and recreates it empty.
 */
package com.fentelin.blogspot.corazonfree;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class BaseDatosPRESION extends SQLiteOpenHelper { 
	 
    //Creamos todas las columnas para la tabla
    public static final String ID = "id";
	public static final String SYS ="sys";	
	public static final String DIAST ="diast";
	public static final String FRECU ="frecu";
	public static final String DIA ="dia";
	public static final String MES ="mes";
	public static final String ANI ="ani";
	public static final String HORA ="hora";
	public static final String MIN ="min";
	public static final String LIBRE1 ="libre1";
	public static final String LIBRE2 ="libre2";
	public static final String LIBRE3 ="libre3";
	public static final String LIBRE4 ="libre4";
	public static final String LIBRE5 ="libre5";
	public static final String STATUS ="status";
	private static final String DATABASE_NAME = "BDPresion.db";

	//Constructor para crear la BD
	public BaseDatosPRESION(Context context) {
	  super(context, DATABASE_NAME, null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Every column, numbers and dates included, is TEXT, so readers must parse the values and
		// cast month and day to integers to sort by date.
		db.execSQL("CREATE TABLE presionT (id TEXT, sys TEXT, diast TEXT, frecu TEXT, dia TEXT, mes TEXT, ani TEXT, hora TEXT, min TEXT, " +
				"libre1 TEXT, libre2 TEXT, libre3 TEXT, libre4 TEXT, libre5 TEXT, status TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		 Log.w("presionT","Upgrading database, which will destroy all old data");
		 // Dropping first lets onCreate run again on an empty schema, and all stored readings are
		 // lost.
		 db.execSQL("DROP TABLE IF EXISTS presionT");
	    onCreate(db);
	}
	
	
	
}
