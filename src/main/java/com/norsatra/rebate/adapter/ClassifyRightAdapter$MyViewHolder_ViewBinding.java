/*
 * Wires the title and nested RecyclerView fields of ClassifyRightAdapter.MyViewHolder to the views
 * cri_title and cri_recycler_view in the row. The constructor binds them at once, and unbind sets
 * them back to null.
 */
package com.norsatra.rebate.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsatra.rebate.R;

public class ClassifyRightAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private ClassifyRightAdapter.MyViewHolder target;

    @UiThread
    public ClassifyRightAdapter$MyViewHolder_ViewBinding(ClassifyRightAdapter.MyViewHolder target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.cri_title, "field 'tvTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.cri_recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassifyRightAdapter.MyViewHolder target = this.target;
        // A second unbind call throws, because target is cleared just below on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.recyclerView = null;
    }
}
