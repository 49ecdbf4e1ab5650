package es.telsalor.rutadelatapahovera;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
