/*
 * Exposes the package's C2D_MESSAGE permission name as a string constant.
 */
package air.Cinepolis;

public final class Manifest {
  public static final class permission {
    public static final java.lang.String C2D_MESSAGE="air.Cinepolis.permission.C2D_MESSAGE";
  }
}
