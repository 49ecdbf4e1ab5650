/*
 * Main menu of the app: its buttons open other screens, start a share or email chooser, or show
 * and hide an info panel. On creation it reads a first-use flag from the local constantes table,
 * and when the flag is 0 it shows a welcome dialog and sets the flag to 1. The ranking opens only
 * when both networkAvailable and isOnline report a connection; otherwise a dialog says Internet is
 * needed. hayConexionServidor probes the web service over HTTP, and saveUserProfile saves the
 * device installation to Parse with a toast for the outcome.
 */
package es.telsalor.rutadelatapahovera;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.parse.ParseException;
import com.parse.ParseInstallation;
import com.parse.SaveCallback;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class MainActivity extends Activity {
	private String ip="203.0.113.10";	
	private Button bTapas,bEstablecimientos,bInfo,bCompartir,bCorreo,bRanking,bCerrar;
	private RelativeLayout rlBJ;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//Eliminamos el nombre de la actividad de la barra de titulo
    	requestWindowFeature(Window.FEATURE_NO_TITLE);
    	//Indicamos la disposición vertical para que la aplicacion aparezca en vertical
    	setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_main);
		bTapas=(Button)findViewById(R.id.bTapas);
		bTapas.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
					// The lanzar methods take a View only to fit a click-handler signature and
					// never read it, so null is passed.
					lanzarTapas(null);
			}
		});
		bEstablecimientos=(Button)findViewById(R.id.bRTapas);
		bEstablecimientos.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
					lanzarEstablecimientos(null);
			}
		});
		// One builder serves every ranking click; each failed check sets its title, message and
		// button again and shows a new dialog.
		final AlertDialog.Builder alertaSimple2 = new AlertDialog.Builder(this);
		bRanking=(Button)findViewById(R.id.bRanking);
		bRanking.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Both checks must pass: networkAvailable scans all networks, while isOnline looks
				// only at the active one.
				if(networkAvailable()==true && isOnline()==true){
					lanzarRanking(null);
				}else{
					alertaSimple2.setTitle("Ruta de la Tapa");
	                alertaSimple2.setMessage("Para consultar el Ranking de Tapas y Establecimientos necesita conexi\u00f3n a Internet.\n\n"
	                							+ "Compruebe su conexi\u00f3n. Gracias.");
	                alertaSimple2.setPositiveButton("OK", new DialogInterface.OnClickListener(){
	                     public void onClick(DialogInterface dialog, int which)
	                    {
	                    }                
	                });
	                alertaSimple2.show();
				}
			}
		});
		bCompartir=(Button)findViewById(R.id.bCompartirR);
		bCompartir.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
					lanzarCompartir(null);
			}
		});
		// The info panel is shown by bInfo and hidden by bCerrar; nothing else in this class
		// changes its visibility.
		rlBJ=(RelativeLayout)findViewById(R.id.bertojose);
		bInfo=(Button)findViewById(R.id.bInfo);
		bInfo.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				rlBJ.setVisibility(RelativeLayout.VISIBLE);
			}
		});
		bCorreo=(Button)findViewById(R.id.bCorreo);
		bCorreo.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// A plain-text ACTION_SEND opened through a chooser, so any app that accepts text
				// can handle it; EXTRA_EMAIL must be an array of addresses.
				Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);

				shareIntent.setType("text/plain");

				// Add data to the intent, the receiving app will decide what to do with it.

				String[] to={"info@contacto.example"};
				  shareIntent.putExtra(Intent.EXTRA_EMAIL, to);
				shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Contacto con Estudio Ejemplo");

				String shareMessage= "Cuentanos lo que necesites:";
				shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);

				startActivity(Intent.createChooser(shareIntent, "Contacto con Estudio Ejemplo"));
			}
		});
		bCerrar=(Button)findViewById(R.id.bCerrar);
		bCerrar.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				rlBJ.setVisibility(RelativeLayout.GONE);
			}
		});
		SQliteHandler sqlite = new SQliteHandler(this, "dbRutaTapa", null,SQliteHandler.DBVERSION);
		SQLiteDatabase db=sqlite.getReadableDatabase();
		// Row 4 of constantes holds the first-use flag in valor, which is index 2 in this column
		// order.
		String SELECT_QUERY="SELECT _id,nombre,valor FROM constantes WHERE _id=4";
		Cursor c=db.rawQuery(SELECT_QUERY, null);
		c.moveToFirst();
		Log.d("Primer uso","Primer uso:"+c.getInt(2));
		// 0 means the welcome has not been shown. The flag is set to 1 right after show(), not
		// when the button is tapped, so any later start skips the dialog however this one is
		// closed.
		if(c.getInt(2)==0){
			AlertDialog.Builder alertaSimple = new AlertDialog.Builder(this);
	        alertaSimple.setTitle("Ruta de la Tapa Hu\u00e9rcal-Overa 2014");
	        alertaSimple.setMessage("Con esta app podr\u00e1s:\n"
	        						+"-Consultar las tapas disponibles y establecimientos participantes.\n"
	        						+"-Dar tu voto por una tapa y por el servicio del establecimiento.\n"
	        						+"-Consultar la clasificaci\u00f3n en torneo online de la tapa y el servicio social.\n"
	        						+"-Compartir informaci\u00f3n en redes sociales.\n\n"
	        						+"(AVISO: Esta aplicaci\u00f3n est\u00e1 optimizada "
	        						+ "para smartphones - aunque puede ser instalada en tablets -"
	        						+ " y permite ser trasladada a la tarjeta de memoria SD para liberar memoria interna.)");
	        alertaSimple.setPositiveButton("Empezar a usar", new DialogInterface.OnClickListener(){
	             public void onClick(DialogInterface dialog, int which)
	            {
	            	
	            }                
	        });
	        alertaSimple.show();
	        db.execSQL("UPDATE constantes SET valor=1 WHERE _id=4");
		}
		// The cursor is closed before the database that produced it.
		c.close();
		db.close();
	}
	@Override
    public void onStart() {
    super.onStart();
}

/**
 * The View parameter lets a layout's android:onClick call this; the result arrives later in done,
 * and a failure prints its stack trace and shows FALLO.
 */
public void saveUserProfile(View view) {
    // Guarda en Parse la instalación actual.
	ParseInstallation installation = ParseInstallation.getCurrentInstallation();
	installation.saveInBackground(new SaveCallback() {

		public void done(ParseException e) {
			if (e == null) {
				Context context = getApplicationContext();
				
				int duration = Toast.LENGTH_SHORT;
				Toast toast = Toast.makeText(context, "CORRECTO", duration);
				toast.show();
			} else {
				e.printStackTrace();
				Context context = getApplicationContext();
				
				int duration = Toast.LENGTH_SHORT;
				Toast toast = Toast.makeText(context, "FALLO", duration);
				toast.show();
			}
		}
	});

}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	public void lanzarTapas(View v){
		Intent i;
		i=new Intent(this,Tapas.class);
		i.putExtra("establecimientoSeleccionado", 200);
		startActivity(i);
	}
	public void lanzarEstablecimientos(View v){
		Intent i;
		i=new Intent(this,Establecimientos.class);
		startActivity(i);
	}
	public void lanzarRanking(View v){
		Intent i;
		i=new Intent(this,Ranking.class);
		startActivity(i);
	}
	public void lanzarCompartir(View v){
		// Plain-text share of the store link through a chooser; no recipient is set, so the user
		// picks the app and the target.
		Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
		
		shareIntent.setType("text/plain");

		// Add data to the intent, the receiving app will decide what to do with it.

		shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Ruta de la Tapa de Hu\u00e9rcal-Overa");

		String shareMessage= "Estoy usando la aplicaci\u00f3n de la Ruta de la Tapa de #HuercalOvera . Pruebala!\n" +
								"https://play.google.com/store/apps/details?id=es.telsalor.rutadelatapahovera";
		shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
		
		startActivity(Intent.createChooser(shareIntent, "Compartir App Ruta de la Tapa de Hu\u00e9rcal-Overa para Android"));
	}
	/**
	 * Same scan as in Login: true on the first CONNECTED network, false when the manager is
	 * missing or no network is connected.
	 */
	public boolean networkAvailable() {
		boolean conexion = false;
		ConnectivityManager connectMgr = (ConnectivityManager) getApplicationContext()
		.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectMgr != null) {
			
			NetworkInfo[] netInfo = connectMgr.getAllNetworkInfo();

			if (netInfo != null) {
				for (NetworkInfo net : netInfo) {
					if (net.getState() == NetworkInfo.State.CONNECTED) {
						conexion = true;
						break;
					}
				}
			}
		}
		else
			Log.d("NETWORK", "No network available");

	return conexion;
	}
	/**
	 * Looks only at the active network, and counts a connection that is still being set up as
	 * online.
	 */
	public boolean isOnline() {
	    ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	    return cm.getActiveNetworkInfo().isConnectedOrConnecting(); 
	}
	/**
	 * Blocks while connecting to the web service on port 8080, and returns true only when the
	 * reply is HTTP 200.
	 */
	public boolean hayConexionServidor(){
		boolean conectado = false;
		final AlertDialog.Builder alertaSimple2 = new AlertDialog.Builder(this);
		// ***********************comprobar conexión servidor*****************************
	    if (networkAvailable()) {
	        try {
	          HttpURLConnection urlc = (HttpURLConnection)
	            (new URL("http://"+ip+":8080/WSRutaTapaBD/").openConnection());
	          urlc.setRequestProperty("User-Agent", "Test");
	          urlc.setRequestProperty("Connection", "close");
	          // Connecting gives up after 1500 ms; the IOException that follows is caught below
	          // and leaves conectado false.
	          urlc.setConnectTimeout(1500); 
	          urlc.connect();
	          if (urlc.getResponseCode() == HttpURLConnection.HTTP_OK) {
	            conectado=true;
	          }
	          urlc.disconnect();
	        } catch (IOException e) {
	          Log.e("Error Testeo", "Error al testear la conexi\u00f3n a Internet", e);
	        }
	    }else{
	    	// With no connected network no request is made; the dialog is shown and false is
	    	// returned.
	    	alertaSimple2.setTitle("Ruta de la Tapa");
            alertaSimple2.setMessage("El Servidor no responte en estos momentos. Intentelo de nuevo m\u00e1s tarde.\n\n Gracias.");
            alertaSimple2.setPositiveButton("OK", new DialogInterface.OnClickListener(){
                 public void onClick(DialogInterface dialog, int which)
                {
                }                
            });
            alertaSimple2.show();
            Log.d("Error de Conexi\u00f3n", "El Servidor no responte en estos momentos. Prueba m\u00e1s tarde.\n\n Gracias.");
	    }
	    return conectado;
	}
	
}
