package com.miribex.uparty.api.response;

/**
 * Success result code
 */
public class ApiConstants {
    /**
     * default success result code
     */
    public static final int DEFAULT_VALUE = 0;

}
