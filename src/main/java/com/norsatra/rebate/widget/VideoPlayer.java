package com.norsatra.rebate.widget;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.TextureView;

import androidx.annotation.NonNull;

import com.norsatra.rebate.utils.LogUtils;

import java.io.IOException;

/**
 * 视频播放器: one MediaPlayer that draws into a TextureView's surface. The usual order is reset,
 * setDataSource, prepare; prepare also asks for playback, because a MediaPlayer renders its first
 * frame only while playing and the listener decides in onRenderingStart whether to keep playing.
 * A pause before the player is prepared cancels that. Callbacks run on the main thread.
 */
public class VideoPlayer {

    public enum State {
        // 空闲: new, reset, or a data source that could not be set
        IDLE,
        // 准备中
        PREPARING,
        // 已准备: prepared, about to play
        PREPARED,
        // 播放中
        PLAYING,
        // 暂停
        PAUSE,
        // 播放完成
        COMPLETE,
        // 停止: a playback error, or released
        STOP
    }

    /**
     * onProgressUpdate gets the played fraction, 0 to 1, several times a second while playing.
     */
    public interface OnStateChangeListener {
        void onReset();

        void onRenderingStart();

        void onProgressUpdate(float fraction);

        void onPause();

        void onStop();

        void onComplete();
    }

    private static final String TAG = "VideoPlayer";
    // 进度刷新间隔, ms
    private static final long PROGRESS_INTERVAL = 100;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer mediaPlayer;
    private Surface surface;
    private OnStateChangeListener onStateChangeListener;
    private State state = State.IDLE;
    private boolean hasDataSource;
    private boolean prepared;
    private boolean playWhenPrepared;
    // onRenderingStart is reported once per data source.
    private boolean renderingStarted;

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer == null || state != State.PLAYING) {
                return;
            }
            int duration = mediaPlayer.getDuration();
            if (duration > 0 && onStateChangeListener != null) {
                float fraction = mediaPlayer.getCurrentPosition() / (float) duration;
                onStateChangeListener.onProgressUpdate(Math.max(0f, Math.min(1f, fraction)));
            }
            handler.postDelayed(this, PROGRESS_INTERVAL);
        }
    };

    public VideoPlayer() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            if (playWhenPrepared) {
                state = State.PREPARED;
                start();
            } else {
                // Paused while preparing: stays paused until start.
                state = State.PAUSE;
            }
        });
        mediaPlayer.setOnInfoListener((mp, what, extra) -> {
            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                notifyRenderingStart();
            }
            return false;
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            stopProgress();
            state = State.COMPLETE;
            if (onStateChangeListener != null) {
                onStateChangeListener.onProgressUpdate(1f);
                onStateChangeListener.onComplete();
            }
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            LogUtils.e(TAG, "onError:" + what + "," + extra);
            stopProgress();
            prepared = false;
            playWhenPrepared = false;
            state = State.STOP;
            if (onStateChangeListener != null) {
                onStateChangeListener.onStop();
            }
            // Handled here, so the completion listener does not run as well.
            return true;
        });
    }

    /**
     * The player draws into the view's surface whenever it is available; the view may be moved
     * between parents, which destroys and recreates that surface.
     */
    public void setTextureView(TextureView textureView) {
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surfaceTexture, int width, int height) {
                setSurface(new Surface(surfaceTexture));
            }

            @Override
            public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surfaceTexture, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surfaceTexture) {
                setSurface(null);
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surfaceTexture) {
            }
        });
        if (textureView.isAvailable()) {
            setSurface(new Surface(textureView.getSurfaceTexture()));
        }
    }

    private void setSurface(Surface newSurface) {
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(newSurface);
        }
        if (surface != null) {
            surface.release();
        }
        surface = newSurface;
    }

    public void setOnStateChangeListener(OnStateChangeListener onStateChangeListener) {
        this.onStateChangeListener = onStateChangeListener;
    }

    public State getState() {
        return state;
    }

    /**
     * Call after reset. A source that cannot be set is logged and leaves the player idle.
     */
    public void setDataSource(String url) {
        if (mediaPlayer == null) {
            return;
        }
        try {
            mediaPlayer.setDataSource(url);
            // The surface is handed over again, since reset may have dropped it.
            if (surface != null) {
                mediaPlayer.setSurface(surface);
            }
            hasDataSource = true;
        } catch (IOException | RuntimeException e) {
            LogUtils.e(TAG, "setDataSource:" + url + "," + e);
            hasDataSource = false;
        }
    }

    /**
     * Prepares asynchronously and plays once prepared, unless pause comes first.
     */
    public void prepare() {
        if (mediaPlayer == null || !hasDataSource || prepared || state == State.PREPARING) {
            return;
        }
        try {
            mediaPlayer.prepareAsync();
            playWhenPrepared = true;
            state = State.PREPARING;
        } catch (IllegalStateException e) {
            LogUtils.e(TAG, "prepare:" + e);
        }
    }

    public void start() {
        if (mediaPlayer == null || state == State.PLAYING) {
            return;
        }
        if (!prepared) {
            // Still preparing: play as soon as it is prepared.
            if (state == State.PREPARING || state == State.PAUSE) {
                playWhenPrepared = true;
                state = State.PREPARING;
            }
            return;
        }
        mediaPlayer.start();
        state = State.PLAYING;
        startProgress();
        // Without a surface no frame is drawn and the player sends no rendering-start info.
        if (surface == null) {
            notifyRenderingStart();
        }
    }

    public void pause() {
        if (mediaPlayer == null) {
            return;
        }
        if (!prepared) {
            if (state == State.PREPARING) {
                playWhenPrepared = false;
                state = State.PAUSE;
                if (onStateChangeListener != null) {
                    onStateChangeListener.onPause();
                }
            }
            return;
        }
        if (state == State.PLAYING || state == State.PREPARED || state == State.COMPLETE) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
            stopProgress();
            state = State.PAUSE;
            if (onStateChangeListener != null) {
                onStateChangeListener.onPause();
            }
        }
    }

    /**
     * Back to idle, ready for a new data source.
     */
    public void reset() {
        if (mediaPlayer == null) {
            return;
        }
        stopProgress();
        mediaPlayer.reset();
        hasDataSource = false;
        prepared = false;
        playWhenPrepared = false;
        renderingStarted = false;
        state = State.IDLE;
        if (onStateChangeListener != null) {
            onStateChangeListener.onReset();
        }
    }

    /**
     * Frees the MediaPlayer; the player does nothing afterwards.
     */
    public void release() {
        if (mediaPlayer == null) {
            return;
        }
        stopProgress();
        mediaPlayer.release();
        mediaPlayer = null;
        if (surface != null) {
            surface.release();
            surface = null;
        }
        hasDataSource = false;
        prepared = false;
        playWhenPrepared = false;
        state = State.STOP;
        if (onStateChangeListener != null) {
            onStateChangeListener.onStop();
        }
    }

    private void notifyRenderingStart() {
        if (renderingStarted) {
            return;
        }
        renderingStarted = true;
        if (onStateChangeListener != null) {
            onStateChangeListener.onRenderingStart();
        }
    }

    private void startProgress() {
        handler.removeCallbacks(progressTask);
        handler.post(progressTask);
    }

    private void stopProgress() {
        handler.removeCallbacks(progressTask);
    }
}
