// Stand-in for iPlayer (not served here): a player view on Android's MediaPlayer; plays audio as it is, and video
// on its surface once it is in a layout. Reports progress (every 500 ms while playing) and state changes.
package com.android.iplayer.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.android.iplayer.base.BaseController;
import com.android.iplayer.listener.OnPlayerEventListener;
import com.android.iplayer.model.PlayerState;

public class VideoPlayer extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer == null || state != PlayerState.STATE_PLAY) return;
            long current = mediaPlayer.getCurrentPosition();
            long total = mediaPlayer.getDuration();
            if (listener != null) listener.onProgress(current, total);
            if (controller != null) controller.onProgress(current, total);
            handler.postDelayed(this, 500);
        }
    };
    private MediaPlayer mediaPlayer;
    private SurfaceHolder surface;
    private String dataSource;
    private OnPlayerEventListener listener;
    private BaseController controller;
    private PlayerState state = PlayerState.STATE_RESET;
    private long pendingSeek;
    private boolean mobileNetwork;

    public VideoPlayer(Context context) {
        this(context, null);
    }

    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        SurfaceView surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                surface = holder;
                if (mediaPlayer != null) mediaPlayer.setDisplay(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                surface = null;
                if (mediaPlayer != null) mediaPlayer.setDisplay(null);
            }
        });
        addView(surfaceView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Adds the controller layer (for title and control widgets) over the picture. */
    public BaseController initController() {
        if (controller == null) {
            controller = new BaseController(getContext(), this);
            addView(controller, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return controller;
    }

    /** Whether playing over a mobile network is allowed (kept for the caller; this player does not check the network). */
    public void setMobileNetwork(boolean allow) {
        mobileNetwork = allow;
    }

    public void setOnPlayerActionListener(OnPlayerEventListener listener) {
        this.listener = listener;
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    public String getDataSource() {
        return dataSource;
    }

    public PlayerState getPlayerState() {
        return state;
    }

    /** Starts loading the data source from the start, or from a position set before by seekTo. */
    public void prepareAsync() {
        release();
        MediaPlayer mp = new MediaPlayer();
        mediaPlayer = mp;
        mp.setOnPreparedListener(p -> {
            if (p != mediaPlayer) return;
            setState(PlayerState.STATE_START, null);
            if (pendingSeek > 0) p.seekTo((int) pendingSeek);
            pendingSeek = 0;
            p.start();
            setState(PlayerState.STATE_PLAY, null);
        });
        mp.setOnCompletionListener(p -> {
            if (p == mediaPlayer) setState(PlayerState.STATE_COMPLETION, null);
        });
        mp.setOnErrorListener((p, what, extra) -> {
            if (p == mediaPlayer) setState(PlayerState.STATE_ERROR, "play error " + what + "/" + extra);
            return true;
        });
        mp.setOnInfoListener((p, what, extra) -> {
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) setState(PlayerState.STATE_BUFFER, null);
            else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END && p.isPlaying()) setState(PlayerState.STATE_PLAY, null);
            return false;
        });
        try {
            mp.setDataSource(dataSource);
            if (surface != null) mp.setDisplay(surface);
            setState(PlayerState.STATE_PREPARE, null);
            mp.prepareAsync();
        } catch (Exception e) {
            setState(PlayerState.STATE_ERROR, String.valueOf(e.getMessage()));
        }
    }

    public boolean isPlaying() {
        return mediaPlayer != null && (state == PlayerState.STATE_PLAY || state == PlayerState.STATE_BUFFER);
    }

    /** Before the player is ready, the position is kept and taken once it is. */
    public void seekTo(long millis) {
        if (mediaPlayer != null && (isPlaying() || state == PlayerState.STATE_PAUSE || state == PlayerState.STATE_START)) {
            mediaPlayer.seekTo((int) millis);
        } else {
            pendingSeek = millis;
        }
    }

    /** Seeks, and with play set carries on playing from there when paused. */
    public void seekTo(long millis, boolean play) {
        seekTo(millis);
        if (play && state == PlayerState.STATE_PAUSE) onResume();
    }

    public void onPause() {
        if (!isPlaying()) return;
        mediaPlayer.pause();
        setState(PlayerState.STATE_PAUSE, null);
    }

    public void onResume() {
        if (mediaPlayer == null || state != PlayerState.STATE_PAUSE) return;
        mediaPlayer.start();
        setState(PlayerState.STATE_PLAY, null);
    }

    /** Pause when playing, resume when paused, otherwise start again from the beginning. */
    public void togglePlay() {
        if (isPlaying()) onPause();
        else if (state == PlayerState.STATE_PAUSE) onResume();
        else if (state != PlayerState.STATE_PREPARE && state != PlayerState.STATE_START) prepareAsync();
    }

    public void onStop() {
        if (mediaPlayer == null) return;
        release();
        setState(PlayerState.STATE_STOP, null);
    }

    public void onRelease() {
        onDestroy();
    }

    public void onDestroy() {
        release();
        setState(PlayerState.STATE_DESTROY, null);
    }

    /** This player has no full-screen or window mode to leave, so a back press is always the caller's. */
    public boolean isBackPressed() {
        return true;
    }

    private void release() {
        handler.removeCallbacks(progressTick);
        if (mediaPlayer != null) {
            MediaPlayer mp = mediaPlayer;
            mediaPlayer = null;
            mp.release();
        }
    }

    private void setState(PlayerState newState, String message) {
        state = newState;
        handler.removeCallbacks(progressTick);
        if (newState == PlayerState.STATE_PLAY) handler.post(progressTick);
        if (listener != null) listener.onPlayerState(newState, message);
        if (controller != null) controller.onPlayerState(newState, message);
    }
}
