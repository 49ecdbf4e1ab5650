package es.telsalor.rutadelatapahovera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.ListView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** Pasos comunes de los tests: seguir las pantallas que abre la app y esperar a sus tareas. */
final class Pasos {

	private Pasos() {
	}

	/** Abre, como lo haría Android, la actividad que la pantalla dada acaba de lanzar. */
	static <T extends Activity> T siguiente(Activity desde, Class<T> clase) {
		Intent i = shadowOf(desde).getNextStartedActivity();
		assertEquals(clase.getName(), i.getComponent().getClassName());
		return Robolectric.buildActivity(clase, i).setup().get();
	}

	/** Menú principal ya abierto, con su primer uso hecho. */
	static MainActivity menuPrincipal() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** Ejecuta SQL en la base de datos local; devuelve la primera columna de la primera fila, si la hay. */
	static String local(Context contexto, String sql) {
		SQLiteDatabase db = new SQliteHandler(contexto, "dbRutaTapa", null, SQliteHandler.DBVERSION).getWritableDatabase();
		Cursor c = db.rawQuery(sql, null);
		String s = c.moveToFirst() ? c.getString(0) : null;
		c.close();
		db.close();
		return s;
	}

	/** Deja el dispositivo sin red: todas sus interfaces desconectadas. */
	static void sinRed(Context contexto) {
		ShadowConnectivityManager cm = shadowOf((ConnectivityManager) contexto.getSystemService(Context.CONNECTIVITY_SERVICE));
		for (int tipo : new int[] {ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
			NetworkInfo red = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, tipo, 0, false, NetworkInfo.State.DISCONNECTED);
			cm.setNetworkInfo(tipo, red);
			cm.setActiveNetworkInfo(red);
		}
	}

	/** Deja correr el hilo principal un rato, como el tiempo que tarda una persona en su siguiente paso. */
	static void dejarCorrer(long ms) {
		long fin = System.currentTimeMillis() + ms;
		esperar(() -> System.currentTimeMillis() >= fin);
	}

	/** Pulsa la fila dada de una lista, como un toque del usuario. */
	static void pulsarFila(ListView lv, int posicion) {
		lv.performItemClick(lv.getAdapter().getView(posicion, null, lv), posicion, lv.getAdapter().getItemId(posicion));
	}

	/** Espera el aviso (Toast) que empieza por el texto dado. */
	static void esperarAviso(String inicio) {
		esperar(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith(inicio));
	}

	/**
	 * Deja correr el hilo principal hasta que se cumpla la condición (tareas en segundo plano y Parse).
	 * Con el servidor parado, Parse reintenta 4 veces con esperas de 1-2, 2-4, 4-8 y 8-16 s.
	 */
	static void esperar(BooleanSupplier condicion) {
		long fin = System.currentTimeMillis() + 60000;
		while (System.currentTimeMillis() < fin) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condicion.getAsBoolean()) {
				return;
			}
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
		fail("La condición no se cumplió a tiempo");
	}
}
