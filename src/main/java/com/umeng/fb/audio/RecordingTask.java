package com.umeng.fb.audio;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Copies microphone buffers into the raw file until recording is cleared or read returns an
 * error. With no raw file to write, nothing is read and the recorder is released.
 */
final class RecordingTask implements Runnable {

	final VoiceRecorder recorder;

	RecordingTask(VoiceRecorder recorder) {
		this.recorder = recorder;
	}

	@Override
	public final void run() {
		if (recorder.audioRecord == null) {
			return;
		}
		if (null != recorder.audioRecord) {
			byte[] bytes = new byte[recorder.bufferSize];
			FileOutputStream out = null;
			try {
				File file = new File(VoiceRecorder.rawPath);
				if (file.exists()) {
					// Replaces any earlier raw file with the same name.
					file.delete();
				}
				out = new FileOutputStream(file);
			} catch (Exception e) {
				e.printStackTrace();
			}
			recorder.audioRecord.startRecording();
			int read;
			while (out != null && (recorder.recording)
					&& (read = recorder.audioRecord.read(bytes, 0,
							recorder.bufferSize)) >= 0) {
				try {
					out.write(bytes, 0, read);
					// Adds the bytes of each read, and getRecordedSeconds is derived from this
					// count.
					recorder.bytesRecorded = (recorder.bytesRecorded + read);
				} catch (IOException e) {
					e.printStackTrace();
					break;
				}
			}
			// Releases the recorder from this thread as well. stopRecording is synchronized
			// against the caller's own stop.
			recorder.stopRecording();
			try {
				if (out != null) {
					out.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
