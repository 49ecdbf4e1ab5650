/*
 * Tests the account flows against a running local Parse server: registration checks, login before
 * and after email verification, and device registration. Server state is seeded or read through
 * Servidor.rest, and the local database is checked with Pasos.local. Each test uses a fresh email
 * address, so repeated runs against the same server do not collide with accounts left over from
 * earlier runs.
 */
package es.telsalor.rutadelatapahovera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Trabajos 11 a 13 contra el servidor Parse de stubs/: registro, login y registro del dispositivo. */
@RunWith(RobolectricTestRunner.class)
public class CuentasTest {

	// Nombre y estado (activo) del usuario guardado en la base de datos local
	private static final String USUARIO = "SELECT nombre_usuario || ' ' || activo FROM usuario WHERE _id=1";
	// Filas locales que guardan la contraseña de las pruebas, que no se debe guardar
	private static final String CLAVE_GUARDADA = "SELECT count(*) FROM usuario WHERE pass='clave1'";

	/**
	 * JUnit creates a new instance for each test, so every test gets its own address built from
	 * nanoTime.
	 */
	private final String email = "u" + System.nanoTime() + "@prueba.example";

	@Test
	public void registroDeUnaCuentaNuevaYDeUnaRepetida() {
		Login login = Robolectric.buildActivity(Login.class).setup().get();
		login.findViewById(R.id.bRegistro).performClick();

		// Each invalid submission waits for its own toast, and registrar clears earlier toasts so
		// an old one cannot satisfy the wait.
		registrar(login, email, "clave1", "clave2");
		Pasos.esperarAviso("La contrase\u00f1a no coincide");
		registrar(login, email, "", "");
		Pasos.esperarAviso("La contrase\u00f1a esta en blanco");
		registrar(login, "sinarroba.example", "clave1", "clave1");
		Pasos.esperarAviso("Debe introducir un email valido");

		registrar(login, email, "clave1", "clave1");
		// Registration completes asynchronously, so the test polls until the dialog appears.
		Pasos.esperar(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog aviso = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(aviso).getMessage().toString().startsWith("Le hemos mandado un correo"));
		aviso.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the main-thread work queued by the button before the local database is read.
		shadowOf(Looper.getMainLooper()).idle();
		// The account is stored locally with activo 0 until the email is verified.
		assertEquals(email + " 0", Pasos.local(login, USUARIO));
		assertEquals("0", Pasos.local(login, CLAVE_GUARDADA));

		login.findViewById(R.id.bRegistro).performClick();
		registrar(login, email, "clave1", "clave1");
		// The expected duplicate message starts with a space.
		Pasos.esperarAviso(" Usuario ya registrado");
	}

	@Test
	public void loginAntesYDespuesDeValidarElCorreo() throws Exception {
		// sinVotos has 64 entries. substring(5) drops the first three ("0-0-0"), and "0-0-1" puts
		// three back, so only the third tapa is marked voted.
		String votos = "0-0-1" + sinVotos().substring(5);
		// The account is created directly with the master key, skipping the app's registration
		// screen.
		Servidor.rest("POST", "users", new JSONObject().put("username", email).put("password", "clave1")
				.put("email", email).put("array_votos", votos).toString());

		Login login = Robolectric.buildActivity(Login.class).setup().get();
		login.findViewById(R.id.bLogin).performClick();
		entrar(login, email, "");
		Pasos.esperarAviso("La contrase\u00f1a esta en blanco");
		entrar(login, "sinarroba", "clave1");
		Pasos.esperarAviso("Debe introducir un email valido");
		entrar(login, email, "otra");
		Pasos.esperarAviso("Correo o contrase\u00f1a incorrecta");

		entrar(login, email, "clave1");
		// Before verification, a correct password produces an alert rather than a toast.
		Pasos.esperar(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()
				.startsWith("Error de Validaci\u00f3n"));

		// Opening the emailed link verifies the account on the server.
		Servidor.abrirEnlaceDeCorreo(email);
		entrar(login, email, "clave1");
		Pasos.esperarAviso("Bienvenido a la ruta de la tapa");
		// A successful login closes the Login screen.
		assertTrue(login.isFinishing());
		assertEquals(email + " 1", Pasos.local(login, USUARIO));
		assertEquals("0", Pasos.local(login, CLAVE_GUARDADA));
		assertEquals("1", Pasos.local(login, "SELECT votado FROM tapas WHERE _idTapa=3"));
		assertEquals("0", Pasos.local(login, "SELECT sum(votado) FROM tapas WHERE _idTapa<>3"));
	}

	@Test
	public void registrarElDispositivoGuardaLaInstalacion() throws Exception {
		// Server data persists between tests, so the check compares against the count taken
		// before.
		int antes = Servidor.rest("GET", "installations", null).getJSONArray("results").length();
		MainActivity main = Pasos.menuPrincipal();
		main.findViewById(R.id.bRegistrarDispositivo).performClick();
		Pasos.esperarAviso("CORRECTO");
		assertEquals(antes + 1, Servidor.rest("GET", "installations", null).getJSONArray("results").length());
	}

	private static void registrar(Login login, String email, String pass, String repetir) {
		((TextView) login.findViewById(R.id.etUsuarioRegistro)).setText(email);
		((TextView) login.findViewById(R.id.etPassRegistro)).setText(pass);
		((TextView) login.findViewById(R.id.etRepetirPassRegistro)).setText(repetir);
		ShadowToast.reset();
		login.findViewById(R.id.bEnviarRegistro).performClick();
	}

	private static void entrar(Login login, String email, String pass) {
		((TextView) login.findViewById(R.id.etUsuarioLogin)).setText(email);
		((TextView) login.findViewById(R.id.etPassLogin)).setText(pass);
		ShadowToast.reset();
		// Clears dialogs as well, because a failed login may show an alert instead of a toast.
		ShadowAlertDialog.reset();
		login.findViewById(R.id.bLoginVotar).performClick();
	}

	// array_votos de una cuenta nueva: las 64 tapas sin votar
	static String sinVotos() {
		// "0" plus 63 copies of "-0" gives 64 zero entries.
		return "0" + "-0".repeat(63);
	}
}
