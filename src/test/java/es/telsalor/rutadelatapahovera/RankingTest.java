/*
 * Tests the ranking menu and the two rankings. Without a network, the ranking asks for a
 * connection and opens nothing. With the server, vote totals are written through REST, then the
 * tests open the ranking lists. They wait for the asynchronous load and check the order of the
 * rows, the values copied into the local database, and the toast shown for a tapped row.
 */
package es.telsalor.rutadelatapahovera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Trabajos 15 a 17: el menú de rankings y los rankings de tapas y establecimientos. */
@RunWith(RobolectricTestRunner.class)
public class RankingTest {

	@Test
	public void sinRedElRankingPideConexion() {
		MainActivity main = Pasos.menuPrincipal();
		// The network is cut before the tap so that the connectivity check fails.
		Pasos.sinRed(main);
		main.findViewById(R.id.bRanking).performClick();
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()
				.startsWith("Para consultar el Ranking de Tapas y Establecimientos necesita conexi\u00f3n"));
		// No screen is started when there is no connection.
		assertEquals(null, shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void elRankingDeTapasOrdenaPorNotaYLuegoPorVotos() throws Exception {
		// Tapa 1: 3 votos que suman 27 (nota 9); tapa 2: un voto de 10 (nota 10)
		Servidor.rest("PUT", "classes/Tapas/SRfUeIvQCB", "{\"numeroVotos\":3,\"sumaVotos\":27}");
		Servidor.rest("PUT", "classes/Tapas/i0bWXqmpAk", "{\"numeroVotos\":1,\"sumaVotos\":10}");
		Ranking ranking = abrirRanking();
		ranking.findViewById(R.id.bRTapas).performClick();
		TapasRanking tapas = Pasos.siguiente(ranking, TapasRanking.class);
		ListView lv = tapas.findViewById(R.id.lvTapasRanking);
		// The adapter is only set once the server data has loaded.
		Pasos.esperar(() -> lv.getAdapter() != null);

		assertEquals(64, lv.getAdapter().getCount());
		// The grade of 10 ranks above the grade of 9, so ids 2 and then 1 head the list.
		assertEquals(2, lv.getAdapter().getItemId(0));
		assertEquals(1, lv.getAdapter().getItemId(1));
		// Loading the ranking also stores the vote count and average in the local tapas table.
		assertEquals("3 9.0", Pasos.local(tapas, "SELECT num_votos || ' ' || media FROM tapas WHERE _idTapa=1"));
		assertEquals("Nota: 10.0", CatalogoTest.texto(lv.getAdapter().getView(0, null, lv), R.id.tvItem3));

		Pasos.pulsarFila(lv, 1);
		// Tapping a row shows a toast whose lines give the names, the vote count and the grade.
		assertEquals("Antrajos\nAgora\nNumero de votos:3\nNota: 9.0", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void elRankingDeEstablecimientosOrdenaPorNotaYLuegoPorVotos() throws Exception {
		// Restaurante 1: 3 votos que suman 27 (nota 9); restaurante 2: un voto de 10 (nota 10)
		Servidor.rest("PUT", "classes/Restaurantes/KOyWE6OMUx", "{\"numeroVotos\":3,\"sumaVotos\":27}");
		Servidor.rest("PUT", "classes/Restaurantes/OEoZCi8WWS", "{\"numeroVotos\":1,\"sumaVotos\":10}");
		Ranking ranking = abrirRanking();
		ranking.findViewById(R.id.bRRestaurantes).performClick();
		EstablecimientosRanking establecimientos = Pasos.siguiente(ranking, EstablecimientosRanking.class);
		ListView lv = establecimientos.findViewById(R.id.lvEstablecimientosRanking);
		// The list fills asynchronously, so the test waits for the adapter before reading it.
		Pasos.esperar(() -> lv.getAdapter() != null);

		// Every one of the 33 establishments is listed, even those without votes.
		assertEquals(33, lv.getAdapter().getCount());
		assertEquals(2, lv.getAdapter().getItemId(0));
		assertEquals(1, lv.getAdapter().getItemId(1));
		// The establishment's vote count and average are also copied into the local restaurantes
		// table.
		assertEquals("3 9.0", Pasos.local(establecimientos, "SELECT num_votos || ' ' || media FROM restaurantes WHERE _idRestaurante=1"));

		Pasos.pulsarFila(lv, 1);
		assertEquals("Agora\nNumero de votos:3\nNota: 9.0", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Opens the ranking menu from a fresh main menu.
	 */
	private static Ranking abrirRanking() {
		MainActivity main = Pasos.menuPrincipal();
		main.findViewById(R.id.bRanking).performClick();
		return Pasos.siguiente(main, Ranking.class);
	}
}
