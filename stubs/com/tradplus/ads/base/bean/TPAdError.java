// Stand-in for the TradPlus SDK, an ad service that no package registry serves (see README).
package com.tradplus.ads.base.bean;

public class TPAdError {

    public static final int NO_FILL = 12;
    public static final int SHOW_FAILED = 21;

    private final int errorCode;
    private final String errorMsg;

    public TPAdError(int errorCode, String errorMsg) {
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
