// Stand-in for the feedback SDK's UriHelper: copies a picked image into the app's files under an
// id.
package com.umeng.fb.image;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import com.umeng.fb.util.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class UriHelper {
    public static boolean isLocalUri(Context context, Uri uri) {
        String scheme = uri == null ? null : uri.getScheme();
        return ContentResolver.SCHEME_CONTENT.equals(scheme) || ContentResolver.SCHEME_FILE.equals(scheme);
    }

    public static boolean saveUri(Context context, Uri uri, String id) {
        File file = new File(context.getFilesDir(), "umeng_fb/image/" + id + ".jpg");
        file.getParentFile().mkdirs();
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (Exception e) {
            Logger.log(UriHelper.class.getName(), e.getMessage());
            file.delete();
            return false;
        }
    }
}
