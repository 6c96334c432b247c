/*
 * Base screen with a header, a body and a negative and a positive button. Subclasses supply all
 * four texts and both click actions. onCreateView inflates the layout and fills each view from
 * those methods.
 */
package com.brarilio.driverapp.ui.support;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.brarilio.driverapp.R;
import com.brarilio.driverapp.ui.BaseDialogFragment;

public abstract class HeaderBodyTwoButtonFragment extends BaseDialogFragment {

    public abstract String getNegativeButtonText();

    public abstract String getPositiveButtonText();

    public abstract String getBodyText();

    public abstract String getHeaderText();

    public abstract void onPositiveClick();

    public abstract void onNegativeClick();

    /**
     * Each button's listener and text come from its own abstract pair, so the negative and
     * positive behaviour stay independent. The subclass getters run during view creation, so their
     * data has to be ready by then.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View v = inflater.inflate(R.layout.fragment_header_body_two_button, container, false);

        TextView headerText = v.findViewById(R.id.header);
        TextView bodyText = v.findViewById(R.id.body);
        Button negativeButton = v.findViewById(R.id.negative_button);
        Button positiveButton = v.findViewById(R.id.positive_button);

        headerText.setText(getHeaderText());
        bodyText.setText(getBodyText());

        negativeButton.setOnClickListener(v12 -> onNegativeClick());
        negativeButton.setText(getNegativeButtonText());

        positiveButton.setOnClickListener(v13 -> onPositiveClick());
        positiveButton.setText(getPositiveButtonText());

        return v;
    }
}
