// Stand-in for the feedback SDK's OpusTool (a native codec): hands on to the pure-Java Opus codec
// Concentus. 16 kHz mono 16-bit wav files (44-byte header) are coded in 20 ms frames at 16 kbit/s;
// the opus file holds the packets, each after its length in two bytes.
package com.umeng.fb.opus;

import android.content.Context;

import com.umeng.fb.util.Logger;

import io.github.jaredmdobson.concentus.OpusApplication;
import io.github.jaredmdobson.concentus.OpusDecoder;
import io.github.jaredmdobson.concentus.OpusEncoder;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class OpusTool {
    private static final int SAMPLE_RATE = 16000;
    private static final int FRAME_SAMPLES = SAMPLE_RATE / 50;
    private static final int WAV_HEADER = 44;

    public OpusTool(Context context) {
    }

    /** The codec is plain Java, so it runs everywhere. */
    public static boolean isSupported() {
        return true;
    }

    /** Returns 0, or -1 when the wav can't be read or coded. */
    public int encode_wav_file(String wavPath, String opusPath) {
        new File(opusPath).getParentFile().mkdirs();
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(wavPath)));
             DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(opusPath)))) {
            OpusEncoder encoder = new OpusEncoder(SAMPLE_RATE, 1, OpusApplication.OPUS_APPLICATION_VOIP);
            encoder.setBitrate(16000);
            encoder.setUseVBR(false);
            in.skipBytes(WAV_HEADER);
            byte[] pcm = new byte[FRAME_SAMPLES * 2];
            byte[] packet = new byte[1275];
            int read;
            while ((read = in.read(pcm)) > 0) {
                while (read < pcm.length) {
                    int more = in.read(pcm, read, pcm.length - read);
                    if (more <= 0) {
                        // The last frame is filled up with silence.
                        java.util.Arrays.fill(pcm, read, pcm.length, (byte) 0);
                        break;
                    }
                    read += more;
                }
                int length = encoder.encode(pcm, 0, FRAME_SAMPLES, packet, 0, packet.length);
                out.writeShort(length);
                out.write(packet, 0, length);
            }
            return 0;
        } catch (Exception e) {
            Logger.log(OpusTool.class.getName(), e.getMessage());
            return -1;
        }
    }

    /** Writes the decoded wav; returns 0, or -1 when the opus file can't be read or decoded. */
    public int decode_opus_file(String opusPath, String wavPath) {
        File wav = new File(wavPath);
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(opusPath)));
             DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(wav)))) {
            OpusDecoder decoder = new OpusDecoder(SAMPLE_RATE, 1);
            out.write(new byte[WAV_HEADER]);
            byte[] packet = new byte[1275];
            byte[] pcm = new byte[FRAME_SAMPLES * 2 * 6];
            long dataLength = 0;
            while (true) {
                int length;
                try {
                    length = in.readUnsignedShort();
                } catch (EOFException end) {
                    break;
                }
                in.readFully(packet, 0, length);
                int samples = decoder.decode(packet, 0, length, pcm, 0, pcm.length / 2, false);
                out.write(pcm, 0, samples * 2);
                dataLength += samples * 2;
            }
            out.close();
            writeWavHeader(wav, dataLength);
            return 0;
        } catch (Exception e) {
            Logger.log(OpusTool.class.getName(), e.getMessage());
            wav.delete();
            return -1;
        }
    }

    private static void writeWavHeader(File wav, long dataLength) throws java.io.IOException {
        java.nio.ByteBuffer header = java.nio.ByteBuffer.allocate(WAV_HEADER).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes()).putInt((int) (dataLength + 36)).put("WAVE".getBytes())
                .put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt((int) dataLength);
        try (java.io.RandomAccessFile file = new java.io.RandomAccessFile(wav, "rw")) {
            file.write(header.array());
        }
    }
}
