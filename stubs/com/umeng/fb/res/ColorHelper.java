// Stand-in for the feedback SDK's ColorHelper: ids of the feedback screen's colours.
package com.umeng.fb.res;

import android.content.Context;

import com.umeng.fb.util.ResourceHelper;

public class ColorHelper {
    private static int color(Context context, String name) {
        ResourceHelper.init(context);
        return ResourceHelper.getResourceId(ResourceHelper.COLOR, name);
    }

    public static int getPrimaryColorId(Context context) {
        return color(context, "umeng_fb_color_primary");
    }

    public static int getSecondaryColorId(Context context) {
        return color(context, "umeng_fb_color_secondary");
    }

    public static int getAccentColorId(Context context) {
        return color(context, "umeng_fb_color_accent");
    }
}
