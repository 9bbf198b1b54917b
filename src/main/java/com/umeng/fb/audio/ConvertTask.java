/*
 * Runs one step of the recording pipeline off the main thread and chains the next step from
 * onPostExecute: raw PCM is wrapped in a wav header, the wav is encoded to opus, and an opus file
 * can be decoded to a cached wav for playback. Each path is built from fileName and the context's
 * cache and opus directories, so every chained task rebuilds the same paths. The shared
 * AudioEncoder supplies the OpusTool, the listener told when decoding ends, and retryCount, which
 * every constructor raises and which caps re-encoding.
 */
package com.umeng.fb.audio;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.umeng.fb.util.AudioFileHelper;
import com.umeng.fb.opus.OpusTool;
import com.umeng.fb.ui.ConversationFragment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public final class ConvertTask extends AsyncTask {

    private ConvertType conversionType;
    final AudioEncoder encoder;
    private String fileName;
    private String wavPath;
    private String opusPath;
    private String cacheWavPath;
    private String rawPath;
    private int bufferSize;

    public ConvertTask(AudioEncoder encoder, String fileName, int bufferSize,
                  ConvertType conversionType) {
        this.encoder = encoder;
        rawPath = AudioFileHelper.getCacheDirPath(encoder.context) + fileName + ".raw";
        wavPath = AudioFileHelper.getCacheDirPath(encoder.context) + fileName + ".wav";
        cacheWavPath = AudioFileHelper.getCacheDirPath(encoder.context) + fileName + "cache.wav";
        opusPath = AudioFileHelper.getOpusDirPath(encoder.context) + fileName + ".opus";
        this.fileName = fileName;
        this.bufferSize = bufferSize;
        this.conversionType = conversionType;
        // Counting here is what the ENCODE_OPUS retry cap measures; finishRecording resets the
        // count to 0 before the raw step, so that step makes it 1 and the first encode makes it 2.
        this.encoder.retryCount++;
    }

    @Override
    protected final Object doInBackground(Object[] objects) {
        int result = 0;

        switch (conversionType) {
            case RAW_TO_WAV: {
                // Only this case uses bufferSize; chained encode tasks pass -1 because they never
                // allocate a buffer.
                byte[] cache = new byte[bufferSize];
                try {
                    File rawFile = new File(rawPath);
                    File wavFile = new File(wavPath);
                    if (rawFile.exists()) {
                        FileInputStream fis = new FileInputStream(rawFile);
                        FileOutputStream fos = new FileOutputStream(wavFile);
                        // The raw byte count becomes the data length, and the RIFF size adds the
                        // 36 header bytes that follow the size field; e.g. 32000 bytes of audio
                        // give 32036, each length stored low byte first.
                        long totalAudioLen = fis.available();
                        long totalDataLen = totalAudioLen + 36;
                        byte h[] = {
                                'R', 'I', 'F', 'F', // 00 - RIFF
                                (byte) (totalDataLen & 0xff),
                                (byte) ((totalDataLen >> 8) & 0xff),
                                (byte) ((totalDataLen >> 16) & 0xff),
                                (byte) ((totalDataLen >> 24) & 0xff), // 04 - how big is it?
                                'W', 'A', 'V', 'E', // 08 - WAVE
                                'f', 'm', 't', ' ', // 12 - fmt
                                16, 0, 0, 0, // 16 - size of this chunk
                                1, 0, // 20 - what is the audio format? 1 for
                                // PCM
                                1, 0, // 22 - mono or stereo? 1
                                (byte) 0x80, (byte) 0x3e, 0, 0, // 24 - sample rate
                                0, (byte) 0x7d, 0, 0, // 28 - byte rate
                                2, 0, // 32 - block align
                                16, 0, // 34 - bits per sample
                                100, 'a', 't', 'a', // 36 - data
                                (byte) (totalAudioLen & 0xff),
                                (byte) ((totalAudioLen >> 8) & 0xff),
                                (byte) ((totalAudioLen >> 16) & 0xff),
                                (byte) ((totalAudioLen >> 24) & 0xff)};
                        // The header is written whole before any audio, so the wav holds 44 header
                        // bytes followed by the raw bytes copied unchanged.
                        int headerLength = 44;
                        int off = 0;
                        fos.write(h, off, headerLength);
                        int read;
                        while ((read = fis.read(cache)) != -1) {
                            fos.write(cache, 0, read);
                        }
                        fis.close();
                        fos.close();
                        // The raw file is removed only after a full copy; an IO error skips this
                        // and leaves it, and a missing raw file just leaves result 0.
                        AudioFileHelper.deleteFile(rawPath);
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            break;
            case ENCODE_OPUS:
                result = encoder.encodeWav(wavPath, opusPath);
                break;
            case DECODE_OPUS:
                result = decodeOpusFile(opusPath, cacheWavPath, encoder);
                break;
        }
        return result;
    }

    /**
     * Returns -1 without decoding when the cached wav already exists or the opus file is missing;
     * otherwise returns what decode_opus_file returns.
     */
    private static int decodeOpusFile(String opusPath, String cacheWavPath,
                                      AudioEncoder encoder) {
        int result;
        if (!new File(cacheWavPath).exists()) {
            OpusTool tool = encoder.opusTool;
            if (!new File(opusPath).exists()) {
                result = -1;
            } else {
                result = tool.decode_opus_file(opusPath, cacheWavPath);
            }
        } else {
            result = -1;
        }
        return result;
    }

    @Override
    protected final void onPostExecute(Object parameter) {
        Integer result = (Integer) parameter;
        switch (conversionType) {
            case RAW_TO_WAV:
                // The encode step follows the raw step whatever happened in it; if no wav was
                // made, encodeWav reports -1.
                new ConvertTask(encoder, fileName, -1, ConvertType.ENCODE_OPUS)
                        .execute();
                break;
            case ENCODE_OPUS:
                // A -1 result ends the chain with no message and leaves the wav in place.
                if (result != -1) {
                    File wavFile = new File(wavPath);
                    File opusFile = new File(opusPath);
                    // A wav more than 18 times the opus size, by integer division, counts as a
                    // poor encode and is redone while retryCount is below 5. Traced from
                    // finishRecording: the raw task makes the count 1, the first encode 2, and
                    // retries raise it to 3, 4 and 5, so at most four encodes run before the
                    // message is sent.
                    if (wavFile.length() / opusFile.length() > 18
                            && encoder.retryCount < 5) {
                        opusFile.delete();
                        new ConvertTask(encoder, fileName, -1,
                                ConvertType.ENCODE_OPUS).execute();
                    } else {
                        // Message 0 goes to the conversation handler only when one exists, and the
                        // wav is deleted either way, leaving just the opus file.
                        Message message = new Message();
                        message.what = 0;

                        Handler handler = ConversationFragment.getHandler();
                        if (null != handler) {
                            handler.sendMessage(message);
                        }
                        AudioFileHelper.deleteFile(wavPath);
                    }
                }
                break;
            case DECODE_OPUS:
                // The listener is called even when decodeOpusFile returned -1, so a wav that was
                // already cached is still played; the listener itself skips a missing file.
                encoder.listener.onFileReady(cacheWavPath);
                break;
        }
    }
}
