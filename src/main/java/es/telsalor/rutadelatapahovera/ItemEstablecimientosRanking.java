package es.telsalor.rutadelatapahovera;

/**
 * Row model for the ranking list. It holds the vote count and the average vote read from the local
 * Restaurantes table.
 */
public class ItemEstablecimientosRanking {
	
	//Declaramos todas las variables necesarias para este Establecimiento
	protected String nombreEstablecimiento;
	protected long votosEstablecimiento;
	/**
	 * The average is sumaVotos divided by numeroVotos, 0.0 when there are no votes. For example,
	 * 17.0 over 4 gives 4.25.
	 */
	protected double notaEstablecimiento;
	protected String rutaImagenEstablecimiento;
	
	/**
	 * Not set by the no-argument constructor, so it stays 0 there.
	 */
	protected long id;
	
	//Creamos un metodo constructor para cuando no sabemos el contenido de las variables que mostraremos más tarde	
	public ItemEstablecimientosRanking(){
		nombreEstablecimiento="";
		votosEstablecimiento=0;
		rutaImagenEstablecimiento="";
		notaEstablecimiento=0.0;
		
		
	}
	
	//Creamos un método constructor para cuando sabemos que valor va a tener como mínimo cada una de las variables
	public ItemEstablecimientosRanking(long id, String nombreEstablecimiento, long votosEstablecimiento, double notaEstablecimiento, String rutaImagenEstablecimiento){
		// Values are stored without checks, so negative counts, null names or null paths pass
		// through unchanged.
		this.id=id;
		this.nombreEstablecimiento=nombreEstablecimiento;
		this.votosEstablecimiento=votosEstablecimiento;
		this.notaEstablecimiento=notaEstablecimiento;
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
	
	//Devuelve el número de votos del Establecimiento.
	public long getVotosEstablecimiento(){
		return votosEstablecimiento;
	}
	
	//Modifica la Nota del Establecimiento.
	public void setNotaEstablecimiento(double notaEstablecimiento){
		this.notaEstablecimiento=notaEstablecimiento;
	}
	
	//Devolve la Nota del Establecimiento.
	public double getNotaEstablecimiento(){
		return notaEstablecimiento;
	}
	
	//Modifica el número de votos del Establecimiento.
	public void setVotosEstablecimiento(long votosEstablecimiento){
		this.votosEstablecimiento=votosEstablecimiento;
	}

}
