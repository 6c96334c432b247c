/*
 * Finds the list fragment's recycler view and swipe-refresh container by id in its root view and
 * clears both on unbind. The constructor fails if either id is missing or has the wrong view type.
 * Unbind works once; a second call throws because the target reference is already null.
 */
package com.brarilio.driverapp.ui.schedule.earlyAssign.deliveryList;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;

public class EarlyAssignOrdersFragment_ViewBinding implements Unbinder {
  private EarlyAssignOrdersFragment target;

  public EarlyAssignOrdersFragment_ViewBinding(EarlyAssignOrdersFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.scheduled_delivery_recycler, "field 'recyclerView'", RecyclerView.class);
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeContainer'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    EarlyAssignOrdersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeContainer = null;
  }
}
