/*
 * Builds the right-hand pane of the category screen with one row for each Data entry of the first
 * GeneralClassify in the list. Each row shows a title and a three-column grid of its Info items
 * through ClassifyContentAdapter. setClassifies swaps in a new list and rebinds all rows, and only
 * element 0 of that list is ever read.
 */
package com.norsatra.rebate.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norsatra.rebate.R;
import com.norsatra.rebate.network.hdk.classify.HdkClassify.GeneralClassify;
import com.norsatra.rebate.network.hdk.classify.HdkClassify.GeneralClassify.Data;

import java.util.List;

/**
 * Classify ==> Content -> title
 */

public class ClassifyRightAdapter
        extends RecyclerView.Adapter<ClassifyRightAdapter.MyViewHolder> {

    private Context mContext;
    private List<GeneralClassify> classifies;

    public ClassifyRightAdapter(Context context, List<GeneralClassify> classifies) {
        this.mContext = context;
        this.classifies = classifies;
    }

    public void setClassifies(List<GeneralClassify> classifies) {
        this.classifies = classifies;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.classify_right_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The position indexes the Data list of the first classify, matching getItemCount. A null
        // entry leaves the recycled row showing its previous content.
        Data data = classifies.get(0).getData().get(position);

        if (data == null) {
            return;
        }


        holder.tvTitle.setText(data.getNext_name());
        // A new ClassifyContentAdapter and layout manager are created on every bind, so a recycled
        // row drops the grid of the Data it showed before.
        ClassifyContentAdapter adapter = new ClassifyContentAdapter(mContext, R.layout.classify_content, data.getInfo());

        // Vertical scrolling is turned off so the inner grid does not take vertical scroll
        // gestures from the outer list.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        holder.recyclerView.setLayoutManager(layoutManager);
        holder.recyclerView.setAdapter(adapter);


    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows. Otherwise the count is the size of the first classify's
        // Data list: for example, [A, B] where A holds 4 Data entries gives 4 rows, whatever B
        // holds.
        return classifies.size() == 0 ? 0 : classifies.get(0).getData().size();
    }

    class MyViewHolder
            extends RecyclerView.ViewHolder {

        @BindView(R.id.cri_title)
        TextView tvTitle;

        @BindView(R.id.cri_recycler_view)
        RecyclerView recyclerView;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
