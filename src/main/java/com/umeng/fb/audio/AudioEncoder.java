/*
 * Wraps an OpusTool built from the context and turns a wav file into an opus file; ConvertTask
 * calls encodeWav from its background work and reads retryCount, which each new ConvertTask
 * raises, to cap re-encoding.
 */
package com.umeng.fb.audio;

import android.content.Context;

import com.umeng.fb.util.AudioFileHelper;
import com.umeng.fb.opus.OpusTool;

import java.io.File;

public class AudioEncoder {

    private final String tag = AudioEncoder.class.getName();
    private final int maxRetries = 5;
    OpusTool opusTool;
    PlaybackCallback listener;
    public int retryCount;
    Context context;

    public AudioEncoder(Context context) {

        this.context = context;
        opusTool = new OpusTool(context);
    }

    /**
     * Waits 300 ms once if the wav is not ready yet, then returns -1 when the wav does not exist,
     * else whatever encode_wav_file returns; an interrupt during the wait is printed and the check
     * goes on.
     */
    final int encodeWav(String wavPath, String opusPath) {
        int result;
        if (!AudioFileHelper.isFileReady(wavPath)) {
            try {
                Thread.sleep(300L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        OpusTool tool = opusTool;
        if (!new File(wavPath).exists()) {
            result = -1;
        } else {
            result = tool.encode_wav_file(wavPath, opusPath);
        }
        return result;
    }
}
