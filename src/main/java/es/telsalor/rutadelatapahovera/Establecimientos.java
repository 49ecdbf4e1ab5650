package es.telsalor.rutadelatapahovera;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Lists every row of the local "restaurantes" table. Tapping a row opens
 * DescripcionEstablecimiento for that row.
 */
public class Establecimientos extends Activity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The title bar request below must stay ahead of setContentView. Android refuses window
		// features once the content has been set.
		super.onCreate(savedInstanceState);
		
		//Definimos como orientación de inicio la vertical
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		//Ocultamos la Barra de Título de la app
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		//Cargamos el layout de la Activity
		setContentView(R.layout.pantallaestablecimientos);
		
		
		//Obtenemos una referencia al ListView
		ListView lv=(ListView)findViewById(R.id.listView);
		
		//Obtenemos los resultados
		final ArrayList<ItemEstablecimientos> itemsEstablecimientos = obtenerItems();
		
		//Declaramos un adapter para el ListView a través de la clase ItemEstablecimientosAdapter
		ItemEstablecimientosAdapter adapter = new ItemEstablecimientosAdapter(this,itemsEstablecimientos);
		
		//Vinculamos el ListView con la clase ItemEstablecimientosAdapter
		lv.setAdapter(adapter);
		
		//Habilitamos el listView para mostrar información a través de filtros de búsqueda
		lv.setTextFilterEnabled(true);		
		
		//Acción cuando se pulsa uno de los items de la lista
		lv.setOnItemClickListener(new OnItemClickListener() {
			  // id is the row id that ItemEstablecimientosAdapter reports. The View argument of
			  // the launcher is not used, so null is passed.
			  @Override
			  public void onItemClick(AdapterView<?> parent, View view,
			    int position, long id){			    	  
			    
				  	//Llamamos al método de la clase con el id del establecimiento que se ha pulsado
				  	lanzarDescripcionEstablecimientos(null,id);
			  }

		});
		
	}
	
	//Método que recoge las información resultante de la consulta de la base de datos interna SQLite y devuelve un array con todos los datos
	private ArrayList<ItemEstablecimientos> obtenerItems(){
		
		//Declaramos el array donde introduciremos los datos y lo devolveremos como resultado
		ArrayList<ItemEstablecimientos> temp=new ArrayList<ItemEstablecimientos>();
					
			
		//Establecemos conexión a la base de datos local SQLite				
		SQliteHandler sqlite = new SQliteHandler(this,"dbRutaTapa",null, SQliteHandler.DBVERSION );				
		final SQLiteDatabase db = sqlite.getReadableDatabase();
		
		//Declaramos las columnas a traer desde la base de datos				
		String columnas[] = new String[]{"_idRestaurante","nombreRestaurante","direccionRestaurante","fotoRestaurante","telefonoRestaurante","longitud","latitud","votado"};
		
		//realizamos la consulta, y así declarar el cursor
		Cursor c = db.query("restaurantes", columnas, null, null, null, null, null, null);
		
		// If the table is empty, the cursor is already after the last row, so the loop adds
		// nothing and an empty list is returned.
		c.moveToFirst();
		
		//Rellenar el array con los resultados obtenidos mediante cursor
		
		while(!c.isAfterLast()){						
			

			// Indexes follow the columnas array: 0 id, 1 name, 2 address (stored as the type
			// field), 3 photo. A stored photo "foto1" becomes "drawable/foto1".
			temp.add(new ItemEstablecimientos(c.getInt(0),c.getString(1),c.getString(2),"drawable/"+c.getString(3)));			
			//Siguiente linea de datos
			c.moveToNext();		
			
		}
		
		//Cerramos el cursor
		c.close();
		//Cerramos la base de datos local
		db.close();
		
		//Devolvemos los resultados
		return temp;
		
	}
	
	
	//Método llamado tras el "onClick" y lanza la activity con los datos del establecimiento pulsado
	public void lanzarDescripcionEstablecimientos(View view, long id){
		
		Intent i = new Intent (this , DescripcionEstablecimiento.class);
		// The id is sent as a String under "establecimientoSeleccionado", so the receiver has to
		// read it as a String extra.
		i.putExtra("establecimientoSeleccionado",Long.toString(id));
		startActivity(i);
		
	}	

}
