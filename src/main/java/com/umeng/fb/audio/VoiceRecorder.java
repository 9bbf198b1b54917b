/*
 * Records 16 kHz mono 16-bit microphone audio: startRecording opens an AudioRecord and starts a
 * RecordingTask thread, which writes to the static rawPath and adds to bytesRecorded while
 * recording stays true. stopRecording clears that flag and frees the AudioRecord; it is
 * synchronized because callers and the recording thread's own finish both call it.
 */
package com.umeng.fb.audio;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

public class VoiceRecorder {

	private final String tag = VoiceRecorder.class.getName();

	static String rawPath;

	private static String wavPath;
	
	int bufferSize = 0;
	public AudioRecord audioRecord;
	boolean recording = false;
	long bytesRecorded;

	/**
	 * Returns -1 without stopping or releasing when the record is already in the stopped state;
	 * otherwise, or when audioRecord is already null, returns bufferSize.
	 */
	protected final synchronized int stopRecording() {
		recording = false;
		if (audioRecord != null) {
			if (AudioRecord.RECORDSTATE_STOPPED == audioRecord
					.getRecordingState()) {
				return -1;
			}
			audioRecord.stop();
			audioRecord.release();
			audioRecord = null;
		}
		return bufferSize;
	}

	protected final synchronized boolean startRecording(String rawPath,
			String wavPath) {
		// Kept static because RecordingTask reads rawPath through the class.
		VoiceRecorder.rawPath = rawPath;
		VoiceRecorder.wavPath = wavPath;
		// Doubling keeps any negative error value from getMinBufferSize negative, so the check
		// below still catches it.
		bufferSize = 2 * AudioRecord.getMinBufferSize(16000,
				AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
		if (bufferSize < 0) {
			return false;
		}
		audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC,
				16000, AudioFormat.CHANNEL_IN_MONO,
				AudioFormat.ENCODING_PCM_16BIT, bufferSize);
		if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
			audioRecord.release();
			audioRecord = null;
			return false;
		}
		recording = true;
		bytesRecorded = 0L;
		new Thread(new RecordingTask(this)).start();

		return true;
	}

	public final long getRecordedSeconds() {
		// Bytes over 16000 samples a second at 2 bytes each; e.g. 96000 bytes give 3 seconds, and
		// 95999 give 2.
		return this.bytesRecorded / 16000L / 2L;
	}

}
