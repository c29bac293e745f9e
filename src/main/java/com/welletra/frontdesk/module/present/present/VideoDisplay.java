/*
 * Plays a looping video on a secondary display and ties the media player's life to the surface of
 * a SurfaceView. onCreate inflates the layout from getLayoutId and registers this object as that
 * surface's callback. surfaceCreated starts playback into the surface; surfaceDestroyed and
 * onSelect(false) release the player. The mediaPlayer field is the only shared state: while it is
 * non-null, startVideo does nothing. When the path is null or the file is missing, nothing plays
 * and the inflated layout shows as it is.
 */
package com.welletra.frontdesk.module.present.present;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.module.present.BasePresentation;
import com.welletra.frontdesk.utils.MyLog;

import java.io.File;

/**
 * 副屏待机页：循环播放 videoPath 的视频。播放跟随画面（mPlayerView）的 Surface，
 * 页面显示时开始，隐藏或关闭时停止并释放；视频文件不存在时只显示空白页。
 */
public class VideoDisplay extends BasePresentation implements SurfaceHolder.Callback {

    private final String videoPath;
    /**
     * Null whenever no player is held, so it doubles as the "already playing" flag that startVideo
     * checks.
     */
    private MediaPlayer mediaPlayer;

    public VideoDisplay(Context outerContext, Display display, String videoPath) {
        super(outerContext, display);
        this.videoPath = videoPath;
    }

    /**
     * 每次调用都新建一个，副屏页面跟随当前的 Activity
     */
    public static VideoDisplay getInstance(Context context, Display display, String videoPath) {
        return new VideoDisplay(context, display, videoPath);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        SurfaceView playerView = findViewById(R.id.mPlayerView);
        playerView.getHolder().addCallback(this);
    }

    /**
     * Subclasses override this to swap layouts; any layout returned must contain a SurfaceView
     * with id mPlayerView, or onCreate fails at addCallback.
     */
    protected int getLayoutId() {
        return R.layout.vice_video_layout;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        startVideo(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        stopVideo();
    }

    @Override
    public void onSelect(boolean select) {
        if (!select) {
            stopVideo();
        }
    }

    private void startVideo(SurfaceHolder holder) {
        // A repeated surfaceCreated, a null path or a missing file all return here without
        // creating a player.
        if (mediaPlayer != null || videoPath == null || !new File(videoPath).exists()) {
            return;
        }
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(videoPath);
            mediaPlayer.setDisplay(holder);
            mediaPlayer.setLooping(true);
            // start is called only after asynchronous preparation completes, because a MediaPlayer
            // cannot start before it is prepared.
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            // prepareAsync returns at once, so opening the file does not block the thread that
            // created the surface.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            MyLog.iModule("副屏视频播放失败: " + e);
            // Any setup failure releases the half-configured player and nulls the field, so the
            // next surfaceCreated can try again.
            stopVideo();
        }
    }

    private void stopVideo() {
        if (mediaPlayer != null) {
            // release frees the decoder, and nulling the field lets startVideo build a fresh
            // player later.
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
