/*
 * Stand-in for Play services' ApiException (sign-in service): a failed call with
 * its status code.
 */
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    public static final int SIGN_IN_REQUIRED = 4;
    public static final int SIGN_IN_CANCELLED = 12501;

    public ApiException(int statusCode) {
        super("status " + statusCode);
    }
}
