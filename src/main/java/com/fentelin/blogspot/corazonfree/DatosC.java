/*
 * Builds the main tab screen, with an ad banner above the tabs. When no Wi-Fi or mobile network is
 * connected, the banner and its space are hidden; otherwise the frame gets bottom padding. Five
 * tabs each host an activity: DatosB_C for data entry, DatosF_C, DatosD_C for the weight list,
 * DatosC_C for the charts, and DatosA_C. The pause, resume and destroy lifecycle calls are passed
 * on to the banner.
 */
package com.fentelin.blogspot.corazonfree;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class DatosC extends TabActivity {

	private FrameLayout AdsEspacio;
	private AdView adView;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE); //sin barra de titulo
		setContentView(R.layout.datos);

		//inicio anuncios para Admob
		String idAdmob = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

		adView = new AdView(this);
		adView.setAdUnitId(idAdmob);
		adView.setAdSize(AdSize.BANNER);
		//fin anuncios para Admob

		LinearLayout layout = (LinearLayout) findViewById(R.id.layoutAds2);
		// The banner is added and asked to load before the connectivity check, so a load is
		// requested in both cases.
		layout.addView(adView);

		AdRequest adRequest = new AdRequest.Builder()
		.build();
		adView.loadAd(adRequest);

		LinearLayout layoutMarco = (LinearLayout)  findViewById(R.id.layoutmarco);
		AdsEspacio = (FrameLayout) findViewById(R.id.layoutAdsEspacio);

		// When connected, the frame gets an 80-pixel bottom padding (setPadding uses pixels). When
		// not connected, both ad containers are set to GONE.
		if(CheckInternet()) {

			int heightLayoutMarco = layoutMarco.getHeight();
			layoutMarco.setPadding(0,0,0,80);
		}else{
			AdsEspacio.setVisibility(View.GONE);
			layout.setVisibility(View.GONE);
		}

		Resources res = getResources();
		TabHost tabHost = getTabHost();
		String txtTab1 = res.getString(R.string.tabtxt1); String txtTab2 = res.getString(R.string.tabtxt2);
		String txtTab3 = res.getString(R.string.tabtxt3); String txtTab4 = res.getString(R.string.tabtxt4);
		// Tab 1
		Intent intent = new Intent().setClass(this, DatosB_C.class);
		TabHost.TabSpec spec = tabHost.newTabSpec("artists").setIndicator(txtTab1,
				res.getDrawable(R.drawable.tab_a))
				.setContent(intent);
		tabHost.addTab(spec);

		// Tab 2
		intent = new Intent().setClass(this, DatosF_C.class);
		spec = tabHost.newTabSpec("datos").setIndicator(txtTab4,
				res.getDrawable(R.drawable.tab_f))
				.setContent(intent);
		tabHost.addTab(spec);

		// Tab 3
		intent = new Intent().setClass(this, DatosD_C.class);
		spec = tabHost.newTabSpec("datos").setIndicator(txtTab4,
				res.getDrawable(R.drawable.tab_d))
				.setContent(intent);
		tabHost.addTab(spec);

		// Tab 4
		intent = new Intent().setClass(this, DatosC_C.class);
		spec = tabHost.newTabSpec("songs").setIndicator(txtTab3,
				res.getDrawable(R.drawable.tab_c))
				.setContent(intent);
		tabHost.addTab(spec);

		// Tab 5
		intent = new Intent().setClass(this, DatosA_C.class);
		spec = tabHost.newTabSpec("albums").setIndicator(txtTab2,
				res.getDrawable(R.drawable.tab_b))
				.setContent(intent);
		tabHost.addTab(spec);

		// Opens on the first tab, the DatosB_C entry screen.
		tabHost.setCurrentTab(0);

	}
	/**
	 * Returns true if either Wi-Fi or mobile is connected. The null checks cover devices where
	 * getNetworkInfo has no network of that type.
	 */
	public boolean CheckInternet() {
		ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		// Revisa estado de Internet
		NetworkInfo wifi = connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		NetworkInfo mobile = connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		if((wifi != null && wifi.isConnected())||(mobile != null && mobile.isConnected())){return true;}return false;
	}

	/**
	 * The banner is paused before super.onPause, resumed after super.onResume and destroyed before
	 * super.onDestroy.
	 */
	@Override 
	public void onPause() { adView.pause();super.onPause();}
	@Override public void onResume() {super.onResume(); adView.resume();}
	@Override public void onDestroy() {adView.destroy();super.onDestroy();}

}
