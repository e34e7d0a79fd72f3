package com.fentelin.blogspot.corazonfree;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * Removes every pesosIMC row with id '1' in a single statement.
 */
public class DeleteC extends Activity {
	
	private TextView statusDelete;
	private String EstadoBorrado;
	private Button btnDelete;
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.delete);
		
		statusDelete= (TextView) this.findViewById(R.id.txtDeleteStatus);
		btnDelete= (Button) this.findViewById(R.id.delete);
		
		Resources res =getResources(); 
		EstadoBorrado=res.getString(R.string.StadoDelete);
		
	}
	
	
	// Metodo asociado a boton de redirrecionar
	public void onClickDelRedresa(View botton) {
		// Go to next screen (ejemplo)
		Intent intent1 = new Intent();
		// Returns to DatosC and closes this screen.
		intent1.setComponent(new ComponentName(this,DatosC.class));
		startActivity(intent1);
		finish();	// Cerrar Activity
	}
	
	// Metodo asociado a boton de borrar
	public void onClickDelete(View botton) {
		
		deletePeso();
		statusDelete.setText(""+EstadoBorrado);
		// Hiding the button stops a second tap from running the delete again.
		btnDelete.setVisibility(View.GONE);
		
	}
	
	// Borrar registros
	private void deletePeso()
	{
		BaseDatosPeso databaseHelper = new BaseDatosPeso(this);
		SQLiteDatabase db = databaseHelper.getWritableDatabase();
			
		
		// id is matched as the text '1', the same value the list screens query.
		String query = "DELETE FROM pesosIMC WHERE id='1' ";	
		db.execSQL(query);
			
		db.close();	// Close database connection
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
