// Stand-in for the Dropbox SDK's REST helper, its date parser (com.dropbox.client2.RESTUtility).
package com.dropbox.client2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class RESTUtility {

    static final String FORMAT = "EEE, dd MMM yyyy HH:mm:ss ZZZZZ";

    /** Parses a date as the server writes it ("Sat, 21 Aug 2010 22:31:20 +0000"); null if it is not one. */
    public static Date parseDate(String date) {
        try {
            return new SimpleDateFormat(FORMAT, Locale.US).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }
}
