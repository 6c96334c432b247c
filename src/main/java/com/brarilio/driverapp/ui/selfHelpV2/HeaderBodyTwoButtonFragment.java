/*
 * Abstract base for a full-screen screen with a header, body text and a negative and a positive
 * button, built like HeaderBodyButtonFragment: it inflates its own layout, binds views through
 * ButterKnife, then fills each text from a subclass getter. Each button's click reaches its own
 * abstract handler through the binding, which onDestroyView releases.
 */
package com.brarilio.driverapp.ui.selfHelpV2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brarilio.driverapp.R;
import com.brarilio.driverapp.ui.BaseFragment;

public abstract class HeaderBodyTwoButtonFragment extends BaseFragment {
    @BindView(R.id.header)
    TextView header;
    @BindView(R.id.body)
    TextView body;
    @BindView(R.id.negative_button)
    Button negativeButton;
    @BindView(R.id.positive_button)
    Button positiveButton;

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.fragment_header_body_two_button, container, false);
        // Bind before setting text, as the four view fields are null until this runs.
        unbinder = ButterKnife.bind(this, view);

        header.setText(getHeaderText());
        body.setText(getBodyText());
        negativeButton.setText(getNegativeButtonText());
        positiveButton.setText(getPositiveButtonText());

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Guarded because unbinding twice throws; nulling the field keeps later calls from
        // reaching the binder.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Called by the binding when the matching button is clicked; subclasses decide what each
     * choice does.
     */
    @OnClick(R.id.negative_button)
    public abstract void onNegativeButtonClicked();
    @OnClick(R.id.positive_button)
    public abstract void onPositiveButtonClicked();

    public abstract String getHeaderText();
    public abstract String getBodyText();
    public abstract String getNegativeButtonText();
    public abstract String getPositiveButtonText();

    public boolean isFullScreen() { return true; }
}
