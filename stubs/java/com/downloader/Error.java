// Stand-in for PRDownloader (com.mindorks.android:prdownloader), which no registry here serves.
package com.downloader;

/**
 * Carries no details, unlike PRDownloader's Error, which tells server errors from connection
 * errors.
 */
public class Error {
}
