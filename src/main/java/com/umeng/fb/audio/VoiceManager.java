/*
 * Ties recording, conversion and playback together behind one lazily built instance.
 * startRecording has the recorder write raw PCM under fileName, and finishRecording stops it and
 * starts the ConvertTask chain on that same name. Playback state lives in player and
 * playbackThread, which PlaybackListener fills and stopPlaying clears.
 */
package com.umeng.fb.audio;

import android.content.Context;

import com.umeng.fb.util.AudioFileHelper;
import com.umeng.fb.util.Logger;

import java.io.File;

public class VoiceManager {

    final String tag;
    private static VoiceManager instance;
    public VoiceRecorder recorder;
    AudioPlayer player;
    public  AudioEncoder encoder;
    public boolean recordStarted;
    private Context context;
    Thread playbackThread;
    private String fileName;

    private VoiceManager(Context context) {

        tag = VoiceManager.class.getName();
        this.context = context;
        recorder = new VoiceRecorder();
        encoder = new AudioEncoder(context);
        encoder.listener = new PlaybackListener(this);
    }

    /**
     * The context from the first call is kept; contexts passed later are ignored.
     */
    public final static VoiceManager getInstance(Context context) {
        if (instance == null) {
            instance = new VoiceManager(context);
        }
        return instance;
    }

    /**
     * With a raw file present it resets retryCount and starts the conversion, returning what
     * stopRecording gave (the buffer size, or -1 if the recorder was already stopped); with no raw
     * file it returns -1.
     */
    public final int finishRecording() {
        int bufferSize = recorder.stopRecording();
        String rawPath = AudioFileHelper.getCacheDirPath(context) + fileName + ".raw";
        File rawFile = new File(rawPath);
        if (!rawFile.exists()) {
            bufferSize = -1;
        } else {
            encoder.retryCount = 0;
            new ConvertTask(encoder, fileName, bufferSize, ConvertType.RAW_TO_WAV).execute();
        }
        return bufferSize;
    }

    public final boolean startRecording(String fileName) {
         String cachePath = AudioFileHelper.getCacheDirPath(context);
        AudioFileHelper.ensureDir(cachePath);
        this.fileName = fileName;
        String rawPath = AudioFileHelper.getCacheDirPath(context) + fileName + ".raw";
        String wavPath = AudioFileHelper.getCacheDirPath(context) + fileName + ".wav";
        recordStarted = recorder.startRecording(rawPath, wavPath);
        return recordStarted;
    }

    public final void cancelRecording() {
        recorder.stopRecording();

    }

    /**
     * Caps the length at 60 seconds, e.g. 75 recorded seconds give 60; values are whole seconds
     * because getRecordedSeconds divides integers.
     */
    public final float getDuration() {
        if (recorder.getRecordedSeconds() <= 60) {
            return recorder.getRecordedSeconds();
        } else {
            return 60;
        }
    }

    /**
     * Releases the track before interrupting the thread; nulling playbackThread makes isPlaying
     * false and lets the next onFileReady create a new thread.
     */
    public final void stopPlaying() {
        try {
            if (null != playbackThread) {
                player.stopPlaying();
                playbackThread.interrupt();
                playbackThread = null;
            }
        } catch (Exception e) {
            Logger.log(tag, e.getMessage());
        }
    }

    public final boolean isPlaying() {
        return null != playbackThread;
    }
}
