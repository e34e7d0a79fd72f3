/*
 * Drives the entry screen DatosB_C and the tab screen DatosC against real SQLite tables. The entry
 * tests seed a profile in kilograms, type into the form and tap its buttons, then check the stored
 * rows and which screen comes next; an empty field must store nothing. The tab tests swap
 * Robolectric's tab shadows for empty ones so the framework's tab code runs. They check the five
 * tabs, the screen behind the first and last tab, and that the ad banner shows only with a
 * connected network.
 */
package com.fentelin.blogspot.corazonfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityGroup;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowViewGroup;

public class DatosTest extends AppTest {

	/**
	 * Today as "d|m|yyyy" with no zero padding; Calendar months start at 0, hence the + 1.
	 */
	private static String hoy() {
		Calendar c = Calendar.getInstance();
		return c.get(Calendar.DAY_OF_MONTH) + "|" + (c.get(Calendar.MONTH) + 1) + "|" + c.get(Calendar.YEAR);
	}

	@Test
	public void recordingAWeightStoresItAndRebuildsTheTabs() {
		perfil("Ana", "60", "1.65", "1990", "1", "1");
		DatosB_C datos = start(DatosB_C.class);
		// The profile's unidad "1" makes the unit label read kilograms.
		assertEquals("Kilogramos", texto(datos, R.id.unidadAdd));
		View fecha = datos.findViewById(R.id.LayoutPesoFecha);
		assertEquals(View.GONE, fecha.getVisibility());
		// The date fields stay hidden until cambiarFecha shows them; the day written next replaces
		// today's day, while month and year stay today's.
		tap(datos, R.string.cambiarFecha);
		assertEquals(View.VISIBLE, fecha.getVisibility());
		escribe(datos, R.id.EditPesoDia, "9");
		escribe(datos, R.id.newPeso, "61.2");
		tap(datos, R.string.agregarPeso);

		String[] hoy = hoy().split("\\|");
		assertEquals(Arrays.asList("61.2|9|" + hoy[1] + "|" + hoy[2] + "|Kilogramos"),
				filas(new BaseDatosPeso(datos), "pesosIMC", "peso|dia|mes|ani|unidad"));
		// A weight entry starts Refresca, which starts DatosC and finishes at once.
		Refresca refresca = siguiente(datos, Refresca.class);
		assertTrue(refresca.isFinishing());
		assertEquals(DatosC.class.getName(), shadowOf(refresca).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void recordingABloodPressureReadingStoresItAndConfirms() {
		perfil("Ana", "60", "1.65", "1990", "1", "1");
		DatosB_C datos = start(DatosB_C.class);
		View fecha = datos.findViewById(R.id.LayoutFecha);
		View hora = datos.findViewById(R.id.LayoutHora);
		// Called directly with a null view; one call shows both the date and time rows, and the
		// second call at the end hides them again.
		datos.onFechita(null);
		assertEquals(View.VISIBLE, fecha.getVisibility());
		assertEquals(View.VISIBLE, hora.getVisibility());
		escribe(datos, R.id.editSys, "120");
		escribe(datos, R.id.editDiast, "80");
		escribe(datos, R.id.editFrecu, "70");
		escribe(datos, R.id.editHora, "8");
		escribe(datos, R.id.editMin, "5");
		tap(datos, R.string.agregarPresion);

		// Only hour and minute were typed, so the reading keeps today's date and stores "8" and
		// "5" as written.
		assertEquals(Arrays.asList("120|80|70|" + hoy() + "|8|5"),
				filas(new BaseDatosPRESION(datos), "presionT", "sys|diast|frecu|dia|mes|ani|hora|min"));
		// A pressure entry shows a confirmation dialog, and accepting it starts DatosC.
		assertEquals(datos.getString(R.string.textoConfirmaPresion), aceptar());
		assertEquals(DatosC.class.getName(), shadowOf(datos).getNextStartedActivity().getComponent().getClassName());

		datos.onFechita(null);
		assertEquals(View.GONE, fecha.getVisibility());
		assertEquals(View.GONE, hora.getVisibility());
	}

	@Test
	public void anEmptyFieldWarnsAndStoresNothing() {
		perfil("Ana", "60", "1.65", "1990", "1", "1");
		DatosB_C datos = start(DatosB_C.class);
		// With nothing typed, the weight button only warns.
		tap(datos, R.string.agregarPeso);
		assertEquals(datos.getString(R.string.peligro), ShadowToast.getTextOfLatestToast());
		// Reset so that the next check sees only the toast from the pressure tap, made with the
		// pulse still empty.
		ShadowToast.reset();
		escribe(datos, R.id.editSys, "120");
		escribe(datos, R.id.editDiast, "80");
		tap(datos, R.string.agregarPresion);
		assertEquals(datos.getString(R.string.peligro), ShadowToast.getTextOfLatestToast());
		assertEquals(Collections.emptyList(), filas(new BaseDatosPeso(datos), "pesosIMC", "peso"));
		assertEquals(Collections.emptyList(), filas(new BaseDatosPRESION(datos), "presionT", "sys"));
		// Neither tap may have started a screen.
		assertEquals(null, shadowOf(datos).getNextStartedActivity());
	}

	/** Empty shadows in place of Robolectric's, so that the real tab code runs. */
	@Implements(TabActivity.class) public static class RealTabActivity extends ShadowActivity {}
	@Implements(ActivityGroup.class) public static class RealActivityGroup extends ShadowActivity {}
	@Implements(TabHost.class) public static class RealTabHost extends ShadowViewGroup {}
	@Implements(TabHost.TabSpec.class) public static class RealTabSpec {}
	/**
	 * isInAndroidSdk = false lets the shadow name its class by string; the method answers false
	 * for every intent, so no tab's Intent counts as an SDK sandbox activity.
	 */
	@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
	public static class NoSandbox {
		@Implementation
		protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
			return false;
		}
	}

	@Test
	@Config(shadows = {RealTabActivity.class, RealActivityGroup.class, RealTabHost.class, RealTabSpec.class, NoSandbox.class})
	public void theTabsAndTheBanner() {
		perfil("Ana", "60", "1.65", "1990", "1", "1");
		DatosC datos = start(DatosC.class);
		TabHost tabs = datos.getTabHost();
		// Tab 0 is open at start and hosts DatosB_C.
		assertEquals(0, tabs.getCurrentTab());
		assertEquals(DatosB_C.class, datos.getLocalActivityManager().getCurrentActivity().getClass());
		String[] etiquetas = new String[5];
		for (int i = 0; i < 5; i++) {
			View indicador = tabs.getTabWidget().getChildTabViewAt(i);
			etiquetas[i] = ((TextView) indicador.findViewById(android.R.id.title)).getText().toString();
			assertTrue(((ImageView) indicador.findViewById(android.R.id.icon)).getDrawable() != null);
		}
		// Two tabs share the label "Lista", and every tab must also carry an icon.
		assertEquals(Arrays.asList("Nuevo", "Lista", "Lista", "Gráficas", "Resultados"), Arrays.asList(etiquetas));
		// Index 4, the last tab, hosts DatosA_C.
		tabs.setCurrentTab(4);
		assertEquals(DatosA_C.class, datos.getLocalActivityManager().getCurrentActivity().getClass());

		LinearLayout anuncios = datos.findViewById(R.id.layoutAds2);
		assertEquals(View.VISIBLE, anuncios.getVisibility());
		// Online, the banner layout holds an AdView as its first child.
		assertEquals(AdView.class, anuncios.getChildAt(0).getClass());
	}

	@Test
	@Config(shadows = {RealTabActivity.class, RealActivityGroup.class, RealTabHost.class, RealTabSpec.class, NoSandbox.class})
	public void offlineTheBannerAndItsSpacerAreHidden() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Both Wi-Fi and mobile are reported disconnected, and this is set before start so the
		// screen is built offline.
		for (int tipo : new int[] {ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE}) {
			shadowOf(cm).setNetworkInfo(tipo, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
					tipo, 0, true, NetworkInfo.State.DISCONNECTED));
		}
		perfil("Ana", "60", "1.65", "1990", "1", "1");
		DatosC datos = start(DatosC.class);
		assertEquals(View.GONE, datos.findViewById(R.id.layoutAds2).getVisibility());
		// Offline hides the spacer under the banner as well, not only the banner.
		assertEquals(View.GONE, datos.findViewById(R.id.layoutAdsEspacio).getVisibility());
	}
}
