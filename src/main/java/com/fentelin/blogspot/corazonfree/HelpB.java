/*
 * Shows the body-fat help layout full screen with no title bar.
 */
package com.fentelin.blogspot.corazonfree;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

/**
 * Explains the body-fat estimate that DatosA_C shows.
 */
public class HelpB extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, which is when the window features are fixed.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.helpb);
	}
}
