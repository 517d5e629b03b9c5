package com.brateria.holdonaiglasses.config;

/**
 * Intent参数名与服务器地址
 */
public class ActionKey {
    public static final String BIND_TYPE = "bind_type";
    public static final String PHONE = "phone";
    public static final String NAME = "name";

    /**
     * Server address; the system property "holdon.server" overrides it. Ends with "/".
     */
    public static final String SERVER_URL = System.getProperty("holdon.server", "http://127.0.0.1:8866/");
    /**
     * The token is appended directly, then "&lang=".
     */
    public static final String EYE_RISK_PREDICTION_URL = SERVER_URL + "eye/riskPrediction?token=";

    /**
     * Daily cervical burden standard the grade is measured against.
     */
    public static final int CERVICAL_HEIGHT_STANDARD = 60;
}
