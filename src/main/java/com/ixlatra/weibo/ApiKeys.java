package com.ixlatra.weibo;

/**
 * Client types that WeiboShare.init accepts. The Weibo app key itself is the placeholder
 * "YOUR_WEIBO_APP_KEY" in WeiboClient; a real one is needed only with the real Weibo SDK.
 */
public final class ApiKeys {
    /**
     * Placeholder id of the Weibo client type.
     */
    public static final int WEIBO = 1;
}
