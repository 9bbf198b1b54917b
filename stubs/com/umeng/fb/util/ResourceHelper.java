// Stand-in for the feedback SDK's ResourceHelper: finds the app's resources by type and name
// (the SDK ships its layouts, ids and strings in the app's own package).
package com.umeng.fb.util;

import android.content.Context;

public class ResourceHelper {
    public static final String LAYOUT = "layout";
    public static final String ID = "id";
    public static final String STRING = "string";
    public static final String ARRAY = "array";
    public static final String STYLE = "style";
    public static final String DRAWABLE = "drawable";
    public static final String COLOR = "color";

    private static Context context;

    public static void init(Context context) {
        ResourceHelper.context = context.getApplicationContext();
    }

    /** The resource's id, or 0 when the app has no such resource. */
    public static int getResourceId(String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
