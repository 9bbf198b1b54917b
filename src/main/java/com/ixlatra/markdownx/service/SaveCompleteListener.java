package com.ixlatra.markdownx.service;

/**
 * Told on AutosaveService's background thread when a save has finished.
 */
public interface SaveCompleteListener {
    void onSaveComplete(int position);
}
