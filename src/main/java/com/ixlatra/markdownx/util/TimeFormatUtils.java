package com.ixlatra.markdownx.util;

import android.content.Context;
import android.text.format.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Time formats for file names and lists.
 */
public final class TimeFormatUtils {

    /**
     * The current time as yyyyMMdd_HHmmss, for file names.
     */
    public static String getTimestampFileName() {
        return new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
    }

    /**
     * A time relative to now: "5 minutes ago", "Yesterday", or the date for older times.
     */
    public static String formatRelativeTime(Context context, long time) {
        return DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(),
                DateUtils.MINUTE_IN_MILLIS).toString();
    }
}
