package com.rennotec.lgd.wastegas;

public final class BuildConfig {

    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final String APPLICATION_ID = "com.rennotec.lgd.foodscrap";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "gas";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0.0";
    public static final boolean USE_CANARY = false;
    public static final boolean LOG_DEBUG = false;

    public static final int APPFLAG = 1;

}
