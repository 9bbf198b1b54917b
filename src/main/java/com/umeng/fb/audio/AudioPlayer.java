/*
 * Holds a wav path and the AudioTrack that PlaybackTask creates to play it.
 */
package com.umeng.fb.audio;

import android.media.AudioTrack;

class AudioPlayer {

	private final String tag = AudioPlayer.class.getName();
	
	String filePath;

	AudioTrack track;

	public AudioPlayer(String filePath) {

		this.filePath = filePath;
	}

	/**
	 * Nulling the track after release makes a repeat call do nothing.
	 */
	protected final void stopPlaying() {
	    if (null != track) {
	        track.release();
	        track = null;
	    }
	}
}
