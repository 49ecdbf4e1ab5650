/*
 * Lets a user sign up for or log in to a Parse account, and copies the result into the local
 * SQLite database. Pressing either button hides the start panel and shows the login or
 * registration panel. Only then does that panel's submit button get its listener. Both forms check
 * their fields on the device before any network call. A verified login writes the user name,
 * session token and vote string into row 1 of usuario, copies each vote into the tapas table and
 * closes the activity. A finished sign-up sets that row inactive with zeroed votes until a
 * verified login.
 */
package es.telsalor.rutadelatapahovera;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.database.sqlite.SQLiteDatabase;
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
import android.widget.Toast;

import com.parse.LogInCallback;
import com.parse.ParseException;
import com.parse.ParseUser;
import com.parse.SignUpCallback;

public class Login extends Activity {
	private Button bLogin,bRegistro,bEnviarRegistro,bEnviarLogin;
	private RelativeLayout layoutpantallalogin,layoutlogin,layoutregistro;
	private TextView tvUsuarioLogin,tvPassLogin,tvUsuarioRegistro,tvPassRegistro,
					 tvRepetirPassRegistro;
	private String nombre;
	private ImageView ivFotoServicio,ivFotoTapa;
	private Integer valor;
	private String ip="203.0.113.10";
	private boolean conexion;
	private ProgressDialog progressDialog;
	ProgressDialog barProgressDialog;
	Handler updateBarHandler;
	@Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    		// Window features have to be requested before setContentView below, otherwise Android
    		// throws when the feature is added after the content.
    		this.requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
    	//Indicamos la disposición vertical para que la aplicacion aparezca en vertical
    	setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    	//Eliminamos el nombre de la actividad de la barra de titulo
    	requestWindowFeature(Window.FEATURE_NO_TITLE);
    	setContentView(R.layout.pantallalogin);
    	// Kept in a field because the login and registration handlers both hide this start panel,
    	// and the sign-up dialog shows it again.
    	layoutpantallalogin=(RelativeLayout)findViewById(R.id.plogin);
    	
    	bLogin=(Button)findViewById(R.id.bLogin);
    	bLogin.setOnClickListener(new View.OnClickListener() {		
			
			@Override
			public void onClick(View v) {
				// The login panel and its submit listener are set up only after this click, so the
				// submit button does nothing before it; pressing bLogin again just replaces the
				// listener.
				layoutlogin=(RelativeLayout)findViewById(R.id.login);
				layoutlogin.setVisibility(RelativeLayout.VISIBLE);
				
				layoutpantallalogin.setVisibility(RelativeLayout.GONE);
				tvUsuarioLogin=(TextView)findViewById(R.id.etUsuarioLogin);
				tvPassLogin=(TextView)findViewById(R.id.etPassLogin);
				bEnviarLogin=(Button)findViewById(R.id.bLoginVotar);
				bEnviarLogin.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// The fields are looked up again on each submit, so the current text is
						// read even if the earlier lookups were not made.
						tvUsuarioLogin=(TextView)findViewById(R.id.etUsuarioLogin);
						tvPassLogin=(TextView)findViewById(R.id.etPassLogin);
						Context context = getApplicationContext();
						// The password is checked first, so a blank password with a bad email
						// shows only the password toast; each press shows at most one message.
						if(tvPassLogin.getText().toString().length()==0){
							Toast toast = Toast.makeText(context,
									"La contrase\u00f1a esta en blanco. Por favor, rellene el campo contrase\u00f1a.",
   				 					Toast.LENGTH_SHORT);
							toast.show();
						}else if(tvUsuarioLogin.getText().toString().length()==0 || tvUsuarioLogin.getText().toString().indexOf("@")==-1 || tvUsuarioLogin.getText().toString().indexOf(".")==-1){
							Toast toast = Toast.makeText(context,
									"Debe introducir un email valido",
   				 					Toast.LENGTH_SHORT);
							toast.show();
						} else{
							// The typed email is sent as the Parse username, matching sign-up,
							// which stores the address as both username and email; done runs later
							// with a user, or with null on failure.
							ParseUser.logInInBackground(tvUsuarioLogin.getText().toString(), 
														tvPassLogin.getText().toString(), new LogInCallback() {
								
								@Override
								public void done(ParseUser user, ParseException e) {
									if (user != null) {
										Context context = getApplicationContext();
										// Only accounts whose emailVerified field is true reach
										// the local database; unverified ones get the dialog below
										// and the usuario row is left untouched.
										boolean verified = user.getBoolean("emailVerified");
										if (verified) {
											String arrayVotos=user.getString("array_votos");
						                    SQliteHandler sqlite = new SQliteHandler(Login.this, "dbRutaTapa", null,SQliteHandler.DBVERSION);
						        			SQLiteDatabase db=sqlite.getReadableDatabase();
						        			// The pass column receives the session token, not the
						        			// typed password, and activo=1 marks the local user as
						        			// logged in.
						        			db.execSQL("UPDATE usuario SET nombre_usuario=?,pass=?,activo=1,array_votos=? WHERE _id=1",
						        					new Object[]{user.getString("username"),user.getSessionToken(),user.getString("array_votos")});
						                    
						                    // idt is the tapa id, starting at 1 and moving on only
						                    // for characters that are not '-'. For "3-0-5", '3'
						                    // goes to tapa 1, '0' to tapa 2 and '5' to tapa 3, and
						                    // the dashes are skipped.
						                    int idt=1;
						                    for (int i=0;i<user.getString("array_votos").length();i++){
						                 	   if(arrayVotos.charAt(i)!='-'){
						                 		   Log.d("Update","UPDATE tapas SET votado="+arrayVotos.charAt(i)+" WHERE _idTapa="+idt);
						                 		  db.execSQL("UPDATE tapas SET votado=? WHERE _idTapa=?",
						                 				  new Object[]{String.valueOf(arrayVotos.charAt(i)),idt});
						                 		  idt++;
						                 	   }
						                    }
						                    // The database is closed before finish, so every
						                    // update above has run by the time the activity ends.
						                    db.close();
						                    Toast toast = Toast.makeText(context,
						                             "Bienvenido a la ruta de la tapa de Hu\u00e9rcal-Overa. Ya puede comenzar a votar.",
						 				 					Toast.LENGTH_LONG);
						                    toast.show();
											// Closing Login returns the user to whichever screen
											// started it, now with the local row marked active.
											finish();

										}
										else {
	 				                        AlertDialog.Builder alertaSimple2 = new AlertDialog.Builder(Login.this);
	 				                       alertaSimple2.setTitle("Ruta de Tapas");
	 				                       alertaSimple2.setMessage("Error de Validaci\u00f3n: "
	 				                    		   + "Su usuario a\u00fan no esta activo. "
	 				                    		   + "Debe validar su usuario en su cuenta de correo "
	 				                    		   + "para poder acceder a las votaciones.");
	 				                       // The empty handler only dismisses the dialog, leaving
	 				                       // the login panel open so the user can try again after
	 				                       // confirming the email.
	 				                       alertaSimple2.setPositiveButton("Aceptar", new DialogInterface.OnClickListener(){	 				                           		 
	 				                           public void onClick(DialogInterface dialog, int what) {   
	 				                        	   	   
	 				                           }                 
	 				                       });
	 				                       alertaSimple2.show();
										}
									}else {
										// Whenever no user comes back, this same message shows,
										// whatever the ParseException holds.
										Toast toast = Toast.makeText(getApplicationContext(),
												"Correo o contrase\u00f1a incorrecta",
												Toast.LENGTH_LONG);
										toast.show();
									}
									
								}
							});
						}//if compara contraseñas y campos vacios
					}});}});//Fin Onclick Enviar
    	bRegistro=(Button)findViewById(R.id.bRegistro);
    	bRegistro.setOnClickListener(new View.OnClickListener() {		
    		
    		@Override
    		public void onClick(View v) {
    			// Same pattern as login: the registration panel replaces the start panel, and the
    			// submit listener is attached only on this click.
    			layoutregistro=(RelativeLayout)findViewById(R.id.registro);
    			layoutregistro.setVisibility(RelativeLayout.VISIBLE);
    			layoutpantallalogin.setVisibility(RelativeLayout.GONE);
    			tvUsuarioRegistro=(TextView)findViewById(R.id.etUsuarioRegistro);
    			tvPassRegistro=(TextView)findViewById(R.id.etPassRegistro);
    			tvRepetirPassRegistro=(TextView)findViewById(R.id.etRepetirPassRegistro);
    			bEnviarRegistro=(Button)findViewById(R.id.bEnviarRegistro);
    			bEnviarRegistro.setOnClickListener(new View.OnClickListener() {
    				
    				@Override
    				public void onClick(View v) {
    					tvUsuarioRegistro=(TextView)findViewById(R.id.etUsuarioRegistro);
    					tvPassRegistro=(TextView)findViewById(R.id.etPassRegistro);
    					tvRepetirPassRegistro=(TextView)findViewById(R.id.etRepetirPassRegistro);
    					Context context = getApplicationContext();
    					// The password match is checked first, so two empty password fields pass
    					// it and are then caught by the blank-password check that follows.
    					if(tvPassRegistro.getText().toString().compareTo(tvRepetirPassRegistro.getText().toString())!=0){
    						Toast toast = Toast.makeText(context,
    								 "La contrase\u00f1a no coincide. Revise la contrase\u00f1a.",
    				 					 Toast.LENGTH_LONG);
    						toast.show();
    					}else if(tvPassRegistro.getText().toString().length()==0){
    						Toast toast = Toast.makeText(context,
    								"La contrase\u00f1a esta en blanco. Por favor, rellene el campo contrase\u00f1a.",
       				 					 Toast.LENGTH_SHORT);
       				 					toast.show();
    					}else if(tvUsuarioRegistro.getText().toString().length()==0 || tvUsuarioRegistro.getText().toString().indexOf("@")==-1 || tvUsuarioRegistro.getText().toString().indexOf(".")==-1){
    						Toast toast = Toast.makeText(context,
									"Debe introducir un email valido",
       				 					Toast.LENGTH_SHORT);
						toast.show();
    					} else{        				
    		   				// The email doubles as the username, which is why login sends the
    		   				// email as the username.
    		   				ParseUser user = new ParseUser();
    		   				user.setUsername(tvUsuarioRegistro.getText().toString());
    		   				user.setPassword(tvPassRegistro.getText().toString());
    		   				user.setEmail(tvUsuarioRegistro.getText().toString());
    		   				// A new account starts with every vote at 0, in the dash-separated
    		   				// form that the login loop reads back one character per tapa.
    		   				user.put("array_votos", "0-0-0-0-0-0-0-0-0-0-0-0-0-0-0-0-0-0-0-0-0-0-0-0-0-0-0-0-0-0-0-0-0-0-0-0-0-0-0-0-0-0-0-0-0-0-0-0-0-0-0-0-0-0-0-0-0-0-0-0-0-0-0-0");
    		   				user.signUpInBackground(new SignUpCallback() {

    		   					public void done(ParseException e) {
    		   						// e is null when the account was created; it still needs email
    		   						// verification before login accepts it.
    		   						if (e == null) {
    		   							AlertDialog.Builder alertaSimple = new AlertDialog.Builder(Login.this);
    		                            alertaSimple.setTitle("Ruta de Tapas");
    		                            alertaSimple.setMessage("Le hemos mandado un correo a su mail desde:\n   no-reply@correo.example\n"
    		                                                   +"Para completar el registro, haga clic en el enlace del correo. "
    		                                                   +"Cuando lo haya hecho, pulse en el bot\u00f3n de login e introduzca su email y contrase\u00f1a."
    		                                                   +" Si no encuentra el mail, revise la bandeja de correo no deseado. Gracias.");
    		                            alertaSimple.setPositiveButton("Aceptar", new DialogInterface.OnClickListener(){
    		                                 public void onClick(DialogInterface dialog, int which)
    		                                {
    		                                	 // The local row is written only when Aceptar is
    		                                	 // tapped; if the dialog is closed another way, the
    		                                	 // row and the panels stay as they were.
    		                                	 SQliteHandler sqlite = new SQliteHandler(Login.this, "dbRutaTapa", null,SQliteHandler.DBVERSION);
    		                          			 SQLiteDatabase db=sqlite.getReadableDatabase();
    		                          			 // activo=0 and all-zero votes keep the local user
    		                          			 // logged out until a verified login sets activo to 1
    		                          			 // and loads the real votes.
    		                          			 db.execSQL("UPDATE usuario SET nombre_usuario=?,pass=?"
    		                          					 	+",activo=0,array_votos='0-0-0-0-0-0-0-0-0-0-0-0-0-0-0-0-0-0-0-0-0-0-0-0-0-0-0-0-0-0-0-0-0-0-0-0-0-0-0-0-0-0-0-0-0-0-0-0-0-0-0-0-0-0-0-0-0-0-0-0-0-0-0-0' WHERE _id=1",
    		                          					 	new Object[]{tvUsuarioRegistro.getText().toString(),user.getSessionToken()});
    		                          			 db.close();
    		                          			// Going back to the start panel lets the user press
    		                          			// login once the email link has been followed.
    		                          			layoutpantallalogin.setVisibility(RelativeLayout.VISIBLE);
    		        	                        layoutregistro.setVisibility(RelativeLayout.GONE);
    		                                }                
    		                            });
    		                            alertaSimple.show();
    		                        } else {
    		                              // Algo ha ido mal. Puede ser que el email ya lo esté utilizando ese mismo usuario o debamos esperar un rato
    		                        	Log.d("error",e.toString());
    		                            Context context = getApplicationContext();
    		                            // Because the username is the email, USERNAME_TAKEN means
    		                            // this address already has an account.
    		                            if(e.getCode()==ParseException.USERNAME_TAKEN){
    		                        	Toast toast = Toast.makeText(context," Usuario ya registrado. Pruebe otra direcci\u00f3n.",
    		                         Toast.LENGTH_LONG);
    		                         toast.show();
    		                            }else{
    		                        	// Any other failure shows the numeric error code and the
    		                        	// exception text ahead of the generic message.
    		                        	Toast toast = Toast.makeText(context,e.getCode()+e.toString()+"Se ha producido"
    		                                    + " un error durante el registro. Prueba mas tarde.",
    		                            Toast.LENGTH_LONG);
    		                                     toast.show();
    		                            }
    		                        }
    		   					}
    		   				});
    					}//if compara contraseñas y campos vacios
    	}});}});//Fin Onclick Enviar//Fin OnclickRegistro
    	
	}

	/**
	 * Returns true as soon as any network the ConnectivityManager lists is CONNECTED. It returns
	 * false when no manager is available (logged) or when none of the networks is connected.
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
}
