/*
 * Holds the two text views of a timeline section header, looked up once in the constructor, and
 * fills them with a title and a secondary line on each bind.
 */
package com.brarilio.driverapp.ui.onDash.timeline;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarilio.driverapp.R;

public class HeaderViewHolder extends RecyclerView.ViewHolder {
    private TextView titleView;
    private TextView secondaryTextView;

    public HeaderViewHolder(View view) {
        super(view);
        titleView = view.findViewById(R.id.title);
        secondaryTextView = view.findViewById(R.id.secondary_text);
    }

    public void bind(String title, String secondaryText) {
        titleView.setText(title);
        secondaryTextView.setText(secondaryText);
    }
}
