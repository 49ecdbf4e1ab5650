/*
 * Robolectric tests that walk through the local catalogue. They open the tapa list from the main
 * menu, then a tapa's detail and its full-screen photo, then share a tapa, then follow an
 * establishment to its own tapas, and finally go from the full-screen screen back to the detail.
 * Each step follows the intent that the previous screen launched, using Pasos.siguiente. The
 * static helpers at the end open a detail screen directly and read the text of a TextView.
 */
package es.telsalor.rutadelatapahovera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** Trabajos 3 a 8: el catálogo local de tapas y establecimientos. */
@RunWith(RobolectricTestRunner.class)
public class CatalogoTest {

	@Test
	public void laListaDeTapasMuestraLas64YAbreLaTapaPulsada() {
		MainActivity main = Pasos.menuPrincipal();
		main.findViewById(R.id.bTapas).performClick();
		Tapas tapas = Pasos.siguiente(main, Tapas.class);
		ListView lv = tapas.findViewById(R.id.listView);
		// 64 is the number of tapas in the local database after first use.
		assertEquals(64, lv.getAdapter().getCount());
		// With a null convertView a fresh row is inflated, and its three texts hold name, type and
		// establishment.
		View fila = lv.getAdapter().getView(2, null, lv);
		assertEquals("Olla de col", texto(fila, R.id.tvItem1));
		assertEquals("Tradicional", texto(fila, R.id.tvItem2));
		assertEquals("Restaurante Alcauz\u00f3n", texto(fila, R.id.tvItem3));
		// A non-null drawable shows that the image name resolved to a resource.
		assertTrue(((ImageView) fila.findViewById(R.id.ivItem)).getDrawable() != null);

		// pulsarFila passes the row's item id, so the detail screen opens the tapa shown at
		// position 2.
		Pasos.pulsarFila(lv, 2);
		DescripcionTapa tapa = Pasos.siguiente(tapas, DescripcionTapa.class);
		assertEquals("Olla de col", texto(tapa, R.id.tvNombreTapa));
		assertEquals("Restaurante Alcauz\u00f3n", texto(tapa, R.id.tvNombreRestaurante));
		assertTrue(texto(tapa, R.id.tvDescripcionTapa).startsWith("TAPA TRADICIONAL: Habichuelas"));

		// La foto a pantalla completa sale girada y se oculta al tocarla
		View foto = tapa.findViewById(R.id.fotoTapa);
		// Tapping the detail image makes the full-screen panel visible.
		tapa.findViewById(R.id.ivDescripcionTapa).performClick();
		assertEquals(View.VISIBLE, foto.getVisibility());
		BitmapDrawable original = (BitmapDrawable) ((ImageView) tapa.findViewById(R.id.ivDescripcionTapa)).getDrawable();
		BitmapDrawable girada = (BitmapDrawable) ((ImageView) tapa.findViewById(R.id.ivFotoTapaCompleta)).getDrawable();
		// Width and height are swapped, which shows the full-screen bitmap was turned a quarter
		// turn.
		assertEquals(original.getBitmap().getWidth(), girada.getBitmap().getHeight());
		assertEquals(original.getBitmap().getHeight(), girada.getBitmap().getWidth());
		tapa.findViewById(R.id.ivFotoTapaCompleta).performClick();
		assertEquals(View.GONE, foto.getVisibility());
	}

	@Test
	public void compartirUnaTapaGuardaSuFotoYAbreUnSelector() {
		// Here the id is passed as the String "7".
		DescripcionTapa tapa = abrirTapa("7");
		tapa.findViewById(R.id.bCompartirTapa).performClick();

		File foto = new File(Environment.getExternalStorageDirectory(), "Android/data/es.telsalor.rutadelatapahovera/shared.jpg");
		// A non-zero length shows that the photo was actually written to the shared file.
		assertTrue(foto.length() > 0);
		// The share screen launches a chooser, and the real share intent travels inside its
		// EXTRA_INTENT.
		Intent elegir = shadowOf(tapa).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, elegir.getAction());
		Intent compartir = elegir.getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(compartir.getStringExtra(Intent.EXTRA_TEXT).startsWith("Estoy comiendo Brandada de bacalao "));
		assertEquals(foto.getPath(), compartir.<Uri>getParcelableExtra(Intent.EXTRA_STREAM).getPath());
	}

	@Test
	public void unEstablecimientoMuestraSusDatosYSoloSusTapas() {
		MainActivity main = Pasos.menuPrincipal();
		main.findViewById(R.id.bRTapas).performClick();
		Establecimientos lista = Pasos.siguiente(main, Establecimientos.class);
		ListView lv = lista.findViewById(R.id.listView);
		// 33 is the number of establishments in the local database.
		assertEquals(33, lv.getAdapter().getCount());

		Pasos.pulsarFila(lv, 3);
		DescripcionEstablecimiento bar = Pasos.siguiente(lista, DescripcionEstablecimiento.class);
		assertEquals("La Bodeguica", texto(bar, R.id.tvNombreEstablecimiento));
		assertEquals("C/Antonio Beltr\u00e1n, 11", texto(bar, R.id.tvDireccionEstablecimiento));
		assertEquals("600000004", texto(bar, R.id.tvTelefonoEstablecimiento));
		assertTrue(((ImageView) bar.findViewById(R.id.ivFotoEstablecimiento)).getDrawable() != null);

		// The button sends the establishment id to Tapas, which filters its list by it.
		bar.findViewById(R.id.bTapasEstablecimiento).performClick();
		Tapas tapas = Pasos.siguiente(bar, Tapas.class);
		ListView suyas = tapas.findViewById(R.id.listView);
		// Only tapas 7 and 8 belong to the establishment at position 3, and the item ids are tapa
		// ids.
		assertEquals(2, suyas.getAdapter().getCount());
		assertEquals(7, suyas.getAdapter().getItemId(0));
		assertEquals(8, suyas.getAdapter().getItemId(1));
	}

	@Test
	public void laPantallaCompletaVuelveASuTapa() {
		// Unlike abrirTapa, this extra is an int.
		Intent i = new Intent(RuntimeEnvironment.getApplication(), PantallaCompletaTapa.class).putExtra("tapaSeleccionada", 12);
		PantallaCompletaTapa completa = Robolectric.buildActivity(PantallaCompletaTapa.class, i).setup().get();
		completa.findViewById(R.id.ivDescripcionTapa).performClick();
		// The full-screen screen closes itself and launches the detail of the same tapa.
		assertTrue(completa.isFinishing());
		DescripcionTapa tapa = Pasos.siguiente(completa, DescripcionTapa.class);
		assertEquals("San Jacobo de mel\u00f3n con jam\u00f3n con salsa romesco", texto(tapa, R.id.tvNombreTapa));
	}

	/**
	 * Builds the detail screen straight from an intent, skipping the list.
	 */
	static DescripcionTapa abrirTapa(String id) {
		Intent i = new Intent(RuntimeEnvironment.getApplication(), DescripcionTapa.class).putExtra("tapaSeleccionada", id);
		return Robolectric.buildActivity(DescripcionTapa.class, i).setup().get();
	}

	static String texto(Activity pantalla, int id) {
		// Searches the whole window, through the decor view, using the View overload.
		return texto(pantalla.getWindow().getDecorView(), id);
	}

	static String texto(View vista, int id) {
		return ((TextView) vista.findViewById(id)).getText().toString();
	}
}
