// Stand-in for the yjPlay video library (not served here): the player.
// It decodes nothing; it keeps what it was asked for a run to read and reports to its listeners.
package chuangyuan.ycj.videolibrary.video;

import com.google.android.exoplayer2.ExoPlaybackException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import chuangyuan.ycj.videolibrary.listener.VideoInfoListener;

public class ExoUserPlayer {
    public final List<VideoInfoListener> listeners = new ArrayList<>();
    public String playUri;
    public int tag;
    public boolean playing;

    public void setPlayUri(String uri) {
        playUri = uri;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public void addVideoInfoListener(VideoInfoListener listener) {
        listeners.add(listener);
    }

    /** Starts playing; with no uri, reports a source error instead. */
    public void startPlayer() {
        if (playUri == null || playUri.isEmpty()) {
            ExoPlaybackException error = ExoPlaybackException.createForSource(new IOException("no play uri"));
            for (VideoInfoListener l : listeners) {
                l.onPlayerError(error);
            }
            return;
        }
        playing = true;
        for (VideoInfoListener l : listeners) {
            l.onPlayStart(0);
            l.isPlaying(true);
        }
    }

    /** Stops and goes back to the start; uri and tag are kept. */
    public void reset() {
        if (playing) {
            playing = false;
            for (VideoInfoListener l : listeners) {
                l.isPlaying(false);
            }
        }
    }
}
