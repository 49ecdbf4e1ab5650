/*
 * Builds a tapa ranking from vote totals kept in a Parse backend and shows it as a list. onCreate
 * prepares a spinner dialog and first runs HayConexion, which probes the server's health endpoint;
 * only on success does it start MiTareaAsincronaDialog, which shows the dialog and issues a Parse
 * query. That query's callback copies each tapa's vote count and average into the local SQLite
 * table, reads the table back sorted by average, fills the ListView and dismisses the dialog. The
 * dialog, the list view and the conexion flag are shared between the activity and both tasks.
 */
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

public class TapasRanking extends Activity{

	ListView lv;
	ProgressDialog barProgressDialog;
	ArrayList<ItemTapasRanking> itemsTapasRanking;
	/**
	 * Holds the result of the last health check; only HayConexion.onPostExecute writes it.
	 */
	boolean conexion;
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.pantallatapasranking);
		
		lv = (ListView) findViewById(R.id.lvTapasRanking);
		
		//Preparamos la barra de progreso.
        barProgressDialog = new ProgressDialog(this);     
        barProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        barProgressDialog.setMessage("Recuperando información...");
        // Cancelable so that pressing back can stop the ranking task through the listener set in
        // its onPreExecute.
        barProgressDialog.setCancelable(true);
        barProgressDialog.setMax(100);
		
        HayConexion tareaprevia = new HayConexion();
        tareaprevia.execute();
		
	}

	
	
	public void lanzarDescripcionTapas(View view, long id) {
        // crearemos el nuevo intent
    	Intent i = new Intent(this,DescripcionTapa.class);
    	i.putExtra("establecimientoSeleccionado", Long.toString(id));
    	startActivity(i);
    	 
	}
	
	/**
	 * Runs the reachability probe off the main thread, where network calls are not allowed; its
	 * outcome decides on the main thread whether the ranking load starts.
	 */
	private class HayConexion extends AsyncTask<Void,Integer,Boolean>{
		
		@Override
		protected Boolean doInBackground(Void... params) {
			
			Boolean b;
		    try {
		    // The health path is appended directly to the parse_server string with no separator
		    // added; any response code other than 200, or any IOException such as hitting the
		    // five-second connect timeout, counts as no connection.
		    URL url = new URL(getString(R.string.parse_server) + "health");
		    HttpURLConnection urlc = (HttpURLConnection)url.openConnection();
		    urlc.setRequestProperty("User-Agent", "Test");
		    urlc.setRequestProperty("Connection", "close");
		    urlc.setConnectTimeout(5000);
		    urlc.connect();
		    if(urlc.getResponseCode() == HttpURLConnection.HTTP_OK){
		    	b = true;
		    }else{
		    	b = false;
		    }
		    urlc.disconnect();
		    } catch (IOException e) {
		    	Log.e("Error Testeo", "Error al testear la conexión a Internet", e );
		    	Log.d("Error de Conexión", "El Servidor no responde en estos momentos. Prueba más tarde.\n\n Gracias.");
		    	b = false;
		    }
		    return b;
		 }
		
		//Se ejecuta cuando vuelve el hilo principal del doInBackground
		@Override
	    protected void onPostExecute(Boolean result)
	    {
			// Stores the result and either starts the ranking load or shows a long toast; a failed
			// check is not retried.
			conexion=result;
			if(result){
				MiTareaAsincronaDialog tarea = new MiTareaAsincronaDialog();
				tarea.execute();
			}else{
		    	Toast.makeText(TapasRanking.this, "El Servidor no responde en estos momentos. Prueba más tarde.\n\n Gracias.", Toast.LENGTH_LONG).show();
			}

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
        protected void onCancelled()
        {
                //Mostramos aviso de cancelacion mediante un Toast
                Toast.makeText(TapasRanking.this, "Tarea cancelada!", Toast.LENGTH_SHORT).show();
        }
	}
	
	
	/**
	 * The list and the per-tapa vote fields are instance fields because the Parse callback, an
	 * anonymous inner class, writes them after doInBackground has already returned.
	 */
	private class MiTareaAsincronaDialog extends AsyncTask<Void,Integer,ArrayList<ItemTapasRanking>>{
		ArrayList<ItemTapasRanking> items = new ArrayList<ItemTapasRanking> ();
		long num_votos;
		double suma_votos;
		double nota;
		long idTapa;
		
		@Override
        protected ArrayList<ItemTapasRanking> doInBackground(Void... params) 
        {
			
			ParseQuery<ParseObject> query = ParseQuery.getQuery("Tapas");
			// findInBackground returns at once, so doInBackground hands back the still-empty list
			// and onPostExecute gets it empty; the ranking is built later in done().
			query.findInBackground(new FindCallback<ParseObject>() {
		    	 public void done(List<ParseObject> listaTapas, ParseException e) {
		    	        if (e == null && !isCancelled()) {
		    	        	SQliteHandler sqlite = new SQliteHandler(TapasRanking.this,"dbRutaTapa",null, SQliteHandler.DBVERSION);
		    	    		SQLiteDatabase db = sqlite.getReadableDatabase();
		    	    		
		    	    		for(int i=0; i < listaTapas.size(); i++){
		    	    			ParseObject p = listaTapas.get(i);

		    	    			idTapa=p.getInt("idTapa");
		    	    			num_votos= p.getInt("numeroVotos");
		    	    			suma_votos=p.getDouble("sumaVotos");
		    	    			// The average is the vote sum over the vote count, for example
		    	    			// 17.5 over 5 votes gives 3.5; a tapa with no votes gets 0 instead
		    	    			// of dividing by zero.
		    	    			if(num_votos != 0)
		                        	nota=suma_votos/num_votos;
		                        else
		                        	nota=0;
		    	    			// Each Parse row overwrites num_votos and media of the local tapa
		    	    			// with the same idTapa; if no local row matches, the update
		    	    			// changes nothing and raises no error.
		    	    			String U_QUERY = "UPDATE Tapas SET num_votos="+num_votos+",media="+nota+" WHERE _idTapa="+idTapa;
		    	                db.execSQL(U_QUERY);
		    	    		 }
		    	    		
		    	    		
		    	    		// Sorted by average first and vote count second, so two tapas both at
		    	    		// 4.0 with 10 and 3 votes appear in that order.
		    	    		String SELECT_QUERY = "SELECT _idTapa,nombreTapa,Tapas.num_votos,Tapas.media,fotoTapa,nombreRestaurante FROM Tapas,Restaurantes WHERE Tapas._idRestaurante=Restaurantes._idRestaurante ORDER BY Tapas.media DESC,Tapas.num_votos DESC";
		    	    		Cursor c = db.rawQuery(SELECT_QUERY, null);
		    	    		c.moveToFirst();
		    	    		while(!c.isAfterLast()){
		    	    			// The restaurant name selected in column 5 is not put in the item,
		    	    			// which gets an empty string instead; the average is read as a
		    	    			// float.
		    	    			items.add(new ItemTapasRanking(c.getInt(0),c.getString(1),c.getInt(2),c.getFloat(3),"drawable/"+c.getString(4),""));
		    	    			c.moveToNext();
		    	    		}
		    	    		barProgressDialog.dismiss();
		    	    		
		    	    		ItemTapasRankingAdapter adapter = new ItemTapasRankingAdapter(TapasRanking.this, items);
		    	    		lv.setAdapter(adapter);
		    	    		lv.setTextFilterEnabled(true);
		    	    		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		    	    		    // A tap re-reads the tapa by the row id from the adapter and shows
		    	    		    // its name, restaurant, vote count and average in a short toast.
		    	    		    public void onItemClick(AdapterView<?> arg0, View v, int position, long id) {
		    	    		    	
		    	    		    	SQliteHandler sqlite = new SQliteHandler(TapasRanking.this,"dbRutaTapa",null, SQliteHandler.DBVERSION);
		    	    		    	SQLiteDatabase db = sqlite.getReadableDatabase();
		    	    		    	String SELECT_QUERY = "SELECT _idTapa,nombreTapa,Tapas.num_votos,Tapas.media,fotoTapa,nombreRestaurante FROM Tapas,Restaurantes WHERE Tapas._idRestaurante=Restaurantes._idRestaurante and _idTapa="+id;
		    	    		    	Context context = getApplicationContext();
		    	    		    	String s="";
		    	    		    	Cursor c = db.rawQuery(SELECT_QUERY, null);
		    	    		    		c.moveToFirst();
		    	    		    		s= c.getString(1) + "\n" + c.getString(5) + "\nNumero de votos:" + c.getInt(2) + "\nNota: " + c.getFloat(3);
		    	    		    	Toast.makeText(context, s, Toast.LENGTH_SHORT).show();
		    	    		    	c.close();
		    	    		    	db.close();
		    	    		    }
		    	    		});
		    	    		c.close();
		    	        	db.close();
		    	    		db.close();
		    	        	

		    	    	     }else if (e != null){
		    	    	    	 // Si Parse falla, cerramos el progreso y avisamos como cuando no hay conexión
		    	    	    	 barProgressDialog.dismiss();
		    	    	    	 Toast.makeText(TapasRanking.this, "El Servidor no responde en estos momentos. Prueba más tarde.\n\n Gracias.", Toast.LENGTH_LONG).show();
		    	    	     }
		    	    	 }
		    	    });
		    	
		    	
		                return items;
		             }
		    
		    
		    //Se ejecuta de forma simultanea a la operacion que estemos realizando
				@Override
				  protected void onProgressUpdate(Integer... values)
				  {
				    // Moves the bar to the first value passed to publishProgress.
				    int progreso = values[0].intValue();

				    barProgressDialog.setProgress(progreso);
				  }
				 
				  //Antes de comenzar la tarea preparamos el entorno
				  @Override
				  protected void onPreExecute()
				  {
				     
				    // Cancelling the dialog cancels the task, and done() then leaves the list empty.
				    barProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
						
						@Override
						public void onCancel(DialogInterface dialog) {
							// cancel(true) marks the task cancelled, so done() skips its work and
							// onCancelled shows the cancellation toast.
							MiTareaAsincronaDialog.this.cancel(true);
							
						}
						
					});
				    
				    barProgressDialog.setProgress(0);
				    barProgressDialog.show();
				  }
				 
				  //Terminada la tarea
				  @Override
				  protected void onPostExecute ( ArrayList<ItemTapasRanking> result )
				  {
				  }
				 
				  //Si el usuario cancela la descarga
				  @Override
				  protected void onCancelled()
				  {
				    // Runs on the main thread in place of onPostExecute once the task has been
				    // cancelled.
				    Toast.makeText(TapasRanking.this, "Tarea cancelada!", Toast.LENGTH_SHORT).show();
				  }
	}
}
