/*
 * Shows the caracteristicasfull layout without a title bar and offers one action that opens the
 * store page of the com.fentelin.blogspot.corazon package.
 */
package com.fentelin.blogspot.corazonfree;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

public class CaracteristicasFullC extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must come before setContentView, because requesting a window feature after the
		// content is set throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.caracteristicasfull);

	}

	public void onClickURL(View  botton) { 
		Uri uri = Uri.parse("market://details?id=com.fentelin.blogspot.corazon");
	    Intent it = new Intent(Intent.ACTION_VIEW, uri);
	    startActivity(it);
	  }

	protected void onDestroy() {
		super.onDestroy();

	}

	protected void onResume() {
		super.onResume();

	}




}
