/*
 * Base screen with a header, a body and one action button. Subclasses supply the three texts and
 * the click action through abstract methods. onCreateView inflates the layout, fills the views
 * from those methods and makes the button visible.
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

public abstract class HeaderBodyButtonFragment extends BaseDialogFragment {

    /**
     * Protected so that subclasses can change the button after onCreateView has assigned it; it is
     * null before that.
     */
    protected Button actionButton;

    public abstract String getButtonText();

    public abstract String getBodyText();

    public abstract String getHeaderText();

    public abstract void onButtonClick();

    /**
     * The abstract getters are called here, so any subclass state they read has to be ready before
     * the view is created. In SupportChatFragment, for example, the body text is read in onCreate.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.fragment_header_body_button, container, false);

        TextView headerText = v.findViewById(R.id.header);
        TextView bodyText = v.findViewById(R.id.body);

        actionButton = v.findViewById(R.id.live_fullscreen_button);

        headerText.setText(getHeaderText());
        bodyText.setText(getBodyText());
        actionButton.setOnClickListener(v12 -> onButtonClick());
        actionButton.setText(getButtonText());
        actionButton.setVisibility(View.VISIBLE);

        return v;
    }
}
