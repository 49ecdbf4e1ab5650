/*
 * Runs the app's screens under Robolectric with the Parse server stopped and checks that each
 * feature reports the failure instead of going on. Device registration shows "FALLO", a vote from
 * a logged-in user reuses the steps from VotoTest, and both ranking screens warn and leave their
 * list without an adapter. The server is stopped once before every test and started again after
 * all of them, so all three tests share that state.
 */
package es.telsalor.rutadelatapahovera;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Con el servidor Parse parado: registro del dispositivo, voto y rankings avisan del fallo. */
@RunWith(RobolectricTestRunner.class)
public class ServidorCaidoTest {

	private static final String NO_RESPONDE = "El Servidor no responde en estos momentos";

	@BeforeClass
	public static void pararServidor() throws Exception {
		Servidor.parar();
	}

	@AfterClass
	public static void arrancarServidor() throws Exception {
		// Started again so that later test classes find the server running.
		Servidor.arrancar();
	}

	@Test
	public void registrarElDispositivoFalla() {
		MainActivity main = Pasos.menuPrincipal();
		main.findViewById(R.id.bRegistrarDispositivo).performClick();
		Pasos.esperarAviso("FALLO");
	}

	@Test
	public void votarAvisaDeQueElServidorNoResponde() {
		VotoTest.votar(VotoTest.tapaConLogin(), 4, 3);
		Pasos.esperarAviso(NO_RESPONDE);
	}

	@Test
	public void losRankingsAvisanYNoMuestranLista() {
		TapasRanking tapas = Robolectric.buildActivity(TapasRanking.class).setup().get();
		Pasos.esperarAviso(NO_RESPONDE);
		// A null adapter means the ranking list was never filled.
		assertEquals(null, ((ListView) tapas.findViewById(R.id.lvTapasRanking)).getAdapter());

		// Clears the toast left by the tapas ranking, so that toast is not counted again for the
		// establishments screen.
		ShadowToast.reset();
		EstablecimientosRanking establecimientos = Robolectric.buildActivity(EstablecimientosRanking.class).setup().get();
		Pasos.esperarAviso(NO_RESPONDE);
		assertEquals(null, ((ListView) establecimientos.findViewById(R.id.lvEstablecimientosRanking)).getAdapter());
	}
}
