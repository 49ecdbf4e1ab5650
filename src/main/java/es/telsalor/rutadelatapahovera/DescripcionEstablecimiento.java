/*
 * Looks up one establishment in the local restaurantes table, using the id string passed in the
 * "establecimientoSeleccionado" extra. It fills in the name, address, phone and photo, and keeps
 * the numeric id in idRestaurante. The button then sends that id on to Tapas under the same extra
 * key, this time as an Integer rather than a String.
 */
package es.telsalor.rutadelatapahovera;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Muestra un establecimiento de la tabla local restaurantes, recibido como String en el extra
 * "establecimientoSeleccionado", y abre la lista de sus tapas.
 */
public class DescripcionEstablecimiento extends Activity {

	/**
	 * Stays 0 when no row matches, so lanzarTapas would then send 0.
	 */
	private Integer idRestaurante = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// Android requires requestWindowFeature to be called before setContentView, so these two
		// lines must keep this order.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.pantalladescripcionestablecimiento);

		// Obtenemos los datos del establecimiento de la base de datos
		SQliteHandler sqlite = new SQliteHandler(this,"dbRutaTapa",null,SQliteHandler.DBVERSION);
		// Opened once per onCreate and closed at the end of the lookup.
		SQLiteDatabase db = sqlite.getReadableDatabase();
		Cursor c = db.rawQuery("SELECT _idRestaurante,nombreRestaurante,direccionRestaurante,telefonoRestaurante,fotoRestaurante FROM restaurantes WHERE _idRestaurante=?",
				new String[]{getIntent().getExtras().getString("establecimientoSeleccionado")});
		// When no row matches, the views keep their layout defaults.
		if (c.moveToFirst()) {
			// The column indexes follow the order of the SELECT list above.
			idRestaurante = c.getInt(0);
			((TextView) findViewById(R.id.tvNombreEstablecimiento)).setText(c.getString(1));
			((TextView) findViewById(R.id.tvDireccionEstablecimiento)).setText(c.getString(2));
			((TextView) findViewById(R.id.tvTelefonoEstablecimiento)).setText(c.getString(3));
			((ImageView) findViewById(R.id.ivFotoEstablecimiento)).setImageResource(
					getResources().getIdentifier("drawable/" + c.getString(4), null, getPackageName()));
		}
		// The cursor is closed before the database it reads from.
		c.close();
		db.close();

		Button bTapas = (Button) findViewById(R.id.bTapasEstablecimiento);
		bTapas.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Passes null because lanzarTapas never reads its View argument.
				lanzarTapas(null);
			}
		});
	}

	// Abre Tapas con las tapas de este establecimiento solamente
	public void lanzarTapas(View v) {
		Intent i = new Intent(this, Tapas.class);
		// The int id arrives as an Integer extra, although this screen received it as a String.
		i.putExtra("establecimientoSeleccionado", idRestaurante);
		startActivity(i);
	}
}
