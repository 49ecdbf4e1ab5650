package es.telsalor.rutadelatapahovera;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/** Acceso de los tests al servidor Parse de stubs/: su API REST con la clave maestra, y su correo. */
final class Servidor {

	static final String URL = "http://127.0.0.1:1337/parse/";

	private Servidor() {
	}

	/** Hace una petición REST con la clave maestra y devuelve la respuesta JSON. */
	static JSONObject rest(String metodo, String ruta, String cuerpo) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(URL + ruta).openConnection();
		c.setRequestMethod(metodo);
		c.setRequestProperty("X-Parse-Application-Id", "rutadelatapahovera");
		c.setRequestProperty("X-Parse-Master-Key", "maestraRutaTapa");
		if (cuerpo != null) {
			c.setDoOutput(true);
			c.setRequestProperty("Content-Type", "application/json");
			try (OutputStream o = c.getOutputStream()) {
				o.write(cuerpo.getBytes(StandardCharsets.UTF_8));
			}
		}
		return new JSONObject(leer(c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()));
	}

	/** Abre el último enlace de verificación que el servidor ha "enviado" a esa dirección, cuando llega. */
	static void abrirEnlaceDeCorreo(String email) throws Exception {
		String enlace = null;
		for (int i = 0; enlace == null && i < 100; i++) {
			Thread.sleep(100);
			for (String linea : Files.readAllLines(Paths.get("stubs/parse-server/enlaces.txt"))) {
				if (linea.startsWith(email + " ")) {
					enlace = linea.substring(email.length() + 1);
				}
			}
		}
		HttpURLConnection c = (HttpURLConnection) new URL(enlace).openConnection();
		assertEquals(true, c.getResponseCode() < 400);
	}

	/** Detiene el servidor Parse (para los casos de servidor caído). */
	static void parar() throws Exception {
		String pid = new String(Files.readAllBytes(Paths.get("stubs/parse-server/servidor.pid"))).trim();
		new ProcessBuilder("kill", pid).start().waitFor();
		while (true) {
			try {
				new URL(URL + "health").openConnection().getInputStream().close();
				Thread.sleep(200);
			} catch (java.io.IOException caido) {
				return;
			}
		}
	}

	/** Vuelve a arrancar el servidor con stubs/start, con sus datos iniciales. */
	static void arrancar() throws Exception {
		// Su salida va a un fichero: la de los tests la lee surefire
		assertEquals(0, new ProcessBuilder("bash", "stubs/start").redirectErrorStream(true)
				.redirectOutput(new File("target/stubs-start.log")).start().waitFor());
	}

	private static String leer(InputStream in) throws Exception {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		in.transferTo(b);
		return b.toString("UTF-8");
	}
}
