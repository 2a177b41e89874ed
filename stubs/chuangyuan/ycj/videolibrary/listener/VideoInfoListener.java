// Stand-in for the yjPlay video library (not served here): what
// ExoUserPlayer reports.
package chuangyuan.ycj.videolibrary.listener;

import com.google.android.exoplayer2.ExoPlaybackException;

public interface VideoInfoListener {
    void onPlayStart(long playTime);

    void onLoadingChanged();

    void isPlaying(boolean isPlaying);

    void onPlayerError(ExoPlaybackException error);

    void onPlayEnd();
}
