package es.telsalor.rutadelatapahovera;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;

public class PantallaDeInicio extends Activity {
	@Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	//Indicamos la disposición vertical para que la aplicacion aparezca en vertical
    	setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    	//Eliminamos el nombre de la actividad de la barra de titulo
    	requestWindowFeature(Window.FEATURE_NO_TITLE);
    	setContentView(R.layout.pantalladeinicio);
    	Thread timer=new Thread(){
    		public void run(){
    			try{
    				sleep(3000);
    			}catch(InterruptedException e){
    				e.printStackTrace();
    			}finally{
    				Intent actividaPrincipal=new Intent("es.telsalor.rutadelatapahovera.PRINCIPAL");
    				startActivity(actividaPrincipal);
    				// La portada no queda debajo: atrás desde el menú sale de la app
    				finish();
    			}
    		}
    	};
    	timer.start();
	}
}
