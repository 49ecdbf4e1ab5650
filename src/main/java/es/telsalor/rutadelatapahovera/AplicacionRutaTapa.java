package es.telsalor.rutadelatapahovera;

import android.app.Application;

import com.parse.Parse;

/**
 * Aplicación que nombra el manifiesto: inicializa Parse antes de abrir cualquier pantalla.
 */
public class AplicacionRutaTapa extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		// Los datos del servidor se leen de res/values/strings.xml
		Parse.initialize(new Parse.Configuration.Builder(this)
				.applicationId(getString(R.string.parse_app_id))
				.clientKey(getString(R.string.parse_client_key))
				.server(getString(R.string.parse_server))
				.build());
	}
}
