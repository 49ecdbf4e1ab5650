package es.telsalor.rutadelatapahovera;

/**
 * Ranking row for a tapa. It adds the vote count and average to the fields of ItemTapa, and keeps
 * the establishment as text.
 */
public class ItemTapasRanking {

	//Declaramos todas las variables necesarias para esta Tapa
	protected String nombreTapa;
	protected long votosTapa;
	/**
	 * The average is a double defaulting to 0.0, and the vote count is a long defaulting to 0.
	 */
	protected double notaTapa;
	protected String rutaImagenTapa;
	protected String EstablecimientoTapa;
	
	/**
	 * Left at 0 by the no-argument constructor.
	 */
	protected long id;
	
	//Creamos un metodo constructor para cuando no sabemos el contenido de las variables que mostraremos más tarde	
	public ItemTapasRanking(){
		nombreTapa="";
		votosTapa=0;
		rutaImagenTapa="";
		notaTapa=0.0;
		EstablecimientoTapa="";
		
		
	}
	
	//Creamos un método constructor para cuando sabemos que valor va a tener como mínimo cada una de las variables
	public ItemTapasRanking(long id, String nombreTapa, long votosTapa, double notaTapa, String rutaImagenTapa, String EstablecimientoTapa){
		// Only the full constructor sets the fields from arguments, and it stores them unchecked,
		// nulls and negatives included.
		this.id=id;
		this.nombreTapa=nombreTapa;
		this.votosTapa=votosTapa;
		this.notaTapa=notaTapa;
		this.rutaImagenTapa=rutaImagenTapa;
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
	
	//Devuelve el número de votos de la Tapa.
	public long getVotosTapa(){
		return votosTapa;
	}
	
	//Modifica la Nota de la Tapa.
	public void setNotaTapa(double notaTapa){
		this.notaTapa=notaTapa;
	}
	
	//Devolve la Nota de la Tapa.
	public double getNotaTapa(){
		return notaTapa;
	}
	
	//Modifica el número de votos de la Tapa.
	public void setVotosTapa(long votosTapa){
		this.votosTapa=votosTapa;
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
