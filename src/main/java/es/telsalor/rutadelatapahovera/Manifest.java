/*
 * Declares the package-specific C2D_MESSAGE permission name as a constant.
 */
package es.telsalor.rutadelatapahovera;

public final class Manifest {
   public static final class permission {
       public static final String C2D_MESSAGE="es.telsalor.rutadelatapahovera.permission.C2D_MESSAGE";
   }
}
