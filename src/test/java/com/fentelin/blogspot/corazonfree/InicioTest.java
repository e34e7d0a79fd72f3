/*
 * Resolves the manifest's launcher activity for the app's package and starts it with that Intent,
 * as the system would. It checks that the screen is perfilC, with its title text, typeface and a
 * 1500 ms slide animation, and the new-user entry. It also checks that the Opciones and Full
 * buttons start OpcionesC and CaracteristicasFullC.
 */
package com.fentelin.blogspot.corazonfree;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTypeface;

public class InicioTest extends AppTest {

	/** The start: the launcher of the manifest opens the profile screen. */
	@Test
	public void launcherOpensProfileScreen() throws Exception {
		String paquete = RuntimeEnvironment.getApplication().getPackageName();
		// setPackage keeps resolution inside this app, so no other launcher activity can be
		// picked.
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(paquete);
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
		main.setClassName(paquete, info.activityInfo.name);
		// The class is loaded by the resolved name, so the test follows whatever the manifest
		// declares rather than a fixed class.
		Activity a = Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), main)
				.setup().get();

		assertEquals(perfilC.class, a.getClass());
		TextView titulo = a.findViewById(R.id.titulo);
		assertEquals("PesoPresion", titulo.getText().toString());
		// Read through the typeface's Robolectric shadow, which records the font it was created
		// from.
		assertEquals("urania.ttf", ((ShadowTypeface) Shadow.extract(titulo.getTypeface())).getFontDescription().getFamilyName());
		// get(0) reads the first animation started on that layout.
		Animation animacion = shadowOf((View) a.findViewById(R.id.linearLayout5)).getAnimations().get(0);
		assertEquals(TranslateAnimation.class, animacion.getClass());
		assertEquals(1500, animacion.getDuration());
		assertEquals(a.getString(R.string.nuevoUsuario), texto(a, R.id.user1));

		tap(a, R.string.btnOpciones);
		assertEquals(OpcionesC.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		tap(a, R.string.btnFull);
		assertEquals(CaracteristicasFullC.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}
}
