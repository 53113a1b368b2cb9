/*
 * Shared product names and integer error codes, grouped by range: 1xxx for parameters, 2xxx for
 * model, network and server errors, 3xxx for the device, 4xxx for runtime, 5xxx for authentication
 * and 6000 for unknown errors.
 */
package com.baidu.ai.edge.core.base;

public class SdkConstants {

    public final static String PRODUCT_NAME = "EasyDL";
    public final static String PRODUCT_PRO_NAME = "EasyDL-Pro";

    public static final int ERROR_INIT_FAILED = 1900;

    public static final int ERROR_INVALID_PARAM = 1001;
    public static final int ERROR_PARAM_NULL = 1002;

    public static final int ERROR_MODEL_NOT_FOUND = 2001;
    public static final int ERROR_MODEL_LOAD_FAILED = 2002;
    public static final int ERROR_MODEL_INVALID = 2003;

    /**
     * The *_BASE codes are also raised directly. The online classifier reports ERROR_AUTH_BASE
     * when it cannot build a request URL.
     */
    public static final int ERROR_NETWORK_BASE = 2011;
    public static final int ERROR_NETWORK_TIMEOUT = 2012;
    public static final int ERROR_NETWORK_FAILED = 2013;

    public static final int ERROR_SERVER_BASE = 2701;
    public static final int ERROR_SERVER_RESPONSE = 2702;

    public static final int ERROR_SERVER_BUSY = 2901;

    public static final int ERROR_DEVICE_BASE = 3000;
    /**
     * DDKDavinciManager raises this code when the native model load returns null, and
     * ERROR_DEVICE_OFFLINE when unloading the model fails.
     */
    public static final int ERROR_DEVICE_UNSUPPORTED = 3001;
    public static final int ERROR_DEVICE_OFFLINE = 3002;

    public static final int ERROR_RUNTIME_BASE = 4011;
    public static final int ERROR_RUNTIME_FAILED = 4012;

    public static final int ERROR_AUTH_BASE = 5000;
    public static final int ERROR_AUTH_FAILED = 5001;
    public static final int ERROR_AUTH_EXPIRED = 5002;
    public static final int ERROR_AUTH_DENIED = 5003;

    public static final int ERROR_UNKNOWN = 6000;
}
