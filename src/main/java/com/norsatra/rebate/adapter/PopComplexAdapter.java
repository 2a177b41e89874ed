/*
 * Lists sort options (Complex) with a name and a check mark, and reports a tap on a row to the
 * listener. The check mark is shown only on the option whose sort value equals the selected sort
 * given to the constructor. Nothing in this class changes that value after construction.
 */
package com.norsatra.rebate.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norsatra.rebate.R;
import com.norsatra.rebate.bean.Complex;

import java.util.List;

public class PopComplexAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    private PopComplexListener mListener;

    private List<Complex> complexList;
    /**
     * Compared with each Complex's getSort() value, not with a list position: with complexSelected
     * 2, the row whose sort is 2 gets the check mark wherever it sits in the list.
     */
    private int complexSelected;

    public void setListener(PopComplexListener popComplexListener) {
        mListener = popComplexListener;
    }

    public PopComplexAdapter(Context context, int complexSelected, List<Complex> complexList) {
        mContext = context;
        this.complexSelected = complexSelected;
        this.complexList = complexList;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mLayoutInflater.inflate(R.layout.pop_complex_item, parent, false));
    }

    @Override
    public int getItemCount() {
        if (complexList == null) {
            return 0;
        }
        return complexList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            Complex complex = complexList.get(position);
            // A null entry is skipped without binding.
            if (complex == null) return;
            myViewHolder.tvName.setText(complex.getTitle());
            //排序等于选择的才显示选中状态
            if (complex.getSort() == complexSelected) {
                myViewHolder.ivSelected.setVisibility(View.VISIBLE);
            } else {
                // Both branches set visibility, so a recycled row does not keep the mark from the
                // option it showed before.
                myViewHolder.ivSelected.setVisibility(View.GONE);
            }
            //数据点击
            myViewHolder.rltContainer.setOnClickListener(view -> {
                if (mListener != null) {
                    mListener.onComplex(complex);
                }
            });
        }
    }

    /**
     * ButterKnife fills the fields through the generated binding class, so they stay non-private.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pci_container)
        RelativeLayout rltContainer;
        @BindView(R.id.pci_name)
        TextView tvName;
        @BindView(R.id.pci_selected)
        ImageView ivSelected;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface PopComplexListener {
        void onComplex(Complex complex);
    }
}
