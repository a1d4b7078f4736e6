// Stand-in for the downloader library's com.stark.downloader.FailCause: why a download failed.
package com.stark.downloader;

public class FailCause {
    private final Throwable cause;

    public FailCause(Throwable cause) {
        this.cause = cause;
    }

    public String getMessage() {
        return cause.getMessage();
    }
}
