/*
 * Shows a tapa's picture full screen; tapping it opens DescripcionTapa for the same tapa and
 * closes this screen, so going back does not return here.
 */
package es.telsalor.rutadelatapahovera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

public class PantallaCompletaTapa extends Activity {
private Integer idTapa=0;
private ImageView imagenCompleta;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Read as an int from the extras; getInt gives 0 when the key is absent.
		idTapa = getIntent().getExtras().getInt("tapaSeleccionada");
		super.onCreate(savedInstanceState);
    	//Eliminamos el nombre de la actividad de la barra de titulo
    	requestWindowFeature(Window.FEATURE_NO_TITLE);
    	setContentView(R.layout.pantallacompletatapa);
    	imagenCompleta=(ImageView)findViewById(R.id.ivDescripcionTapa);
    	imagenCompleta.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				volverImagenPantallaCompleta(null);
			}
		});
	}
	public void volverImagenPantallaCompleta(View v){
		Intent i;
		i=new Intent(this,DescripcionTapa.class);
		// The id is sent back as a decimal string (7 becomes "7") under the same key, although
		// this screen received it as an int.
		i.putExtra("tapaSeleccionada",Long.toString(idTapa));
		startActivity(i);
		finish();
	}

}
