/*
 * Plays raw PCM audio (16 kHz, mono, 16-bit) from input streams through one shared streaming
 * AudioTrack. play wraps each stream in a PlayRunnable and posts it to a private HandlerThread, so
 * streams play one after another in call order and never overlap. Each run starts the track,
 * copies the stream in minimum-buffer-size chunks, then closes the stream and stops the track. The
 * single instance comes from a lazily initialised holder class.
 */
package com.welletra.frontdesk.utils;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.HandlerThread;

import java.io.InputStream;

/**
 * 音频播放器
 */

public class AudioTrackPlayer {

    private static final int AUDIO_SAMPLE_RATE = 16000;
    private static final int AUDIO_CHANNEL = AudioFormat.CHANNEL_OUT_MONO;
    private static final int AUDIO_ENCODING = AudioFormat.ENCODING_PCM_16BIT;
    private static final int AUDIO_TRACK_TYPE_STREAM = AudioTrack.MODE_STREAM;
    private Handler playHandler;
    private AudioTrack audioTrack;

    private int minBufferSize;
    private PlayRunnable playRunnable;
    private byte[] audioData;

    /**
     * The looper thread created here runs every posted PlayRunnable in order.
     */
    private AudioTrackPlayer() {
        HandlerThread handlerThread = new HandlerThread("playHandlerThread");
        handlerThread.start();
        playHandler = new Handler(handlerThread.getLooper());

        // The track buffer is the minimum size the platform reports for this format, and each read
        // chunk in PlayRunnable uses the same size.
        minBufferSize = AudioTrack.getMinBufferSize(AUDIO_SAMPLE_RATE, AUDIO_CHANNEL, AUDIO_ENCODING);
        audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, AUDIO_SAMPLE_RATE, AUDIO_CHANNEL, AUDIO_ENCODING, minBufferSize, AUDIO_TRACK_TYPE_STREAM);
    }

    public static AudioTrackPlayer getInstance() {
        return staticClassLazy.single;
    }

    public void play(InputStream inputStream) {
        playRunnable = new PlayRunnable();
        playRunnable.setInputStream(inputStream);
        // The handler queues the runnable, so a call during playback waits for the current stream
        // to finish instead of interrupting it.
        playHandler.post(playRunnable);
    }

    /**
     * 播放线程
     */
    private class PlayRunnable implements Runnable {
        InputStream inputStream;

        public void setInputStream(InputStream inputStream) {
            this.inputStream = inputStream;
        }

        @Override
        public void run() {
            audioTrack.play();
            try {
                byte[] buffer = new byte[minBufferSize];
                // Playback continues only while available() reports buffered bytes. The stream
                // must report its remaining length that way, as in-memory streams do; a stream
                // that reports 0 early ends playback there.
                while (inputStream.available() > 0) {
                    int len = inputStream.read(buffer);
                    if (len == AudioTrack.ERROR_INVALID_OPERATION ||
                        len == AudioTrack.ERROR_BAD_VALUE ||
                        len == AudioTrack.STATE_UNINITIALIZED ||
                        len == AudioTrack.ERROR)
                        continue;
                    // In stream mode, write blocks until the track has room, which paces the loop
                    // to playback speed.
                    audioTrack.write(buffer, 0, len);
                }

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The finally block closes the stream and stops the track even after an exception,
                // leaving the shared track ready for the next queued stream.
                try {
                    inputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                audioTrack.stop();
            }
        }
    }

    /**
     * 静态内部类单例模式
     */
    private static class staticClassLazy {
        /**
         * The JVM initialises this holder on the first getInstance call, creating the player
         * exactly once without explicit locking.
         */
        private static AudioTrackPlayer single = new AudioTrackPlayer();
    }
}
