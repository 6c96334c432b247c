/*
 * Adapts a list of DayKey items to a spinner and shows each item either as its label or as a short
 * formatted date-time. The display mode, fixed at construction, decides which. The closed view and
 * the dropdown rows both go through one binder, which reuses or inflates a row layout and sets its
 * text. Dropdown rows also get extra padding.
 */
package com.brarilio.driverapp.ui.dashboardV2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.brarilio.driverapp.R;
import com.brarilio.driverapp.util.DateUtils;
import com.brarilio.driverapp.util.DayKey;

import java.util.List;

public class DateTimeSpinnerAdapter extends ArrayAdapter<DayKey> {
    /**
     * Set only in the constructor; it decides what text getItemText produces for every row.
     */
    private DisplayMode displayMode;

    public enum DisplayMode {
        TIME,
        DATE_AND_TIME
    }

    public DateTimeSpinnerAdapter(Context context, List<DayKey> list, DisplayMode displayMode) {
        super(context, android.R.layout.simple_spinner_item, list);
        this.displayMode = displayMode;
    }

    private View bindView(int position, View convertView, ViewGroup parent) {
        View viewToReturn = convertView;
        // Reuses a recycled row when the spinner supplies one. Otherwise it inflates with
        // attachToRoot false, so the spinner parent attaches the row itself.
        if (viewToReturn == null) {
            viewToReturn = LayoutInflater.from(getContext()).inflate(R.layout.view_spinner_item, parent, false);
        }
        ((TextView) viewToReturn.findViewById(R.id.spinner_item_text)).setText(getItemText(position));
        return viewToReturn;
    }

    private String getItemText(int position) {
        DayKey item = getItem(position);
        // TIME shows the item's label. DATE_AND_TIME formats item.day through DateUtils and
        // ignores the label. A null displayMode throws NullPointerException at this switch.
        switch (this.displayMode) {
            case DATE_AND_TIME:
                return DateUtils.formatDateTimeShort(item.day.toDate());
            case TIME:
                return item.label;
            default:
                // Reached only if the enum gains a value that has no case here; the row then gets
                // null text.
                return null;
        }
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View viewToReturn = bindView(position, convertView, parent);
        TextView itemTextView = (TextView) viewToReturn.findViewById(R.id.spinner_item_text);
        // Padding is in raw pixels and is reapplied on every bind, so recycled dropdown rows keep
        // the same padding.
        itemTextView.setPadding(20, 20, 20, 20);
        return viewToReturn;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bindView(position, convertView, parent);
    }
}
