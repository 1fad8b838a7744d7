// Stand-in for PRDownloader (com.mindorks.android:prdownloader), which no registry here serves.
package com.downloader;

public class Error {
    private final boolean serverError;

    public Error(boolean serverError) {
        this.serverError = serverError;
    }

    /** The server answered with a non-2xx status. */
    public boolean isServerError() {
        return serverError;
    }

    /** The connection, the transfer or the file write failed. */
    public boolean isConnectionError() {
        return !serverError;
    }
}
