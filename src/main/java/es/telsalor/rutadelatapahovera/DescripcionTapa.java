package es.telsalor.rutadelatapahovera;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.parse.GetCallback;
import com.parse.LogInCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

@SuppressLint("NewApi")
public class DescripcionTapa extends Activity {
	
	// Debugging.
	private static final String LOGTAG = "LogsAndroid";
	
    private Integer idTapa=0;
    private String nombreTapa ="";
    
	private String descripcionTapa ="";
    
    private String fotoTapa ="";
	
    private String tipoTapa ="";
    
    private Integer votado=0;
    
    private String nombreRestaurante ="";
    
    private Integer idRestaurante = 0;
    
    private String idUsuario ="";
    
    private String usuario = "";
    private String pass = "";
    
    private String objectIdTapa ="";
    
    private String objectIdRestaurante ="";
    
    private Boolean votacionActiva;
	
	private TextView tvDescripcionTapa;
	private TextView tvNombreTapa;
	private TextView tvNombreRestaurante;
	private ImageView ivFotoTapaDescripcion;
	private ImageView ivFotoTapaDescripcionCompleta;
	private RelativeLayout layoutAnimado;
	private RelativeLayout layoutFotoAnimado;
	private RatingBar ratingBarTapa;
	private RatingBar ratingBarServicio;
	private ImageView imagenDescripcion;
    private Button bCompartir;
    
    private String av="";
    
    // ProgressDialog para la barra de progreso
  	ProgressDialog barProgressDialog;
  	
  	// Creamos el ints con el resultado de las operaciones
  			private Integer resultado;
  			
  	// Para controlar si he votando para que no me muestre la foto
  	private Integer votando = 0;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {		
		// Deshabilitamos Orientación solo portrait
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		Bundle bundle = getIntent().getExtras();
		
		// Obtenemos los datos de la tapa de la base de datos
		SQliteHandler sqlite = new SQliteHandler(this,"dbRutaTapa",null,SQliteHandler.DBVERSION);
		SQLiteDatabase db = sqlite.getReadableDatabase();
		
		String campos[]={"_idTapa","nombreTapa","fotoTapa","descripcionTapa","tipoTapa","votado","_idRestaurante"};
		
		String SELECT_QUERY= "SELECT _idTapa,nombreTapa,fotoTapa,descripcionTapa,tipoTapa,t.votado,t._idRestaurante,t.objetIdTapa,r.nombreRestaurante,r.objetIdRestaurante FROM tapas t INNER JOIN restaurantes r ON t._idRestaurante = r._idRestaurante WHERE _idTapa=?"; 
		
		Cursor c= db.rawQuery(SELECT_QUERY,new String[]{bundle.getString("tapaSeleccionada")});
		c.moveToFirst();
			
		while(!c.isAfterLast()){		
			
			idTapa = c.getInt(0);
			nombreTapa=c.getString(1);
			fotoTapa = c.getString(2);
			descripcionTapa = c.getString(3);
			tipoTapa = c.getString(4);
			votado = c.getInt(5);
			idRestaurante = c.getInt(6);
			objectIdTapa= c.getString(7);
			nombreRestaurante = c.getString(8);
			objectIdRestaurante = c.getString(9);
			
			c.moveToNext();
		}
		
		c.close();
		db.close();

		super.onCreate(savedInstanceState);		
		
		setContentView(R.layout.pantalladescripciontapa);
		
		// Obtenemos referencias
		layoutAnimado = (RelativeLayout)findViewById(R.id.animado);
		layoutFotoAnimado = (RelativeLayout)findViewById(R.id.fotoTapa);
		ivFotoTapaDescripcion = (ImageView) findViewById(R.id.ivDescripcionTapa);
		ivFotoTapaDescripcionCompleta= (ImageView) findViewById(R.id.ivFotoTapaCompleta);
		tvNombreTapa=(TextView) findViewById(R.id.tvNombreTapa);
		tvNombreRestaurante=(TextView) findViewById(R.id.tvNombreRestaurante);
		tvDescripcionTapa=(TextView) findViewById(R.id.tvDescripcionTapa);
		tvDescripcionTapa.setMovementMethod(ScrollingMovementMethod.getInstance());
		
		
		// Cargamos la imagen con el método estático:
		Context context = getApplicationContext();
		int res_imagen = context.getResources().getIdentifier("drawable/"+fotoTapa,null,context.getPackageName());
		ivFotoTapaDescripcion.setImageResource(res_imagen);
		
		// Cargamos la imagen con el método estático:
		res_imagen = context.getResources().getIdentifier("drawable/"+fotoTapa,null,context.getPackageName());
		ivFotoTapaDescripcionCompleta.setImageResource(res_imagen);

		//Asignamos a la imagen un bitmat para poder rotarlo y situarlo en vertical y así ocupe toda la pantalla
		Bitmap bMap = BitmapFactory.decodeResource(getResources(), res_imagen);
		Matrix matrix = new Matrix();
		matrix.postRotate(90);
		Bitmap bMapRotate = Bitmap.createBitmap(bMap, 0, 0, bMap.getWidth(), bMap.getHeight(), matrix, true);
		ivFotoTapaDescripcionCompleta.setImageBitmap(bMapRotate);
		
		// Cargamos la descripción de la tapa
		tvNombreTapa.setText(nombreTapa);
		tvNombreRestaurante.setText(nombreRestaurante);
		tvDescripcionTapa.setText(descripcionTapa);
		
		// Obtenemos la referencia al boton de compartir
		bCompartir = (Button) findViewById(R.id.bCompartirTapa);
		
		bCompartir.setOnClickListener(new View.OnClickListener() {
		    public void onClick(View v) {
		    	lanzarCompartir(null);
		} });
		
		// Comprobamos si la votación está o no activa
		ParseQuery<ParseObject> queryVotacionActiva = ParseQuery.getQuery("VotacionActiva");
		// parámetro obtenido del objectId de la tabla votacionActiva.
		queryVotacionActiva.getInBackground("SelWKq4jYL", new GetCallback<ParseObject>() {
			public void done(ParseObject quest, ParseException e) {
			if (e == null) {
				votacionActiva = quest.getBoolean("activa");
				Log.d("Votación Activa Log", "Votacion Activa:" + String.valueOf(votacionActiva));
			}
			}
			});
	}
	
	
	
	public void mostrar(View v){
		
		// Comprobamos si hay o no conexión a Internet
		if(networkAvailable() && isOnline()){
			
			// Comprobamos si la votación está o no activa
			ParseQuery<ParseObject> queryVotacionActiva = ParseQuery.getQuery("VotacionActiva");
			// parámetro obtenido del objectId de la tabla votacionActiva.
			queryVotacionActiva.getInBackground("SelWKq4jYL", new GetCallback<ParseObject>() {
				public void done(ParseObject quest, ParseException e) {
				if (e == null) {
					votacionActiva = quest.getBoolean("activa");
					Log.d("Votación Activa Log", "Votacion Activa:" + String.valueOf(votacionActiva));
				}
				}
				});
			
				// Obtenemos los datos del usuario registrado de la base de datos de usuarios
				SQliteHandler sqlite = new SQliteHandler(this,"dbRutaTapa",null,SQliteHandler.DBVERSION);
				SQLiteDatabase db = sqlite.getReadableDatabase();
				
				String SELECT_QUERY= "SELECT _id,nombre_usuario,activo,pass FROM usuario WHERE _id=1"; 
				
				Cursor c= db.rawQuery(SELECT_QUERY,null);
				c.moveToFirst();
					
				Log.d("Usuario", "Nombre Usuario:" + c.getString(1));
							
				if (c.getString(2).equals("0")) {
						
					// El usuario no ha hecho login todavía no ha hecho "login" por lo que le mostramos un AlertDialog para decirle que tiene que iniciar sesión.
							
					// Inicializamos nuestro (Builder)
					AlertDialog.Builder alertaSimple = new AlertDialog.Builder(this);

					// Le asignamos título y mensaje
					alertaSimple.setTitle("Ruta de Tapas");
					alertaSimple.setMessage("Debe registrarse y despues hacer login con su usuario para poder votar." +
										"\n ¿Quiere hacerlo ahora?");


					// Configuramos el botón Positivo y su mensaje personalizado
					alertaSimple.setPositiveButton("Si", new OnClickListener() {
	
						public void onClick(DialogInterface dialog, int which)
						{
							// Lanzamos la pantalla de registro y login
							lanzarRegistro(null);
							
						}
					}); 

					// Configuramos el botón Negativo y su mensaje personaliado
					alertaSimple.setNegativeButton("No", new OnClickListener() 
					{
						public void onClick(DialogInterface dialog, int id) 
						{
							dialog.cancel();
						}
					});
									
					// Mostramos el AlertDialog con el mensaje

					alertaSimple.show();
					
					c.close();
					db.close();
					
				} else {
					c.close();
					db.close();
						
						// Si ya tiene el usuario hecho el login le mostramos los datos para votar.
				
				if(layoutAnimado.getVisibility() == View.GONE){
					// Comprobamos si ya ha votado esta tapa
					SQliteHandler sqlite1 = new SQliteHandler(this,"dbRutaTapa",null,SQliteHandler.DBVERSION);
					SQLiteDatabase db1 = sqlite1.getReadableDatabase();
					
					String SELECT_QUERY1= "SELECT votado FROM tapas WHERE _idTapa='" + idTapa + "'" ;
					
					Cursor cv= db1.rawQuery(SELECT_QUERY1,null);
					cv.moveToFirst();
					
					while(!cv.isAfterLast()){		
						
						votado = cv.getInt(0);
						
						cv.moveToNext();
					}
					
					cv.close();
					db1.close();
					
					votando = 1;
					
					// Animar y mostrar
					animar(true);
					layoutAnimado.setVisibility(View.VISIBLE);}
			}
		}else{
			// Inicializamos nuestro (Builder)
			AlertDialog.Builder alertaSimple = new AlertDialog.Builder(this);

			// Le asignamos título y mensaje
			alertaSimple.setTitle("Ruta de la Tapa");
			alertaSimple.setMessage("Para poder votar necesita conexión a Internet.\n\n" +
								 "Compruebe su conexión. Gracias.");


			// Configuramos el botón Positivo y su mensaje personalizado
			alertaSimple.setPositiveButton("OK", new OnClickListener() {

				public void onClick(DialogInterface dialog, int which)
				{
					// Nada a hacer.
				}
			}); 
			
			// Mostramos el AlertDialog con el mensaje
		
		alertaSimple.show();
	}}
	
	// Método para lanzar el Login y el registro
	public void lanzarRegistro(View v){
		
    	// Creamos un nuevo intent y ejecutamos Login
    	Intent i = new Intent(this, Login.class);
		startActivity(i);
	}
	
	// Obtenemos el idUsuario
	public String obtenerUsuario(){
		
		Bundle bundle = getIntent().getExtras();
		
		// Obtenemos los datos del usuario registrado de la base de datos de usuarios
		SQliteHandler sqlite = new SQliteHandler(this,"dbRutaTapa",null,SQliteHandler.DBVERSION);
		SQLiteDatabase db = sqlite.getReadableDatabase();
		
		String campos[]={"_id","nombre","pass"};
		
		String SELECT_QUERY= "SELECT _id,nombre,pass FROM usuario"; 
		
		Cursor c= db.rawQuery(SELECT_QUERY,null);
		c.moveToFirst();
			
		while(!c.isAfterLast()){		
			
			idUsuario = c.getString(0);
			usuario =  c.getString(1);
			pass = c.getString(2);
			
			c.moveToNext();
		}
		
		c.close();
		db.close();
		
		return idUsuario;
		
	}

	public void ocultar(View v){
		
		if(layoutAnimado.getVisibility() == View.VISIBLE){
			
			animar(false);
			layoutAnimado.setVisibility(View.GONE);
			votando = 0;
			
		}

	}

	private void animar(boolean mostrar) {
		    	
	    	AnimationSet set = new AnimationSet(true);

	    	Animation animation = null;
	    	if (mostrar)
	    	{
	    		Log.i(LOGTAG,"Inicia Animacion desde la esquina inferior derecha a la superior izquierda");
	    		// Desde la esquina inferior derecha a la superior izquierda
	    		animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.5f,Animation.RELATIVE_TO_PARENT, 0.0f,Animation.RELATIVE_TO_PARENT, 0.5f,Animation.RELATIVE_TO_PARENT, 0.0f);
	    	}
	    	else
	    	{
	    		// Desde la esquina superior izquierda a la inferior derecha
	    		animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF, 0.0f,Animation.RELATIVE_TO_SELF, 0.5f);
	   	}
	    	animation.setDuration(500);
	    	set.addAnimation(animation);

	    	LayoutAnimationController controller = new LayoutAnimationController(set, 0.25f);
	    	layoutAnimado.setLayoutAnimation(controller);
	    	layoutAnimado.startAnimation(animation);
	    	
	    }
	
	// Método para votar
	public void votar(View v){
				
		barProgressDialog = new ProgressDialog(this);

		barProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		barProgressDialog.setMessage("Registrando su votación...");
		barProgressDialog.setCancelable(true);
		barProgressDialog.setMax(100);
		
		HayConexion tareaprevia = new HayConexion();
		tareaprevia.execute();
		
	}
	
	public void mostrarFoto(View v){
		
		Log.i(LOGTAG,"Entra en mostrar");
		
		if(layoutFotoAnimado.getVisibility() == View.GONE & votando==0){
			
			// Animar y mostrar
			animarFoto(true);
			layoutFotoAnimado.setVisibility(View.VISIBLE);
			
			
		}

	}

	public void ocultarFoto(View v){
		
		if(layoutFotoAnimado.getVisibility() == View.VISIBLE){
			
			animarFoto(false);
			layoutFotoAnimado.setVisibility(View.GONE);
			
		}

	}
	
	private void animarFoto(boolean mostrarFoto) {
    	
    	AnimationSet set = new AnimationSet(true);

    	Animation animation = null;
    	if (mostrarFoto)
    	{
 
    		//  Desde derecha a izquierda
    		animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f,Animation.RELATIVE_TO_SELF, 0.0f,Animation.RELATIVE_TO_SELF, 1.0f,Animation.RELATIVE_TO_SELF, 0.0f);
    		
    	}
    	else
    	{
    		
    		// Desde izquierca a derecha
    		animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,Animation.RELATIVE_TO_SELF, 1.0f,Animation.RELATIVE_TO_SELF, 0.0f,Animation.RELATIVE_TO_SELF, 1.0f);
   	}
    	animation.setDuration(500);
    	set.addAnimation(animation);

    	LayoutAnimationController controller = new LayoutAnimationController(set, 0.25f);
    	layoutFotoAnimado.setLayoutAnimation(controller);
    	layoutFotoAnimado.startAnimation(animation);
    }
	
	// ##### INICIO COMPARTIR FOTO

	// Método para lanzar el compartir del menú
	public void lanzarCompartir(View v){
		
		guardarEnSd();
		
		// Compartimos la foto de la tapa montando un intent
	      
	      File sdCardDirectory = Environment.getExternalStorageDirectory();

	      File image = new File(sdCardDirectory.getAbsolutePath() + "/Android/data/es.telsalor.rutadelatapahovera" , "shared" + ".jpg");
	           
	           
	      Uri uri = Uri.fromFile(image);
  	               
	      Intent shareIntent = new Intent();
	      shareIntent.setAction(Intent.ACTION_SEND);
	      shareIntent.setType("plain/text");
	      
	      String shareMessage = "Estoy comiendo " + nombreTapa + " en la Ruta de la Tapa de #HuercalOvera !" +
	      		                            "\n" + "https://play.google.com/store/apps/details?id=es.telsalor.rutadelatapahovera"; 

	      shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
	      shareIntent.putExtra(Intent.EXTRA_SUBJECT, "APP Ruta de la Tapa de Huércal-Overa");
	      shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
	      shareIntent.setType("image/jpeg");
	      
	      startActivity(Intent.createChooser(shareIntent, "Compartir App Ruta de la Tapa de Huércal-Overa para Android"));
	      
		
	}
	
	private void guardarEnSd() {
		
		// Guardamos la foto de la tapa en la tarjeta para poder compartirla luego
	      
	      BitmapDrawable drawable = (BitmapDrawable) ivFotoTapaDescripcion.getDrawable();

	      Bitmap bitmap = drawable.getBitmap();

	      File sdCardDirectory = Environment.getExternalStorageDirectory();
	      
	      File dir = new File (sdCardDirectory.getAbsolutePath() + "/Android/data/es.telsalor.rutadelatapahovera");
          dir.mkdirs();
          
	      File image = new File(dir , "shared.jpg");


	      FileOutputStream outStream;

	      try {

	        outStream = new FileOutputStream(image);
	        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);

	        outStream.flush();
	        outStream.close();

	      } catch (FileNotFoundException e) {
	        e.printStackTrace();
	      } catch (IOException e) {
	        e.printStackTrace();
	      }

	  }
	
		
	// ##### FIN COMPARTIR FOTO
	
	// Método para comprobar si hay conexión de red al dispositivo
	public boolean networkAvailable()
    {
		boolean available = false;
		ConnectivityManager connectMgr = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

		if (connectMgr != null)
		{
			NetworkInfo[] netInfo = connectMgr.getAllNetworkInfo();

			if (netInfo != null)
			{
				for (NetworkInfo net : netInfo)
				{
					if (net.getState() == NetworkInfo.State.CONNECTED)
					{
						available = true;
						break;
					}
				}
			}
		}else{
			Log.d("NETWORK", "No network available");
		}
		return available;
    }
	
	public boolean isOnline() {
	    ConnectivityManager cm =
	        (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	    return cm.getActiveNetworkInfo().isConnectedOrConnecting();
	}
	
	// Método para comprobar que existe conexión inicial con el servidor remoto
	public boolean hayConexionServidor() {

		boolean respuesta = false;
		
		if(networkAvailable()){
		
			URL url;
			try {
				url = new URL("http://:8080/WSRutaTapaBD/");
				HttpURLConnection urlc = (HttpURLConnection) url.openConnection();
				urlc.setRequestProperty("User-Agent", "Test");
				urlc.setRequestProperty("Connection", "close");
				urlc.setConnectTimeout(5000); // 5 sec
				urlc.connect();
				respuesta = urlc.getResponseCode() == HttpURLConnection.HTTP_OK;
				urlc.disconnect();
			} catch (IOException e1) {
	
				// Inicializamos nuestro (Builder)
				AlertDialog.Builder alertaSimple = new AlertDialog.Builder(this);
	
				// Le asignamos título y mensaje
				alertaSimple.setTitle("Ruta de la Tapa");
				alertaSimple.setMessage("El Servidor no responde en estos momentos. Intentelo de nuevo más tarde.\n\n" +
									 " Gracias.");
	
	
				// Configuramos el botón Positivo y su mensaje personalizado
				alertaSimple.setPositiveButton("OK", new OnClickListener() {
	
					public void onClick(DialogInterface dialog, int which)
					{
						// Nada a hacer.
					}
				}); 
				
				// Mostramos el AlertDialog con el mensaje
			
				alertaSimple.show();
	
				Log.d("Error de Conexión", "El Servidor no responte en estos momentos. Prueba más tarde.\n\n" +
						  " Gracias.");
			}
		}
		
		return respuesta;
	}
	
	
	////////////////////////////////VOTAR /////////////////////////////////////
	
private class HayConexion extends AsyncTask<Void,Integer,Boolean> {
				
	@Override
	protected Boolean doInBackground(Void...arg0) {
		
		// Comprobamos si hay conexión a Internet
		boolean resul = true;
		Boolean heConseguidoConectar=true;
		
		URL url;
		try {
			url = new URL(getString(R.string.parse_server) + "health");
			
			HttpURLConnection urlc = (HttpURLConnection) url.openConnection();
			urlc.setRequestProperty("User-Agent", "Test");
			urlc.setRequestProperty("Connection", "close");
			urlc.setConnectTimeout(5000); // 5 sec
			urlc.connect();
			resul = (urlc.getResponseCode() == HttpURLConnection.HTTP_OK);
			urlc.disconnect();
		} catch (IOException e) {
			Log.e("Error Testeo", "Error al testear la conexión a Internet", e);	
			resul = false;
			Log.d("Error de Conexión", "El Servidor no responde en estos momentos. Prueba más tarde.\n\n" +
											" Gracias.");
		}
		
		heConseguidoConectar = resul;
		return heConseguidoConectar;
		
	}
	
	@Override
	protected void onProgressUpdate(Integer... values) {

	}

	@Override
	protected void onPreExecute() {
	
	}
	
	@Override
	protected void onPostExecute(Boolean result) {
		
		// Si hay conexión registramos la votación, sino avisamos.
		if(result){
			// Ejecutamos la tarea asíncrona para registrar la votación
			MiTareaAsincronaDialog tarea = new MiTareaAsincronaDialog();
			tarea.execute();
		}else{
			Toast toast = Toast.makeText(DescripcionTapa.this, "El Servidor no responde en estos momentos. Prueba más tarde.\n\n" +
					" Gracias.", Toast.LENGTH_LONG);
					toast.show();
		}
		
		
	}
	
	@Override
	protected void onCancelled() {
		Toast toast = Toast.makeText(DescripcionTapa.this, "Tarea cancelada!", Toast.LENGTH_SHORT);
		toast.show();
	}
	
}

	private class MiTareaAsincronaDialog extends AsyncTask<Void,Integer,Integer> {
	
		
		@Override
		protected Integer doInBackground(Void... arg0) {
			
			// Obtenemos las referencias a las RatingBar
			ratingBarTapa=(RatingBar) findViewById(R.id. rBTapa);
			ratingBarServicio=(RatingBar) findViewById(R.id. rBServicio);
			
			// Cada votación empieza de cero: cada actualización guardada en Parse suma 100
			resultado=0;
			
			// Comprobamos si hay o no conexión a Internet, si existe ActiveNetworkInfo y si la votación está o no activa
			// (sin respuesta todavía de VotacionActiva no se vota)
			if(networkAvailable() && isOnline() && Boolean.TRUE.equals(votacionActiva)){ 
				
				// Comprobamos que no se haya votado anteriormente esta tapa
				if (votado==0){
					
					// Obtenemos la tapa por su objectIdTapa y le añadimos +1 veces y la suma si
					// es "ok"
					
					// Llamamos a Tapas
					ParseQuery<ParseObject> query = ParseQuery.getQuery("Tapas");
					
					// parámetro obtenido del objectId de la tabla Tapas. Estamos en segundo plano, así que
					// esperamos a que Parse conteste y guarde antes de contar la actualización.
					try {
					      ParseObject quest = query.get(objectIdTapa);
					      // Actualizamos el número de votos y la suma de votos de la tapa
					      quest.put("numeroVotos", quest.getInt("numeroVotos")+1);
					      
					      float rBTapa = ratingBarTapa.getRating();
					      quest.put("sumaVotos", quest.getInt("sumaVotos")+rBTapa*2);
					      
					      quest.save();
					      resultado+=100;
					} catch (ParseException e) {
					}
					
					////////////// RESTAURANTES ///////////////
					
					// Llamamos a Restaurantes,
					ParseQuery<ParseObject> queryRestaurante = ParseQuery.getQuery("Restaurantes");
					
					// parámetro obtenido del objectId de la tabla Restaurantes, leído de la base de datos local
					try {
					      ParseObject quest = queryRestaurante.get(objectIdRestaurante);
					      // Actualizamos el número de votos y la suma de votos del restaurante
						      quest.put("numeroVotos", quest.getInt("numeroVotos")+1);
						      
						      float rBRestaurante = ratingBarServicio.getRating();
						      quest.put("sumaVotos", quest.getInt("sumaVotos")+rBRestaurante*2);
						      quest.save();
						      resultado+=100;
					} catch (ParseException e) {
					}
					}else{
						// Ponemos el resultado 1978 para saber que ya se había votado esta tapa.
						resultado=1978;
					}}
			if(Boolean.FALSE.equals(votacionActiva)){resultado=999;}

			return resultado;
		}



		@Override
		protected void onProgressUpdate(Integer... values) {
			
			int progreso = values[0].intValue();
					
			barProgressDialog.setProgress(progreso);
		}

		
		@Override
		protected void onPreExecute() {
			
			barProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				
				@Override
				public void onCancel(DialogInterface dialog) {
					MiTareaAsincronaDialog.this.cancel(true);
				}
			});

			barProgressDialog.setProgress(0);
			barProgressDialog.show();
	
		}

		@Override
		protected void onPostExecute(Integer result) {
			
			barProgressDialog.dismiss();
			
			// Lanzamos el ocultar para que desaparezca la votación sino nunca se oculta y me hace o idTapa igual 
			// a 0 por lo que ya se "habría" votado.
			ocultar(null);
			
			Toast toast = null;
			Context context = getApplicationContext();
			
			// Lanzamos el Toast con el mensaje correspondiente.
			// Si se ha registrado la votación en la tabla, Si el servidor esta caído, o si no se ha registrado por alguna razón.
	
			if (result==200){
				
				// Actualizamos el idTapa en la base de datos de tapas a 1 para que no deje votar
				SQliteHandler sqlite = new SQliteHandler(DescripcionTapa.this,"dbRutaTapa",null,SQliteHandler.DBVERSION);
				SQLiteDatabase db = sqlite.getReadableDatabase();
					
				String SQL_UPDATE= "UPDATE tapas SET votado=1 WHERE _idTapa="+ String.valueOf(idTapa); 
					
				db.execSQL(SQL_UPDATE);
				
				votado=1;
				
				// Actualizamos el idTapa en el array_votos de la base de datos usuario a 1
				String SELECT_QUERY= "SELECT nombre_usuario,pass,array_votos FROM usuario WHERE _id=1"; 
				
				Cursor c= db.rawQuery(SELECT_QUERY,null);
				c.moveToFirst();
					
				Log.d("Usuario", "Nombre Usuario:" + c.getString(0) + "Array votos: " + c.getString(2));
				
				for(int i=0;i<c.getString(2).length();i++){
					if(i==(idTapa-1)*2){av=av+"1";}else{av=av+c.getString(2).charAt(i);}
				}
				
				// Primero entramos en Parse con la sesión guardada en el login, porque si no el logeado es el último que hizo login con el móvil
				ParseUser.becomeInBackground(c.getString(1), new LogInCallback() {
					  public void done(ParseUser user, ParseException e) {
					    if (user != null) {
					    	// Actualizamos el idTapa en el array_votos del usuario en Parse
							Context context = getApplicationContext();
							user.put("array_votos",av);
							user.saveInBackground();
					    }
				  }
				});
					
				String SQL_UPDATE_USU= "UPDATE usuario SET array_votos='"+ av + "' WHERE _id=1";
					
				db.execSQL(SQL_UPDATE_USU);
					
				
				CharSequence text = "Tu votación has sido registrada correctamente";
				int durationOk = Toast.LENGTH_LONG;
				toast = Toast.makeText(context, text, durationOk);
				toast.show();
				c.close();
				db.close();
				
				} else{
					
					if (resultado==100){
						CharSequence text = "Tu votación has sido incompleta";
						int durationOk = Toast.LENGTH_SHORT;
						toast = Toast.makeText(context, text, durationOk);
						toast.show();
					}else if (resultado==999){
						CharSequence text = "AVISO: Esta funcionalidad sólo estará disponible durante la 4ª Feria de la Tapa de Huércal-Overa.\n\n Del 7 al 16 de Noviembre de 2014";
						int durationOk = Toast.LENGTH_SHORT;
						toast = Toast.makeText(context, text, durationOk);
						toast.show();
					}else if (resultado==1978){
						CharSequence text = "Esta tapa ya ha sido vodata, no puedes volver a votar";
						int durationOk = Toast.LENGTH_SHORT;
						toast = Toast.makeText(context, text, durationOk);
						toast.show();
					}else{
						CharSequence text = "Tu votación no ha sido registrada";
						int durationOk = Toast.LENGTH_LONG;
						toast = Toast.makeText(context, text, durationOk);
						toast.show();
					}
				}
				}

		
		@Override
		protected void onCancelled() {
			Toast toast = Toast.makeText(DescripcionTapa.this, "Tarea cancelada!", Toast.LENGTH_SHORT);
			toast.show();
		}
		
	}

	
}
