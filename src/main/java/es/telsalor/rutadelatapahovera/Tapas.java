/*
 * Lists tapas read from the local SQLite database dbRutaTapa, either all of them or only those of
 * one establishment chosen by the caller through an intent extra. onCreate picks the query, hands
 * the rows to an ItemTapaAdapter, and a tap on a row opens DescripcionTapa with that row's id.
 * Each load opens its own database helper and closes the cursor and database before returning its
 * list.
 */
package es.telsalor.rutadelatapahovera;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;

public class Tapas extends Activity {

	private static final String LOGTAG = "LogsAndroid";
	private ArrayList<ItemTapa> itemsTapa;

	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.pantallatapas);

		final ListView lv = (ListView) findViewById(R.id.listView);
		
		// The extras must carry an int under establecimientoSeleccionado; any value other than the
		// sentinel becomes the restaurant id as text, so 3 turns into the filter
		// t._idRestaurante=3.
		Bundle bundle = getIntent().getExtras();
		ArrayList<ItemTapa> itemsTapas;
		// 200 indica que se muestran las tapas de todos los establecimientos
		if(bundle.getInt("establecimientoSeleccionado") == 200){
			itemsTapas = obtenerItems();
		}else{
			itemsTapas = obtenerItemsEstablecimiento(Integer.toString(bundle.getInt("establecimientoSeleccionado")));
		}
		
		ItemTapaAdapter adapter = new ItemTapaAdapter(this, itemsTapas);
		lv.setAdapter(adapter);
		lv.setTextFilterEnabled(true);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		    public void onItemClick(AdapterView<?> arg0, View v, int position, long id) {
		    	// The id is the one the adapter reports for the tapped row and is passed on
		    	// unchanged; no view is needed.
		    	lanzarDescripcionTapa(null,id);
		    }
		  });

	}


	// creamos función para obtener datos
	private ArrayList<ItemTapa> obtenerItems(){
		ArrayList<ItemTapa> items = new ArrayList<ItemTapa>();
		// almacena todo el contenido de la bd
		SQliteHandler sqlite = new SQliteHandler(this,"dbRutaTapa",null, SQliteHandler.DBVERSION);
		SQLiteDatabase db = sqlite.getReadableDatabase();
		String SELECT_QUERY = "SELECT _idTapa,nombreTapa,fotoTapa,descripcionTapa,tipoTapa,t.votado,t._idRestaurante,r.nombreRestaurante FROM tapas t INNER JOIN restaurantes r ON t._idRestaurante = r._idRestaurante";
		Cursor c = db.rawQuery(SELECT_QUERY, null);
		// On an empty result moveToFirst leaves the cursor past the last row, so the loop is
		// skipped and an empty list is returned.
		c.moveToFirst();
		//almacena los items en el arralist --> and while para recorrer el c (cursor)
		while(!c.isAfterLast()){
			Log.d("debug","Description:"+c.getString(1)+" Foto: drawable/"+c.getString(2));

			// Only columns 0, 1, 4, 2 and 7 reach the item: id, name, type, the photo name
			// prefixed with drawable/ as a resource path, and the restaurant name; description,
			// vote flag and restaurant id are selected but dropped.
			items.add(new ItemTapa(c.getInt(0),c.getString(1),c.getString(4),"drawable/"+c.getString(2),c.getString(7)));
			c.moveToNext();
		}
		c.close();
		db.close();
		return items;
	}
	
private ArrayList<ItemTapa> obtenerItemsEstablecimiento(String idr){
		
		ArrayList<ItemTapa> items = new ArrayList<ItemTapa>();
		// almacena todo el contenido de la bd
		SQliteHandler sqlite = new SQliteHandler(this,"dbRutaTapa",null, SQliteHandler.DBVERSION);
		SQLiteDatabase db = sqlite.getReadableDatabase();
		// Same query and row mapping as obtenerItems, narrowed to one restaurant by appending its
		// id to the WHERE clause.
		String SELECT_QUERY = "SELECT _idTapa,nombreTapa,fotoTapa,descripcionTapa,tipoTapa,t.votado,t._idRestaurante,r.nombreRestaurante FROM tapas t INNER JOIN restaurantes r ON t._idRestaurante = r._idRestaurante WHERE t._idRestaurante="+idr;
		Cursor c = db.rawQuery(SELECT_QUERY, null);
		c.moveToFirst();
		//almacena los items en el arralist --> and while para recorrer el c (cursor)
		while(!c.isAfterLast()){
			Log.d("debug","Description:"+c.getString(1)+" Foto: drawable/"+c.getString(2));

			items.add(new ItemTapa(c.getInt(0),c.getString(1),c.getString(4),"drawable/"+c.getString(2),c.getString(7)));
			c.moveToNext();
		}
		c.close();
		db.close();
		return items;
	}
	
	
	
	
	public void lanzarDescripcionTapa(View view, long id) {
        // crearemos el nuevo intent
    	Intent i = new Intent(this,DescripcionTapa.class);

    	// The id travels as a string under tapaSeleccionada, so the receiving screen must read it
    	// as a string extra.
    	i.putExtra("tapaSeleccionada", Long.toString(id));
    	startActivity(i);
    	 
	}
}
