/*
 * Starts DatosC again, so that every tab is rebuilt from the database, and then removes itself.
 */
package com.fentelin.blogspot.corazonfree;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Reopens DatosC, so that every tab is built again from the database, and closes. It has no
 * layout.
 */
public class Refresca extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startActivity(new Intent(this, DatosC.class));
		// Finishing leaves only the new DatosC, so Back does not return to this empty screen.
		finish();
	}
}
