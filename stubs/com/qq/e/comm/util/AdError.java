// Stand-in for the GDT SDK's AdError (an error code and message); not the real SDK.
package com.qq.e.comm.util;

public class AdError {

    /** The code and message the stand-ins give when a load has no placement id. */
    public static final int NO_AD = 1001;
    public static final String NO_AD_MSG = "no ad for an empty placement id";

    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
