package com.ixlatra.markdownx.model;

/**
 * Where an article stands with its last save.
 */
public enum SaveState {
    UNSAVED, SAVING, SAVED
}
