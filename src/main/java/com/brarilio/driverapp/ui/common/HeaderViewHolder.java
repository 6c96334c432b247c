/*
 * Holds a RecyclerView row whose header TextView is looked up once at construction, so
 * setHeaderText can change the label without searching the view tree on every bind.
 */
package com.brarilio.driverapp.ui.common;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarilio.driverapp.R;

public class HeaderViewHolder extends RecyclerView.ViewHolder {

    private TextView headerView;

    public HeaderViewHolder(View itemView) {
        super(itemView);
        bindViews(itemView);
    }

    private void bindViews(View itemView) {
        headerView = itemView.findViewById(R.id.header);
    }

    public void setHeaderText(String headerText) {
        headerView.setText(headerText);
    }

}
