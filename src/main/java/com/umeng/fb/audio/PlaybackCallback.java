package com.umeng.fb.audio;

/**
 * Told the path of a decoded wav once it is ready to play.
 */
interface PlaybackCallback {
    void onFileReady(String filePath);
}
