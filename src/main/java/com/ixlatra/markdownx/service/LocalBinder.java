package com.ixlatra.markdownx.service;

import android.os.Binder;

/**
 * Binder handed to clients in the same process; it gives them the service itself.
 */
public class LocalBinder extends Binder {

    private final AutosaveService service;

    LocalBinder(AutosaveService service) {
        this.service = service;
    }

    public AutosaveService getService() {
        return service;
    }
}
