/*
 * Holds fixed integer resource identifiers as compile-time constants. The listeners and handler in
 * this package pass the weibo_* values to Toast.makeText, which resolves them as string resources
 * for authorization and share feedback.
 */
package com.ixlatra.weibo;

/**
 * Constants for the resource ID
 */
public final class ResourceIds {
    /**
     * These are literal values, so each must equal the identifier the resource table assigns to
     * that string, or the wrong text is shown or the lookup fails.
     */
    public static final int abc_action_bar_home_description = 0x7f070000;
    public static final int abc_action_bar_home_description_format = 0x7f070121;
    public static final int abc_action_bar_home_subtitle_description_format = 0x7f070122;
    public static final int abc_action_bar_up_description = 0x7f070001;
    public static final int abc_action_menu_overflow_description = 0x7f070002;
    public static final int abc_action_mode_done = 0x7f070003;
    public static final int abc_activity_chooser_view_see_all = 0x7f070004;
    public static final int abc_activitychooserview_choose_application = 0x7f070005;
    public static final int abc_search_hint = 0x7f070123;
    public static final int abc_searchview_description_clear = 0x7f070006;
    public static final int abc_searchview_description_query = 0x7f070007;
    public static final int abc_searchview_description_search = 0x7f070008;
    public static final int abc_searchview_description_submit = 0x7f070009;
    public static final int abc_searchview_description_voice = 0x7f07000a;
    public static final int abc_shareactionprovider_share_with = 0x7f07000b;
    public static final int abc_shareactionprovider_share_with_application = 0x7f07000c;
    public static final int abc_toolbar_collapse_description = 0x7f070124;
    public static final int status_bar_notification_info_overflow = 0x7f07014f;
    /**
     * Shown by AuthListener.onCancel.
     */
    public static final int weibo_auth_cancel = 0x7f070158;
    /**
     * Shown by AuthListener both for an SDK exception and for a token that fails isSessionValid().
     */
    public static final int weibo_auth_fails = 0x7f070159;
    public static final int weibo_auth_success = 0x7f07015a;
    /**
     * Shared by SendRequestListener.onCancel and ShareResponseHandler for errCode 1.
     */
    public static final int weibo_sending_request_cancel = 0x7f07015b;
    /**
     * Shared by SendRequestListener.onWeiboException and ShareResponseHandler for errCode 2.
     */
    public static final int weibo_sending_request_fails = 0x7f07015c;
    /**
     * Shared by SendRequestListener.onComplete and ShareResponseHandler for errCode 0.
     */
    public static final int weibo_sending_request_success = 0x7f07015d;
}
