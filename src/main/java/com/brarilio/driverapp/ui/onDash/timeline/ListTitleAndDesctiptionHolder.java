/*
 * Holder for a two-line row that sets title and description text; ButterKnife fills both TextViews
 * in the constructor, so bind can be called right after construction.
 */
package com.brarilio.driverapp.ui.onDash.timeline;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarilio.driverapp.R;

public class ListTitleAndDesctiptionHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.primary_text) TextView title;
    @BindView(R.id.secondary_text) TextView description;

    public ListTitleAndDesctiptionHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(String title, String description) {
        this.title.setText(title);
        this.description.setText(description);
    }
}
