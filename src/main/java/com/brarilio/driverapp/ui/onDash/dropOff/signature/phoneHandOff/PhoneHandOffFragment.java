/*
 * Shows a hand-off screen whose title, subtitle, image and description are all set by an injected
 * presenter through the view methods, and passes Next clicks to that presenter. onAttach takes the
 * listener from the host activity or else from the parent fragment. onCreateView then inflates the
 * layout, injects and binds the views, gives the presenter this view, the listener, the context
 * and the boolean argument, and starts it. Because onAttach runs before onCreateView, the listener
 * is already set, or null, when the presenter receives it.
 */
package com.brarilio.driverapp.ui.onDash.dropOff.signature.phoneHandOff;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarilio.driverapp.DoorDashApp;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.ui.BaseFragment;

import androidx.core.content.ContextCompat;

import javax.inject.Inject;

public class PhoneHandOffFragment extends BaseFragment implements PhoneHandOffView {

    /**
     * Bundle key that newInstance writes and onCreateView reads back.
     */
    private static final String HANDS_OFF_TO_CUSTOMER_ARG = "HANDS_OFF_TO_CUSTOMER";

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_subtitle)
    TextView tvSubtitle;

    @BindView(R.id.iv_hand_off_image)
    ImageView ivHandOffImage;

    @BindView(R.id.tv_description)
    TextView tvDescription;
    /**
     * Stays null when neither the activity nor the parent fragment implements
     * PhoneHandOffListener, and that null is then passed to the presenter.
     */
    PhoneHandOffListener listener;

    @Inject
    PhoneHandOffPresenter presenter;

    /**
     * Build the fragment here rather than with the constructor, because onCreateView reads the
     * flag from getArguments(), which would otherwise be null.
     */
    public static PhoneHandOffFragment newInstance(boolean isDeliveryOnly) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(HANDS_OFF_TO_CUSTOMER_ARG, isDeliveryOnly);
        PhoneHandOffFragment fragment = new PhoneHandOffFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The activity is checked first, so it wins when both the activity and the parent fragment
        // implement the listener.
        if (context instanceof PhoneHandOffListener) {
            listener = (PhoneHandOffListener) context;
        } else if (getParentFragment() instanceof PhoneHandOffListener) {
            listener = (PhoneHandOffListener) getParentFragment();
        }
    }

    @Override
    public void setHandOffImage(int resDrawable) {
        ivHandOffImage.setImageDrawable(ContextCompat.getDrawable(getContext(), resDrawable));
    }

    @Override
    public void setDescription(String description) {
        tvDescription.setText(description);
    }

    @OnClick(R.id.btn_next)
    public void onClickButtonNext() {
        presenter.onNextClicked();
    }

    @Override
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    @Override
    public void setSubtitle(String subtitle) {
        tvSubtitle.setText(subtitle);
    }

    @Override
    public boolean shouldShowBackButton() {
        return true;
    }

    @Override
    public View onCreateView(
        LayoutInflater inflater,
        ViewGroup container,
        Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_phone_hand_out, container, false);
        DoorDashApp.getInstance().getAppComponent().inject(this);
        bindViews(view);
        presenter.initialize(this, listener, getContext(), getArguments().getBoolean(HANDS_OFF_TO_CUSTOMER_ARG));
        presenter.start();
        return view;
    }
}
