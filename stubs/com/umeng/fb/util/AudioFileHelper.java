// Stand-in for the feedback SDK's AudioFileHelper: where recordings live. Raw and wav files of a
// recording sit in a cache folder; the opus file, the audio reply itself, in the app's files.
package com.umeng.fb.util;

import android.content.Context;

import java.io.File;

public class AudioFileHelper {
    public static String getCacheDirPath(Context context) {
        return context.getCacheDir().getAbsolutePath() + "/umeng_fb_audio/";
    }

    public static String getOpusDirPath(Context context) {
        return context.getFilesDir().getAbsolutePath() + "/umeng_fb/audio/";
    }

    public static void ensureDir(String path) {
        new File(path).mkdirs();
    }

    /** True once the file exists with content. */
    public static boolean isFileReady(String path) {
        return new File(path).length() > 0;
    }

    public static void deleteFile(String path) {
        new File(path).delete();
    }

    /** Deletes every file of one recording, its opus file included. */
    public static void deleteAudioFile(Context context, String audioId) {
        deleteFile(getCacheDirPath(context) + audioId + ".raw");
        deleteFile(getCacheDirPath(context) + audioId + ".wav");
        deleteFile(getCacheDirPath(context) + audioId + "cache.wav");
        deleteFile(getOpusDirPath(context) + audioId + ".opus");
    }

    /** Empties the cache folder of recordings; the opus files stay. */
    public static void deleteAudioFiles(Context context) {
        File[] files = new File(getCacheDirPath(context)).listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
