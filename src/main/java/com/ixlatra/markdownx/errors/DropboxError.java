package com.ixlatra.markdownx.errors;

/**
 * A Dropbox operation refused before it reached the server, e.g. a target that already exists.
 */
public class DropboxError extends Exception {
}
