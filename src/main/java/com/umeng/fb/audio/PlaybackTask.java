package com.umeng.fb.audio;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Message;

import com.umeng.fb.adapter.ReplyAdapter;
import com.umeng.fb.util.Logger;

import java.io.File;
import java.io.FileInputStream;

/**
 * Streams the wav file to an AudioTrack as 16 kHz mono 16-bit PCM. When the file ends or fails,
 * it posts message 0 to the reply adapter's handler.
 */
final class PlaybackTask implements Runnable {
	final VoiceManager manager;

	PlaybackTask(VoiceManager manager) {
		this.manager = manager;
	}

	@Override
	public final void run() {
		try {
			if (null != manager.player) {
				AudioPlayer player = manager.player;
				File file = new File(player.filePath);
				int bufferSize = AudioTrack.getMinBufferSize(16000,
						AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
				byte[] buffer = new byte[bufferSize];
				// The track's buffer holds two read buffers.
				player.track = new AudioTrack(AudioManager.STREAM_MUSIC, 16000,
						AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT,
						bufferSize * 2, AudioTrack.MODE_STREAM);
				// Stream or track errors are logged, and the completion message is sent all the same.
				try (FileInputStream in = new FileInputStream(file)) {
					player.track.play();
					// the 44-byte wav header is not played
					in.skip(44);
					int read;
					while ((read = in.read(buffer)) != -1) {
						player.track.write(buffer, 0, read);
					}
				} catch (Throwable e) {
					Logger.log(manager.tag, e.getMessage());
				}
				Message message = new Message();
				message.what = 0;
				ReplyAdapter.getHandler().sendMessage(message);
			}
		} catch (Exception e) {
			Logger.log(manager.tag, e.getMessage());
		}
	}
}
