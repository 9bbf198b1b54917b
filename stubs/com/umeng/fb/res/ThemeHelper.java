// Stand-in for the feedback SDK's ThemeHelper: id of the array of contact type labels that the
// contact spinner shows.
package com.umeng.fb.res;

import android.content.Context;

import com.umeng.fb.util.ResourceHelper;

public class ThemeHelper {
    public static int getThemeResourceId(Context context) {
        ResourceHelper.init(context);
        return ResourceHelper.getResourceId(ResourceHelper.ARRAY, "umeng_fb_contact_type_array");
    }
}
