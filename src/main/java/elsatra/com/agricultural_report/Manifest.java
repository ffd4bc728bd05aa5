package elsatra.com.agricultural_report;

/**
 * The string must match the permission declared in the app manifest.
 */
public final class Manifest {
   public static final class permission {
      public static final String JPUSH_MESSAGE = "elsatra.com.agricultural_report.permission.JPUSH_MESSAGE";
   }
}
