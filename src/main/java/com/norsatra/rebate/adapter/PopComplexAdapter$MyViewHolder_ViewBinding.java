/*
 * Wires PopComplexAdapter.MyViewHolder's three view fields to the pci_container, pci_name and
 * pci_selected views inside the row, and clears them on unbind. ButterKnife.bind in the view
 * holder finds this class by its name. Each lookup throws when the id is missing or the view has
 * another type, and the message names the field.
 */
package com.norsatra.rebate.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsatra.rebate.R;

public class PopComplexAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PopComplexAdapter.MyViewHolder target;

  @UiThread
  public PopComplexAdapter$MyViewHolder_ViewBinding(PopComplexAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.rltContainer = Utils.findRequiredViewAsType(source, R.id.pci_container, "field 'rltContainer'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.pci_name, "field 'tvName'", TextView.class);
    target.ivSelected = Utils.findRequiredViewAsType(source, R.id.pci_selected, "field 'ivSelected'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopComplexAdapter.MyViewHolder target = this.target;
    // unbind works only once per binding; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rltContainer = null;
    target.tvName = null;
    target.ivSelected = null;
  }
}
