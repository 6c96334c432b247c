/*
 * Binds a timeline option row in one of two modes: a tappable row with an optional subtitle, or a
 * row whose on/off switch takes the click. Each bind method resets the visibility and click wiring
 * that the other one changes, so a recycled holder can change modes.
 */
package com.brarilio.driverapp.ui.onDash.timeline;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarilio.driverapp.R;

public class DashOptionHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.option_symbol) ImageView optionSymbol;
    @BindView(R.id.option_title) TextView optionTitle;
    @BindView(R.id.option_subtitle) TextView optionSubtitle;
    @BindView(R.id.option_switch) Switch optionSwitch;

    public DashOptionHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindWithSubtitle(String title, String subtitle, int symbolId, View.OnClickListener onClickListener) {
        optionSymbol.setImageResource(symbolId);
        optionTitle.setText(title);
        // A null subtitle hides the view; an empty string still leaves it visible.
        optionSubtitle.setVisibility(subtitle != null ? View.VISIBLE : View.GONE);
        optionSubtitle.setText(subtitle);

        itemView.setOnClickListener(onClickListener);

        optionSwitch.setVisibility(View.GONE);
        optionSwitch.setEnabled(false);
    }

    public void bindWithSwitch(String title, int symbolId, boolean isOffState, View.OnClickListener onClickListener) {
        optionSymbol.setImageResource(symbolId);
        optionTitle.setText(title);
        optionSubtitle.setVisibility(View.GONE);

        // Clearing the row listener and clickability leaves the switch as the only tap target.
        itemView.setOnClickListener(null);
        itemView.setClickable(false);

        optionSwitch.setVisibility(View.VISIBLE);
        optionSwitch.setEnabled(true);
        // The switch shows the inverse of the flag: isOffState false gives a checked switch.
        optionSwitch.setChecked(!isOffState);
        optionSwitch.setOnClickListener(onClickListener);
    }
}
