/*
 * Starts the splash screen through the launcher intent and polls until it launches the next
 * screen. It checks that at least 3000 ms have passed, that the action resolves to MainActivity,
 * and that MainActivity starts with that intent.
 */
package es.telsalor.rutadelatapahovera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Trabajo 1: el lanzador muestra la portada 3 s y abre MainActivity por la acción PRINCIPAL. */
@RunWith(RobolectricTestRunner.class)
public class InicioTest {

	@Test
	public void laPortadaAbreElMenuPrincipalTrasTresSegundos() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent lanzador = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		long inicio = System.nanoTime();
		Robolectric.buildActivity(PantallaDeInicio.class, lanzador).setup();
		Intent principal;
		// Gives up after 500 polls of 20 ms, about 10 s, leaving principal null.
		for (int i = 0; (principal = shadowOf(app).getNextStartedActivity()) == null && i < 500; i++) {
			Thread.sleep(20);
		}
		// Converts the nanoTime difference to milliseconds.
		assertTrue((System.nanoTime() - inicio) / 1000000 >= 3000);
		assertEquals("es.telsalor.rutadelatapahovera.PRINCIPAL", principal.getAction());
		assertEquals(MainActivity.class.getName(),
				app.getPackageManager().resolveActivity(principal, 0).activityInfo.name);
		Robolectric.buildActivity(MainActivity.class, principal).setup();
	}
}
