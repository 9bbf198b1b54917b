/*
 * Receives the decoded wav path from ConvertTask and, if the file exists, points the manager's
 * player at it and starts playback on the manager's thread, creating a PlaybackTask thread only
 * when none is stored.
 */
package com.umeng.fb.audio;

import com.umeng.fb.util.Logger;

import java.io.File;

final class PlaybackListener implements PlaybackCallback {
	
    final VoiceManager manager;

    PlaybackListener(VoiceManager manager) {
		this.manager = manager;
	}

	@Override
	public final void onFileReady(final String filePath) {
		File file = new File(filePath);
		if (file.exists()) {
			try {
				manager.player = new AudioPlayer(filePath);
				if (null == manager.playbackThread) {
					manager.playbackThread = new Thread(new PlaybackTask(manager));
				}
				// A stored thread that has already run cannot start again; the exception start
				// throws is logged.
				manager.playbackThread.start();
			} catch (Exception e) {
				Logger.log(manager.tag, e.getMessage());
			}
		}
	}
}
