// Stand-in for com.lmx.library.media (not served here): a FrameLayout holding a vertical
// RecyclerView that pages one item at a time (PagerSnapHelper) and calls the adapter's
// onPageSelected for the first item shown and after each page change.
package com.lmx.library.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class VideoPlayRecyclerView extends FrameLayout {
    private final RecyclerView recyclerView;
    private final LinearLayoutManager layoutManager;
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private VideoPlayAdapter<?> adapter;
    /** Position last reported to the adapter; -1 before the first item is shown. */
    private int selected = -1;
    private final Runnable checkPage = this::checkPage;

    public VideoPlayRecyclerView(Context context) {
        this(context, null);
    }

    public VideoPlayRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
            @Override
            public void onLayoutCompleted(RecyclerView.State state) {
                super.onLayoutCompleted(state);
                recyclerView.removeCallbacks(checkPage);
                recyclerView.post(checkPage);
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    checkPage();
                }
            }
        });
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(VideoPlayAdapter<?> adapter) {
        this.adapter = adapter;
        selected = -1;
        recyclerView.setAdapter(adapter);
    }

    /** Reports the snapped item if it is not the one reported last. */
    private void checkPage() {
        if (adapter == null || recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        if (adapter.getItemCount() == 0) {
            selected = -1;
            return;
        }
        View view = snapHelper.findSnapView(layoutManager);
        if (view == null) {
            return;
        }
        int position = recyclerView.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && position != selected) {
            selected = position;
            adapter.onPageSelected(position, view);
        }
    }
}
