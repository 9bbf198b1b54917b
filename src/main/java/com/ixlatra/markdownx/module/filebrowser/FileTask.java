/*
 * Empty abstract AsyncTask base using raw types, adding no behavior of its own.
 */
package com.ixlatra.markdownx.module.filebrowser;

import android.os.AsyncTask;

public abstract class FileTask extends AsyncTask {
}
