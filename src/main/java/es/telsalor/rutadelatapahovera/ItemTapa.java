package es.telsalor.rutadelatapahovera;

/**
 * Row model for a tapa. EstablecimientoTapa holds the establishment as text, not as an id.
 */
public class ItemTapa {

	//Declaramos todas las variables necesarias para esta Tapa
	protected String nombreTapa;
	protected String tipoTapa;
	protected String rutaImagenTapa;
	protected String EstablecimientoTapa;
	
	/**
	 * Left at 0 by the no-argument constructor.
	 */
	protected long id;
	
	//Creamos un metodo constructor para cuando no sabemos el contenido de las variables que mostraremos más tarde	
	public ItemTapa(){
		nombreTapa="";
		tipoTapa="";
		rutaImagenTapa="";
		// Every text field starts as an empty string, so the getters of a default item never
		// return null.
		EstablecimientoTapa="";
		
		
	}
	
	//Creamos un método constructor para cuando sabemos que valor va a tener como mínimo cada una de las variables
	public ItemTapa(long id, String nombreTapa, String tipoTapa){
		this.id=id;
		this.nombreTapa=nombreTapa;
		this.tipoTapa=tipoTapa;
		// The three-argument form sets the image path to "" but leaves EstablecimientoTapa null.
		rutaImagenTapa="";		
	}
	
	//Creamos un método constructor para cuando sabemos que valor va a tener como mínimo cada una de las variables
	public ItemTapa(long id, String nombreTapa, String tipoTapa, String rutaImagenTapa, String EstablecimientoTapa){
		this.id=id;
		this.nombreTapa=nombreTapa;
		this.tipoTapa=tipoTapa;
		this.rutaImagenTapa=rutaImagenTapa;
		// All five values are stored as given, with no checks.
		this.EstablecimientoTapa=EstablecimientoTapa;
	}
	
	//Devolve que id tiene la Tapa.
	public long getId(){
		return id;
	}
	
	//Modifica el id de la Tapa.
	public void setId(long id){
		this.id=id;
	}
	
	//Devuelve que imagen tiene la Tapa.
	public String getRutaImagenTapa(){
		return rutaImagenTapa;
	}
	
	//Modifica la imagen de la Tapa.
	public void setRutaImagen(String rutaImagenTapa){
		this.rutaImagenTapa=rutaImagenTapa;
	}
	
	//Devuelve el Nombre de la Tapa.
	public String getNombreTapa(){
		return nombreTapa;
	}
	
	//Modifica el Nombre de la Tapa.
	public void setNombreTapa(String nombreTapa){
		this.nombreTapa=nombreTapa;
	}
	
	//Devuelve el Tipo de la Tapa.
	public String getTipoTapa(){
		return tipoTapa;
	}
	
	//Modifica el Tipo de la Tapa.
	public void setTipoTapa(String tipoTapa){
		this.tipoTapa=tipoTapa;
	}
	
	//Devuelve el Establecimiento de la Tapa.
	public String getEstablecimientoTapa(){
		return EstablecimientoTapa;
	}
	
	//Modifica el Establecimiento de la Tapa.
	public void setEstablecimientoTapa(String EstablecimientoTapa){
		this.EstablecimientoTapa=EstablecimientoTapa;
	}
	

	

}
