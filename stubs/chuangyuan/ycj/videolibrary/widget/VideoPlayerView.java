// Stand-in for the yjPlay video library (not served here): the player's
// view. It renders nothing; it keeps its title, the full-screen button's visibility and its player.
package chuangyuan.ycj.videolibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import chuangyuan.ycj.videolibrary.video.ExoUserPlayer;

public class VideoPlayerView extends FrameLayout {
    public String title;
    public int fullscreenTempVisibility = VISIBLE;
    /** The player last made for this view. */
    public ExoUserPlayer player;

    public VideoPlayerView(Context context) {
        super(context);
    }

    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void showFullscreenTempView(int visibility) {
        fullscreenTempVisibility = visibility;
    }
}
