/*
 * Tests the main menu. On first use it creates and fills the local database and shows a welcome
 * dialog exactly once. The tests also check sharing the app through a chooser, and an information
 * panel that opens, launches a mail chooser and closes again.
 */
package es.telsalor.rutadelatapahovera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Trabajos 2, 9 y 10: primer uso, compartir la app, información y contacto. */
@RunWith(RobolectricTestRunner.class)
public class MenuPrincipalTest {

	@Test
	public void elPrimerUsoCreaLaBaseDeDatosYDaLaBienvenidaUnaVez() {
		MainActivity main = Pasos.menuPrincipal();
		// Only the first launch, with an empty local database, shows the welcome dialog.
		AlertDialog bienvenida = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(bienvenida);
		assertTrue(shadowOf(bienvenida).getTitle().toString().startsWith("Ruta de la Tapa"));

		// First use loads 33 establishments and 64 tapas.
		assertEquals("33", Pasos.local(main, "SELECT count(*) FROM restaurantes"));
		assertEquals("64", Pasos.local(main, "SELECT count(*) FROM tapas"));
		assertEquals("1", Pasos.local(main, "SELECT valor FROM constantes WHERE _id=4"));
		// The local user row starts inactive.
		assertEquals("0", Pasos.local(main, "SELECT activo FROM usuario WHERE _id=1"));

		// The database persists within the test, so the second launch must show no dialog at all.
		ShadowAlertDialog.reset();
		Pasos.menuPrincipal();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void compartirLaAppAbreUnSelectorConSuTexto() {
		MainActivity main = Pasos.menuPrincipal();
		main.findViewById(R.id.bCompartirR).performClick();
		// Sharing launches a chooser whose EXTRA_INTENT carries the text.
		Intent elegir = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, elegir.getAction());
		Intent compartir = elegir.getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(compartir.getStringExtra(Intent.EXTRA_TEXT).startsWith("Estoy usando la aplicaci\u00f3n de la Ruta de la Tapa"));
	}

	@Test
	public void elPanelDeInformacionSeMuestraEscribeYSeCierra() {
		MainActivity main = Pasos.menuPrincipal();
		View panel = main.findViewById(R.id.bertojose);
		// The panel starts hidden.
		assertEquals(View.GONE, panel.getVisibility());
		main.findViewById(R.id.bInfo).performClick();
		assertEquals(View.VISIBLE, panel.getVisibility());

		main.findViewById(R.id.bCorreo).performClick();
		// The mail button also goes through a chooser, and the recipient sits in the wrapped
		// intent's EXTRA_EMAIL array.
		Intent correo = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("info@contacto.example", correo.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

		main.findViewById(R.id.bCerrar).performClick();
		// The close button hides the panel again.
		assertEquals(View.GONE, panel.getVisibility());
	}
}
