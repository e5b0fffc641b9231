/*
 * Immutable code and message passed to init and advert callbacks; toString prints both, for
 * example Yodo1MasError{code=-600001, message='config.appId is null'}.
 */
package com.drateno.mas.error;

public class Yodo1MasError {

    private final int code;
    private final String message;

    public Yodo1MasError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "Yodo1MasError{code=" + code + ", message='" + message + "'}";
    }
}
