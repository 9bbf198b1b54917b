// Stand-in for the feedback SDK's StringHelper: id of the audio dialog's countdown text.
package com.umeng.fb.res;

import android.content.Context;

import com.umeng.fb.util.ResourceHelper;

public class StringHelper {
    public static int getCountDownTextId(Context context) {
        ResourceHelper.init(context);
        return ResourceHelper.getResourceId(ResourceHelper.STRING, "umeng_fb_count_down");
    }
}
