package es.telsalor.rutadelatapahovera;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.Toast;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Ranks restaurants by average vote. It first checks that the Parse server answers, then copies the vote
 * totals from the Parse class "Restaurantes" into the local table and lists the local rows by
 * average.
 */
public class EstablecimientosRanking extends Activity {
	
	//Declaro variables globales
	ProgressDialog barProgressDialog;	
	ArrayList<ItemEstablecimientosRanking> itemsEstablecimientosRanking;	
	ListView lv;
	/**
	 * Holds the last result of HayConexion. It is set on the UI thread in onPostExecute.
	 */
	boolean conexion;
	
	//Método de Inicio de la Clase	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		//Definimos como orientación de inicio la vertical
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		//Ocultamos la Barra de Título de la app
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		//Cargamos el layout de la Activity
		setContentView(R.layout.pantallaestablecimientosranking);		
		
		//Obtenemos una referencia al ListView
		lv=(ListView)findViewById(R.id.lvEstablecimientosRanking);		
				
		//Declaramos las características de una ventana de Progreso para ir informando al usuario de las acciones que está realizando la app
		barProgressDialog = new ProgressDialog(EstablecimientosRanking.this);
		barProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		barProgressDialog.setMessage("Recuperando información...");
		// A cancelable dialog lets back dismiss it. The listener set in
		// MiTareaAsincronaDialog.onPreExecute then cancels that task.
		barProgressDialog.setCancelable(true);
		barProgressDialog.setMax(100);
		
		//Antes de consultar Parse comprobamos que el servidor responde
		HayConexion tareaprevia = new HayConexion();
		// The Parse task is started only from HayConexion.onPostExecute, so nothing is fetched
		// unless the check returns true.
		tareaprevia.execute();	
		
	}
	
	//-------- Clase Asincrona que verifica si tenemos conexion a Internet o no
	
			private class HayConexion extends AsyncTask<Void,Integer,Boolean>{
				
				//Método para testear la conexión a Internet. Sólo dejará seguir hacia delante si la conexión es correcta
				@Override
				protected Boolean doInBackground(Void... params) {
					Boolean b;
					//Utilizamos un método para testear la red
					try { 
					    // Only an exact 200 answer counts as connected; any other status,
					    // including a redirect, gives false.
					    URL url = new URL(getString(R.string.parse_server) + "health");
					    HttpURLConnection urlc = (HttpURLConnection) url.openConnection();
					    urlc.setRequestProperty("User-Agent", "Test");
					    urlc.setRequestProperty("Connection", "close"); 
					    // Only the connect step is limited to 5000 ms. No read timeout is set, so
					    // getResponseCode can wait longer.
					    urlc.setConnectTimeout(5000);
					    urlc.connect();
					    if (urlc.getResponseCode() == HttpURLConnection.HTTP_OK) { //200 = "OK" code (http connection is fine).
					        b = true;
					    } else {
					    	b = false;
					    }
					    urlc.disconnect();
					} catch (IOException e) {
					  // Timeouts and unreachable hosts arrive here as IOException. They are logged
					  // and treated as no connection.
					  Log.e("Error Testeo", "Error al testear la conexión a Internet", e);
					  Log.d("Error de Conexión","El Servidor no responde en estos momentos. Prueba más tarde.\n\n Gracias.");
					  b = false;	
					}							
					return b;
							
				} 
			
				@Override
				protected void onPreExecute()
				{
					
					
				}
				
				@Override
				protected void onProgressUpdate(Integer... values)
				{
					
				}
				
				@Override
				protected void onPostExecute(Boolean result)
				{
					
					conexion = result;
					// result is never null, because doInBackground assigns b on every path.
					if(result==true) {
						MiTareaAsincronaDialog tarea = new MiTareaAsincronaDialog();
						tarea.execute();
					} else {
						
						Toast.makeText(EstablecimientosRanking.this, "El Servidor no responde en estos momentos. Prueba más tarde.\n\n Gracias.", Toast.LENGTH_LONG).show();
						
					}
					
				}
				
				@Override
				protected void onCancelled()
				{
					Toast.makeText(EstablecimientosRanking.this, "Tarea cancelada!", Toast.LENGTH_SHORT).show();
				}
				
			}
	
	
	//-- Clase Asíncrona que consulta a Parse por medio de un hilo para no bloquear el UI thread
	
	private class MiTareaAsincronaDialog extends AsyncTask<Void,Integer,ArrayList<ItemEstablecimientosRanking>>{
		
		//Declaro Variables Globales
		ArrayList<ItemEstablecimientosRanking> items = new ArrayList<ItemEstablecimientosRanking>();
		
		/**
		 * These fields are shared by all loop iterations, and each Parse row overwrites them
		 * before they are used.
		 */
		long idEstablecimiento;
		double nota;
		long num_votos;
		double suma_votos;
		
	
		@Override
		protected ArrayList<ItemEstablecimientosRanking> doInBackground(Void... params) {
			    ParseQuery<ParseObject> query = ParseQuery.getQuery("Restaurantes");		
		        		        
				// done() is delivered asynchronously. The table update, the list adapter and the
				// tap handler are all set up inside it.
				query.findInBackground(new FindCallback<ParseObject>() {
			        public void done(List<ParseObject> listaRestaurantes, ParseException e) {
			            // Only a query without error, and a task not cancelled, updates the table and fills the list.
			            if (e == null && !isCancelled()) {
			           
			            	SQliteHandler sqlite = new SQliteHandler(EstablecimientosRanking.this,"dbRutaTapa",null, SQliteHandler.DBVERSION );				
							final SQLiteDatabase db = sqlite.getReadableDatabase();	
			            	
			            	for (int i=0;i<listaRestaurantes.size();i++){
		    	        	
			            			ParseObject p = listaRestaurantes.get(i);							
			            			idEstablecimiento = p.getInt("idRestaurante");			            			
				                			                	                							
									num_votos = p.getInt("numeroVotos");
									suma_votos = p.getDouble("sumaVotos");
									
									// A restaurant with no votes gets 0.0 instead of a division by
									// zero. For example, sumaVotos 17.0 over numeroVotos 4 gives
									// nota 4.25.
									if(num_votos!=0) {
										nota = suma_votos / num_votos;
									} else {
										nota = 0.0;
									}
									
									// The numbers are concatenated into the SQL. An idRestaurante
									// with no matching local row changes nothing.
									db.execSQL("UPDATE Restaurantes SET num_votos="+ num_votos +",media="+nota+" WHERE _idRestaurante="+idEstablecimiento);
			            	}
			            					
			            	// Equal averages are ordered by vote count, so 4.25 with 8 votes ranks
			            	// above 4.25 with 4 votes.
			            	String SELECT_QUERY = "SELECT _idRestaurante,nombreRestaurante,num_votos,media,fotoRestaurante FROM Restaurantes ORDER BY media DESC,num_votos DESC";
			            	Cursor c = db.rawQuery(SELECT_QUERY,null);
			            				
			            	c.moveToFirst();
							
							while(!c.isAfterLast()){		
								
								// The average is read as a float and the photo gets the same
								// "drawable/" prefix as in Establecimientos.
								items.add(new ItemEstablecimientosRanking(c.getInt(0),c.getString(1),c.getInt(2),c.getFloat(3),"drawable/"+c.getString(4)));			
								
								//Siguiente linea de datos
								c.moveToNext();								
								
							}
			            						
				            //Cerramos el progreso de la barra en segundo plano
							barProgressDialog.dismiss();
			            			           
			            	
			            	ItemEstablecimientosRankingAdapter adapter = new ItemEstablecimientosRankingAdapter(EstablecimientosRanking.this,itemsEstablecimientosRanking);
							
							//Vinculamos el ListView con la clase EstablecimientosRankingAdapter
							lv.setAdapter(adapter);
							
							//Habilitamos el listView para mostrar información a través de filtros de búsqueda
							lv.setTextFilterEnabled(true);	
							
							//Acción cuando se pulsa uno de los items de la lista
							lv.setOnItemClickListener(new OnItemClickListener() {
								  @Override
								  public void onItemClick(AdapterView<?> parent, View view,
								    int position, long id){			    	  
								    
								    SQliteHandler sqlite = new SQliteHandler(EstablecimientosRanking.this,"dbRutaTapa",null, SQliteHandler.DBVERSION );				
									final SQLiteDatabase db = sqlite.getReadableDatabase();	
									
									// The same query and order as the list, so the tapped position
									// maps to the same row only while the table is unchanged
									// between the two queries.
									String SELECT_QUERY = "SELECT _idRestaurante,nombreRestaurante,num_votos,media,fotoRestaurante FROM Restaurantes ORDER BY media DESC,num_votos DESC";
									
									Context context = getApplicationContext();
									    			   
									Cursor c = db.rawQuery(SELECT_QUERY,null);
									//La consulta sigue el mismo orden que la lista
									c.moveToPosition(position);
									
									CharSequence text = c.getString(1)+"\nNumero de votos:"+c.getInt(2)+"\nNota: "+c.getFloat(3);
								    int duration = Toast.LENGTH_SHORT;

								    Toast toast = Toast.makeText(context, text, duration);
								    toast.show();
								    c.close();
								    db.close();
								  
								    
								  }
								});
										            	
			            	c.close(); //Cerramos la conexión del cursor
			    			db.close(); //Cerramos la conexión de la base de datos	
							db.close();
			            				               	
			            } else if (e != null) {
			            	// Si Parse falla, cerramos el progreso y avisamos como cuando no hay conexión
			            	barProgressDialog.dismiss();
			            	Toast.makeText(EstablecimientosRanking.this, "El Servidor no responde en estos momentos. Prueba más tarde.\n\n Gracias.", Toast.LENGTH_LONG).show();
			            }
			        }
			        		       
			    });
		
			return items;   
					
		}
		
		@Override
		protected void onPreExecute()
		{
			
			//Cuando se pulsa el botón CANCELAR se cancela la tarea asíncrona en segundo plano
			barProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				
				
				@Override
				public void onCancel(DialogInterface dialog) {
					// cancel(true) may interrupt the worker thread. onCancelled then runs instead
					// of onPostExecute.
					cancel(true);
					
				}
			});
			
			//Marcamos el progreso de la barra de progreso a 0
			barProgressDialog.setProgress(0);	
			
			//Lanzamos la ventana del progreso mostrado al usuario
			barProgressDialog.show();
						
		}
		
		@Override
		protected void onProgressUpdate(Integer... values)
		{
			// Only the first value passed is used.
			int progreso = values[0].intValue();
			
			//Cada vez que se da un paso la barra éste aumenta a través del progreso recibido
			barProgressDialog.setProgress(progreso);
					
		}
		
		@Override
		protected void onPostExecute(ArrayList<ItemEstablecimientosRanking> result)
		{
			//Cuando he recibido toda la información con los datos recibidos lo copio al array global
			itemsEstablecimientosRanking = result;
						
		}
		
		@Override
		protected void onCancelled()
		{
			Toast.makeText(EstablecimientosRanking.this, "Tarea cancelada!", Toast.LENGTH_SHORT).show();
		}
		
	}
		
	
	//Método llamado tras el "onClick" y lanza la activity con los datos del establecimiento pulsado
	public void lanzarDescripcionEstablecimientos(View view, long id){
		
		Intent i = new Intent (this , DescripcionEstablecimiento.class);
		// Same extra key and String form as in Establecimientos, so both screens open the same
		// detail activity the same way.
		i.putExtra("establecimientoSeleccionado",Long.toString(id));
		startActivity(i);
		
	}	

}
