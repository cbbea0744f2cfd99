package air.Cinepolis;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "air.Cinepolis";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "android";
    public static final int VERSION_CODE = 3003100;
    public static final String VERSION_NAME = "3.4.3";
}
