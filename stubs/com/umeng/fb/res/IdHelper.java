// Stand-in for the feedback SDK's IdHelper: ids of the input field and the contact header's views.
package com.umeng.fb.res;

import android.content.Context;

import com.umeng.fb.util.ResourceHelper;

public class IdHelper {
    private static int id(Context context, String name) {
        ResourceHelper.init(context);
        return ResourceHelper.getResourceId(ResourceHelper.ID, name);
    }

    public static int getEditTextId(Context context) {
        return id(context, "umeng_fb_send_content");
    }

    public static int getContactTitleId(Context context) {
        return id(context, "umeng_fb_contact_title_text");
    }

    public static int getContactHintId(Context context) {
        return id(context, "umeng_fb_contact_hint");
    }

    public static int getContactBackgroundId(Context context) {
        return id(context, "umeng_fb_contact_background");
    }
}
