// Stand-in for the Dropbox SDK's server error (com.dropbox.client2.exception.DropboxServerException).
package com.dropbox.client2.exception;

/** An error answer from the server, with its HTTP status in {@link #error} (404: no such path). */
public class DropboxServerException extends DropboxException {

    public final int error;

    public DropboxServerException(int status, String message) {
        super(status + " " + message);
        error = status;
    }
}
