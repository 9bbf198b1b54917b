package com.umeng.fb.audio;

/**
 * The step a ConvertTask runs: raw PCM to wav, wav to opus, or opus back to a wav for playback.
 */
public enum ConvertType {
    RAW_TO_WAV,
    ENCODE_OPUS,
    DECODE_OPUS
}
