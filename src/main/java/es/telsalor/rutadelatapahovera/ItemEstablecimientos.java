package es.telsalor.rutadelatapahovera;

/**
 * Row model for the establishments list. When built by Establecimientos, the image path has the
 * form "drawable/<photo>".
 */
public class ItemEstablecimientos {
	
	//Declaramos todas las variables necesarias para este Establecimiento
	protected String nombreEstablecimiento;
	protected String tipoEstablecimiento;
	protected String rutaImagenEstablecimiento;
	/**
	 * Left at 0 by the no-argument constructor.
	 */
	protected long id;
	
	//Creamos un metodo constructor para cuando no sabemos el contenido de las variables que mostraremos más tarde	
	public ItemEstablecimientos(){
		// Defaults are empty strings, so an item built without arguments never returns null from
		// its getters.
		nombreEstablecimiento="";
		tipoEstablecimiento="";
		rutaImagenEstablecimiento="";
		
	}
	
	//Creamos un método constructor para cuando sabemos que valor va a tener como mínimo cada una de las variables
	public ItemEstablecimientos(long id, String nombreEstablecimiento, String tipoEstablecimiento){
		this.id=id;
		this.nombreEstablecimiento=nombreEstablecimiento;
		this.tipoEstablecimiento=tipoEstablecimiento;
		// The three-argument form leaves the image path empty rather than null. The arguments
		// themselves are stored as given, null included.
		rutaImagenEstablecimiento="";		
	}
	
	//Creamos un método constructor para cuando sabemos que valor va a tener como mínimo cada una de las variables
	public ItemEstablecimientos(long id, String nombreEstablecimiento, String tipoEstablecimiento, String rutaImagenEstablecimiento){
		this.id=id;
		this.nombreEstablecimiento=nombreEstablecimiento;
		this.tipoEstablecimiento=tipoEstablecimiento;
		this.rutaImagenEstablecimiento=rutaImagenEstablecimiento;
	}
	
	//Devolve que id tiene el Establecimiento.
	public long getId(){
		return id;
	}
	
	//Modifica el id del Establecimiento.
	public void setId(long id){
		this.id=id;
	}
	
	//Devuelve que imagen tiene el Establecimiento.
	public String getRutaImagenEstablecimiento(){
		return rutaImagenEstablecimiento;
	}
	
	//Modifica la imagen del Establecimiento.
	public void setRutaImagen(String rutaImagenEstablecimiento){
		this.rutaImagenEstablecimiento=rutaImagenEstablecimiento;
	}
	
	//Devuelve el Nombre del Establecimiento.
	public String getNombreEstablecimiento(){
		return nombreEstablecimiento;
	}
	
	//Modifica el Nombre del Establecimiento.
	public void setNombreEstablecimiento(String nombreEstablecimiento){
		this.nombreEstablecimiento=nombreEstablecimiento;
	}
	
	//Devuelve el Tipo del Establecimiento.
	public String getTipoEstablecimiento(){
		return tipoEstablecimiento;
	}
	
	//Modifica el Tipo del Establecimiento.
	public void setTipoEstablecimiento(String tipoEstablecimiento){
		this.tipoEstablecimiento=tipoEstablecimiento;
	}
	

	

}
