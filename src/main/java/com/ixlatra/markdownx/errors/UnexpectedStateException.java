package com.ixlatra.markdownx.errors;

/**
 * Thrown where a switch meets a value that no branch expects.
 */
public class UnexpectedStateException extends IllegalStateException {
}
