package es.telsalor.rutadelatapahovera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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
		Robolectric.buildActivity(PantallaDeInicio.class, lanzador).setup();
		Thread.sleep(2000);
		assertNull(shadowOf(app).getNextStartedActivity());
		Thread.sleep(1500);

		Intent principal = shadowOf(app).getNextStartedActivity();
		assertEquals("es.telsalor.rutadelatapahovera.PRINCIPAL", principal.getAction());
		assertEquals(MainActivity.class.getName(),
				app.getPackageManager().resolveActivity(principal, 0).activityInfo.name);
		Robolectric.buildActivity(MainActivity.class, principal).setup();
	}
}
