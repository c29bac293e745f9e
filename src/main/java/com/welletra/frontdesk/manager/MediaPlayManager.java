/*
 * Plays one raw audio resource at a time through a single MediaPlayer held by a lazily loaded
 * singleton. Each play call first stops and releases any current player. It then builds a new one,
 * loads the resource, prepares it synchronously, starts it and installs completion and error
 * listeners. The default listeners release the player when playback ends or fails, and stop always
 * clears the field, so the player is null whenever nothing is loaded.
 */
package com.welletra.frontdesk.manager;

import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.welletra.frontdesk.base.MyApplication;

/**
 * 音频播放工具类（小喇叭）
 */

public class MediaPlayManager {

    private MediaPlayer player;

    /**
     * The instance is created when getInstance first touches this holder, and JVM class
     * initialization makes that creation happen once.
     */
    private static class staticClassLazy {
        private static MediaPlayManager single = new MediaPlayManager();
    }

    public static MediaPlayManager getInstance() {
        return staticClassLazy.single;
    }

    private MediaPlayManager() {
    }

    /**
     * Returning false from onError makes the platform also call the completion listener; that
     * second stop finds the field already null and does nothing.
     */
    public boolean play(int id) {
        return play(id, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                stop();
            }
        }, new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                stop();
                return false;
            }
        });
    }

    public boolean play(int id, MediaPlayer.OnCompletionListener completionListener, MediaPlayer.OnErrorListener errorListener) {
        // Releasing any previous player first leaves the field null, so the check below passes and
        // each call works on a fresh MediaPlayer.
        stop();
        try {
            if (player == null) {
                player = new MediaPlayer();
                //读取音频资源
                AssetFileDescriptor descriptor = MyApplication.getInstants().getResources().openRawResourceFd(id);
                player.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
                descriptor.close();
                player.setVolume(1, 1);
                //指定流的类型
                player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                // prepare blocks the calling thread until the player is ready, and start must come
                // after it.
                player.prepare();
                player.start();

                //设置监听器
                player.setOnCompletionListener(completionListener);
                player.setOnErrorListener(errorListener);
                return true;
            }
        } catch (Exception e) {
            // Any failure while loading or preparing, such as an invalid resource id, releases the
            // half-built player, and the method returns false.
            stop();
        }
        return false;
    }

    /**
     * Does nothing when no player exists; the finally block clears the field even if stop or
     * release throws.
     */
    public void stop() {
        if (player != null) {
            try {
                player.stop();
                player.release();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                player = null;
            }
        }
    }
}
