/*
 * Plain RecyclerView holder that exposes its row view through a getter for code outside the
 * holder.
 */
package com.brarilio.driverapp.ui.common;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemViewHolder extends RecyclerView.ViewHolder {

  public ItemViewHolder(View itemView) {
    super(itemView);
  }

  public View getItemView() {
    return itemView;
  }
}
