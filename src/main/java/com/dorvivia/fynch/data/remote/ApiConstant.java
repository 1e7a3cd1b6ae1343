/*
 * Holds the JSON key names and numeric status values shared by remote-call handling; every member
 * is a static constant, so callers reference the class directly.
 */
package com.dorvivia.fynch.data.remote;

public class ApiConstant {

    public static final String DATA = "data";
    public static final String STATUS_TYPE = "statusType";
    public static final String ERROR = "error";
    public static final String ERROR_MESSAGE = "msg";
    public static final String MESSAGE = "message";
    public static final int SUCCESS = 1;
    public static final int ERROR_CODE = 400;
    public static final int ERROR_CODE_TOKEN_EXPIRED = 404;
    public static final int SUCCESS_CODE = 200;

}
