// Stand-in for com.lmx.library.media (not served here): the adapter of VideoPlayRecyclerView.
package com.lmx.library.media;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class VideoPlayAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    /** Called for the first item once laid out, and whenever paging settles on another item. */
    public abstract void onPageSelected(int position, View itemView);
}
