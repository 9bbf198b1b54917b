package com.ixlatra.markdownx.errors;

import java.io.IOException;

/**
 * An IOException that carries a string resource id: the message shown to the user.
 */
public class ErrorCodeException extends IOException {

    private final int code;

    public ErrorCodeException(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
