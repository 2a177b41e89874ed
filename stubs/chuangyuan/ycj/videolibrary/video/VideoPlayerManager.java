// Stand-in for the yjPlay video library (not served here): makes the
// player of a VideoPlayerView; the view keeps it (VideoPlayerView.player).
package chuangyuan.ycj.videolibrary.video;

import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

public class VideoPlayerManager {
    public static class Builder {
        private final VideoPlayerView view;

        /** type 0 is the only one the app uses; it is not kept. */
        public Builder(int type, VideoPlayerView view) {
            this.view = view;
        }

        public ExoUserPlayer create() {
            view.player = new ExoUserPlayer();
            return view.player;
        }
    }
}
