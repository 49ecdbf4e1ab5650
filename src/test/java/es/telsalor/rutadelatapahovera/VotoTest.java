package es.telsalor.rutadelatapahovera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Trabajo 14: votar una tapa desde su descripción, contra el servidor Parse de stubs/. */
@RunWith(RobolectricTestRunner.class)
public class VotoTest {

	// Tapa 5 (objectId 5MwEoD88Hl), del restaurante 3 (objectId LuP8y4wtzH)
	private static final String TAPA = "classes/Tapas/5MwEoD88Hl";
	private static final String RESTAURANTE = "classes/Restaurantes/LuP8y4wtzH";
	private static final String VOTACION = "classes/VotacionActiva/SelWKq4jYL";
	private static final String PUBLICO = "{\"ACL\":{\"*\":{\"read\":true,\"write\":true}}}";

	@Test
	public void unUsuarioConLoginVotaUnaTapaUnaSolaVez() throws Exception {
		DescripcionTapa tapa = CatalogoTest.abrirTapa("5");
		View panel = tapa.findViewById(R.id.animado);

		// Sin login: el diálogo ofrece entrar, y "Si" abre Login
		ShadowAlertDialog.reset();
		tapa.findViewById(R.id.bVotar).performClick();
		AlertDialog dialogo = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(dialogo).getMessage().toString().startsWith("Debe registrarse"));
		assertEquals(View.GONE, panel.getVisibility());
		dialogo.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Login login = Pasos.siguiente(tapa, Login.class);

		String email = "v" + System.nanoTime() + "@prueba.example";
		Servidor.rest("POST", "users", new JSONObject().put("username", email).put("password", "clave1")
				.put("email", email).put("array_votos", CuentasTest.sinVotos()).toString());
		Servidor.abrirEnlaceDeCorreo(email);
		login.findViewById(R.id.bLogin).performClick();
		((TextView) login.findViewById(R.id.etUsuarioLogin)).setText(email);
		((TextView) login.findViewById(R.id.etPassLogin)).setText("clave1");
		login.findViewById(R.id.bLoginVotar).performClick();
		Pasos.esperarAviso("Bienvenido");

		// Con login: panel de valoración, 4 estrellas a la tapa y 3 al servicio
		String tapaTras = sumar(votos(TAPA), 8), restauranteTras = sumar(votos(RESTAURANTE), 6);
		esperarVotacionActiva();
		votar(tapa, 4, 3);
		Pasos.esperarAviso("Tu votaci\u00f3n has sido registrada correctamente");
		Pasos.esperar(() -> votos(TAPA).equals(tapaTras) && votos(RESTAURANTE).equals(restauranteTras));
		String esperado = "0-0-0-0-1" + CuentasTest.sinVotos().substring(9);
		assertEquals("1 " + esperado, Pasos.local(tapa, "SELECT t.votado || ' ' || u.array_votos FROM tapas t, usuario u WHERE t._idTapa=5"));
		Pasos.esperar(() -> esperado.equals(arrayVotosEnServidor(email)));

		// La misma tapa otra vez: no se cuenta
		votar(tapa, 5, 5);
		Pasos.esperarAviso("Esta tapa ya ha sido vodata");
		Pasos.dejarCorrer(500);
		assertEquals(tapaTras, votos(TAPA));
		assertEquals(restauranteTras, votos(RESTAURANTE));
	}

	@Test
	public void conLaVotacionCerradaSoloAvisa() throws Exception {
		Servidor.rest("PUT", VOTACION, "{\"activa\":false}");
		try {
			DescripcionTapa tapa = tapaConLogin();
			String antes = votos(TAPA);
			esperarVotacionActiva();
			votar(tapa, 4, 3);
			Pasos.esperarAviso("AVISO: Esta funcionalidad s\u00f3lo estar\u00e1 disponible");
			assertEquals(antes, votos(TAPA));
		} finally {
			Servidor.rest("PUT", VOTACION, "{\"activa\":true}");
		}
	}

	@Test
	public void elVotoSoloSeDaPorRegistradoSiElServidorLoGuarda() throws Exception {
		String antes = votos(TAPA);
		// Sin la consulta de VotacionActiva (el objeto no se deja leer) no se vota
		Servidor.rest("PUT", VOTACION, "{\"ACL\":{}}");
		try {
			votar(tapaConLogin(), 4, 3);
			Pasos.esperarAviso("Tu votaci\u00f3n no ha sido registrada");
		} finally {
			Servidor.rest("PUT", VOTACION, PUBLICO);
		}

		// Si la tapa no se deja guardar, el voto queda incompleto y la tapa sin votar
		DescripcionTapa tapa = tapaConLogin();
		Servidor.rest("PUT", TAPA, "{\"ACL\":{\"*\":{\"read\":true}}}");
		try {
			esperarVotacionActiva();
			votar(tapa, 4, 3);
			Pasos.esperarAviso("Tu votaci\u00f3n has sido incompleta");
		} finally {
			Servidor.rest("PUT", TAPA, PUBLICO);
		}

		// Si la red se pierde tras abrir el panel de valoración, no se vota
		tapa.findViewById(R.id.bVotar).performClick();
		Pasos.sinRed(tapa);
		ShadowToast.reset();
		tapa.findViewById(R.id.bEnviarVoto).performClick();
		Pasos.esperarAviso("Tu votaci\u00f3n no ha sido registrada");

		assertEquals(antes, votos(TAPA));
		assertEquals("0", Pasos.local(tapa, "SELECT votado FROM tapas WHERE _idTapa=5"));
	}

	@Test
	public void sinRedElVotoPideConexion() {
		DescripcionTapa tapa = CatalogoTest.abrirTapa("5");
		Pasos.sinRed(tapa);
		tapa.findViewById(R.id.bVotar).performClick();
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()
				.startsWith("Para poder votar necesita conexi\u00f3n"));
		assertEquals(View.GONE, tapa.findViewById(R.id.animado).getVisibility());
	}

	// Tapa 5 abierta con un usuario que ya ha hecho login en el dispositivo
	static DescripcionTapa tapaConLogin() {
		DescripcionTapa tapa = CatalogoTest.abrirTapa("5");
		Pasos.local(tapa, "UPDATE usuario SET nombre_usuario='x@prueba.example',activo=1 WHERE _id=1");
		return tapa;
	}

	// Deja llegar la consulta de VotacionActiva que lanza la pantalla al abrirse
	private static void esperarVotacionActiva() {
		Pasos.esperar(() -> !ShadowLog.getLogsForTag("Votaci\u00f3n Activa Log").isEmpty());
	}

	static void votar(DescripcionTapa tapa, float estrellasTapa, float estrellasServicio) {
		tapa.findViewById(R.id.bVotar).performClick();
		assertEquals(View.VISIBLE, tapa.findViewById(R.id.animado).getVisibility());
		((RatingBar) tapa.findViewById(R.id.rBTapa)).setRating(estrellasTapa);
		((RatingBar) tapa.findViewById(R.id.rBServicio)).setRating(estrellasServicio);
		ShadowToast.reset();
		tapa.findViewById(R.id.bEnviarVoto).performClick();
	}

	// "numeroVotos sumaVotos" del objeto en el servidor
	static String votos(String objeto) {
		try {
			JSONObject o = Servidor.rest("GET", objeto, null);
			return o.getInt("numeroVotos") + " " + o.getInt("sumaVotos");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	// Los totales "numeroVotos sumaVotos" tras un voto más que suma los puntos dados
	private static String sumar(String totales, int puntos) {
		String[] t = totales.split(" ");
		return (Integer.parseInt(t[0]) + 1) + " " + (Integer.parseInt(t[1]) + puntos);
	}

	private static String arrayVotosEnServidor(String email) {
		try {
			return Servidor.rest("GET", "users?where=" + java.net.URLEncoder.encode("{\"username\":\"" + email + "\"}", "UTF-8"), null)
					.getJSONArray("results").getJSONObject(0).getString("array_votos");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
