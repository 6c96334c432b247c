/*
 * Displays one timeline option row and switches the same recycled row between a tap action and an
 * on/off switch. The views are looked up once; each bind method then sets every shared view, so a
 * row reused across kinds does not keep the other kind's state.
 */
package com.brarilio.driverapp.ui.onDash.timeline;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarilio.driverapp.R;

public class OptionViewHolder extends RecyclerView.ViewHolder {
    private TextView titleView;
    private TextView subtitleView;
    private ImageView symbolView;
    private Switch toggleSwitch;

    public OptionViewHolder(View view) {
        super(view);
        bindViews(view);
    }

    private void bindViews(View view) {
        symbolView = view.findViewById(R.id.option_symbol);
        titleView = view.findViewById(R.id.option_title);
        subtitleView = view.findViewById(R.id.option_subtitle);
        toggleSwitch = view.findViewById(R.id.option_switch);
    }

    /**
     * Binds a tap row: the whole row takes the listener and the switch is hidden and disabled.
     */
    public void bindClickable(String title, String subtitle, int iconRes, View.OnClickListener listener) {
        symbolView.setImageResource(iconRes);
        titleView.setText(title);
        // A null subtitle collapses the line with GONE so it takes no space; any non-null value,
        // even empty, keeps it visible.
        subtitleView.setVisibility(subtitle != null ? View.VISIBLE : View.GONE);
        subtitleView.setText(subtitle);
        itemView.setOnClickListener(listener);
        toggleSwitch.setVisibility(View.GONE);
        toggleSwitch.setEnabled(false);
    }

    public void bindToggleable(String title, int iconRes, boolean checked, View.OnClickListener listener) {
        symbolView.setImageResource(iconRes);
        titleView.setText(title);
        subtitleView.setVisibility(View.GONE);
        // Clears the row click left from an earlier clickable bind, so only the switch reacts on a
        // toggle row.
        itemView.setOnClickListener(null);
        itemView.setClickable(false);
        toggleSwitch.setVisibility(View.VISIBLE);
        toggleSwitch.setEnabled(true);
        toggleSwitch.setChecked(!checked);
        toggleSwitch.setOnClickListener(listener);
    }
}
