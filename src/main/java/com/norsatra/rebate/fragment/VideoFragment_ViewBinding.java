/*
 * Butter Knife view binder for VideoFragment. The constructor finds the video list by id and
 * throws if it is missing or has another type. Unbind sets the field back to null, and a second
 * unbind throws.
 */
package com.norsatra.rebate.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsatra.rebate.R;
import com.lmx.library.media.VideoPlayRecyclerView;

public class VideoFragment_ViewBinding implements Unbinder {
  private VideoFragment target;

  @UiThread
  public VideoFragment_ViewBinding(VideoFragment target, View source) {
    this.target = target;

    target.videoPlayRecyclerView = Utils.findRequiredViewAsType(source, R.id.fv_video_player, "field 'videoPlayRecyclerView'", VideoPlayRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind fail before it touches the fragment.
    this.target = null;

    target.videoPlayRecyclerView = null;
  }
}
