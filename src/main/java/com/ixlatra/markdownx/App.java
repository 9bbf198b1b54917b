package com.ixlatra.markdownx;

import android.app.Application;
import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Application: holds the application context and the executor that background tasks are
 * submitted to. The tasks run one after another on a single worker thread.
 */
public class App extends Application {

    private static Context context;
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getAppContext() {
        return context;
    }

    public static ExecutorService getExecutor() {
        return executor;
    }
}
