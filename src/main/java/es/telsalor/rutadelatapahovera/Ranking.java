/*
 * Shows a portrait, title-less ranking menu whose two buttons each open a separate screen: the
 * tapa ranking (TapasRanking) or the restaurant ranking (EstablecimientosRanking). It also offers
 * a connectivity check that reports whether any network the system knows of is currently
 * connected.
 */
package es.telsalor.rutadelatapahovera;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class Ranking extends Activity{

	private Button bEstablecimientos,bTapas,bRT,bRR;
	private boolean conexion;
	private ProgressDialog progressDialog;
	private String ip = "203.0.113.10";
	private String nombre;
	private RelativeLayout layoutGanadores,layoutBotones,layoutcarga;
	private TextView tvNombreTapa,tvNombreRestaurante,tvServicio;
	private Integer id,valor,id_tapaGanadora,id_servicioGanador;
	private ImageView ivFotoTapa,ivFotoServicio;
	ProgressDialog barProgressDialog;
	Handler updateBarHandler;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, so both requests come first;
		// the no-title request is what hides this screen's title bar.
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.pantallarankingn);
		
		// The layout ids login and registro are reused here; the first is painted white and the
		// second gray.
		layoutGanadores=(RelativeLayout) findViewById(R.id.login);
		layoutGanadores.setBackgroundColor(Color.WHITE);
		
		layoutcarga=(RelativeLayout) findViewById(R.id.registro);
		layoutcarga.setBackgroundColor(Color.GRAY);

		bRT = (Button) findViewById(R.id.bRTapas);		
		// Each button only starts the matching ranking activity, leaving this menu on the back
		// stack beneath it.
		bRT.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				devulveRankingTapas();
			}
		});
		
		bRR = (Button) findViewById(R.id.bRRestaurantes);
		bRR.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				devulveRankingRestaurantes();
			}
		});
	}
	
		
		public void devulveRankingTapas(){
			// crearemos el nuevo intent
	    	Intent i = new Intent(this,TapasRanking.class);
	    	// lanzamos la nueva activity
	    	startActivity(i);
		}
		
		public void devulveRankingRestaurantes(){
			// crearemos el nuevo intent
	    	Intent i = new Intent(this,EstablecimientosRanking.class);
	    	// lanzamos la nueva activity
	    	startActivity(i);
		}

		/**
		 * Returns true as soon as any network the system reports is CONNECTED, and false when none
		 * is, when the reported list is null, or when no connectivity service is returned; only
		 * that last case is logged.
		 */
		public boolean networkAvailable(){

	         ConnectivityManager connectMgr = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
	         if ( connectMgr != null){
	                 NetworkInfo[] netInfo = connectMgr.getAllNetworkInfo();
	                 if ( netInfo != null){
	                         for ( NetworkInfo net : netInfo){
	                                 if(net.getState() == NetworkInfo.State.CONNECTED){
	                                         return true;
	                                 }
	                         }
	                 }
	         } else {
	                 Log.d("NETWORK","No network available");
	         }
	         return false;
	 }
	}
