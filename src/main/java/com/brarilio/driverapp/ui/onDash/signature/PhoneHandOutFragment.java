/*
 * A dialog whose title, subtitle, image and description text are set through the SignatureView
 * setters, which work only once onCreateView has bound the views. newInstance puts the hand-off
 * flag into the arguments, and onAttach chooses the callback. onCreateView injects, binds the
 * views and wires the next button, then attaches and starts the presenter with the view, callback,
 * context and flag.
 */
package com.brarilio.driverapp.ui.onDash.signature;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brarilio.driverapp.DoorDashApp;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.ui.BaseDialogFragment;

public class PhoneHandOutFragment extends BaseDialogFragment implements SignatureView {
    SignatureCallback listener;
    SignatureContract presenter;
    private ImageView imageView;
    private TextView descriptionView;
    private TextView subtitleView;
    private TextView titleView;

    /**
     * Creating the fragment any other way leaves its arguments null, and onCreateView then throws
     * when it reads the flag.
     */
    public static PhoneHandOutFragment newInstance(boolean handsOffToCustomer) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("HANDS_OFF_TO_CUSTOMER", handsOffToCustomer);

        PhoneHandOutFragment fragment = new PhoneHandOutFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setSubtitle(String subtitle) {
        subtitleView.setText(subtitle);
    }

    @Override
    public void setImage(int iconResId) {
        imageView.setImageDrawable(ContextCompat.getDrawable(getContext(), iconResId));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The callback is either the host activity or the target fragment.
        if (context instanceof SignatureCallback) {
            // If neither matches, listener keeps its earlier value, null on a new fragment, and
            // the presenter receives that value.
            listener = (SignatureCallback) context;
        } else if (getTargetFragment() instanceof SignatureCallback) {
            listener = (SignatureCallback) getTargetFragment();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This must come before the presenter is used below, because this class never assigns
        // presenter itself.
        DoorDashApp.getInstance().getAppComponent().inject(this);

        View view = inflater.inflate(R.layout.fragment_phone_hand_out, container, false);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        subtitleView = (TextView) view.findViewById(R.id.tv_subtitle);
        imageView = (ImageView) view.findViewById(R.id.iv_hand_off_image);
        descriptionView = (TextView) view.findViewById(R.id.tv_description);

        view.findViewById(R.id.btn_next).setOnClickListener(v -> presenter.notifyCallback());

        // attach runs after the views are bound, so onCreate, called next, can already use the
        // setters.
        presenter.attach(this, listener, getContext(), getArguments().getBoolean("HANDS_OFF_TO_CUSTOMER"));
        presenter.onCreate();

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void setWarning(String warning) {
        descriptionView.setText(warning);
    }

    @Override
    public void setTitle(String title) {
        titleView.setText(title);
    }
}
