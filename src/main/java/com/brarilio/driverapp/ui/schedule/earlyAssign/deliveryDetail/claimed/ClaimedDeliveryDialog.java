/*
 * A bottom-sheet dialog that shows a claimed delivery's time window, driven by an injected
 * presenter. newInstance stores the delivery id, onAttach picks a dismiss listener, and
 * onCreateView injects the presenter, finds the views and attaches the presenter with this view,
 * the listener and the id. The presenter answers through setLoading, showTimeWindow and showError,
 * and pause, resume and dismiss are forwarded to it.
 */
package com.brarilio.driverapp.ui.schedule.earlyAssign.deliveryDetail.claimed;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brarilio.driverapp.DoorDashApp;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.util.DateUtils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Date;

public class ClaimedDeliveryDialog extends BottomSheetDialogFragment implements EarlyAssignView {
    DismissListener listener;
    private Button gotItButton;
    EarlyAssignPresenter presenter;
    private ProgressBar loadingIndicator;
    private TextView descriptionText;

    /**
     * The id is kept in the fragment arguments under "arg-delivery-id" so onCreateView can read
     * it, also after the system recreates the dialog; a null target fragment is skipped.
     */
    public static ClaimedDeliveryDialog newInstance(String deliveryId, Fragment targetFragment) {
        ClaimedDeliveryDialog myFragment = new ClaimedDeliveryDialog();
        Bundle args = new Bundle();

        args.putString("arg-delivery-id", deliveryId);
        myFragment.setArguments(args);
        if (targetFragment != null) {
            myFragment.setTargetFragment(targetFragment, 1);
        }

        return myFragment;
    }

    @Override
    public void setLoading(boolean isLoading) {
        // Exactly one of the two views is shown: true hides the text, false hides the spinner.
        loadingIndicator.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        descriptionText.setVisibility(isLoading ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showError() {
        dismiss();
    }

    @Override
    public void showTimeWindow(@NonNull Date start, @NonNull Date end) {
        Context context = getContext();
        // getContext() is null once the dialog is detached, and the resource lookups and span
        // below need it, so a late result is dropped.
        if (context == null) {
            return;
        }

        String timeText = DateUtils.formatTimeLower(end);
        String windowText = DateUtils.formatTimeRange(context, start, end, false);
        String fullText = getString(R.string.early_assign_order_claimed_description, windowText, timeText);

        SpannableStringBuilder builder = new SpannableStringBuilder(fullText);
        TextAppearanceSpan span = new TextAppearanceSpan(context, R.style.OrderConfirmationWindowText);


        // The span covers the first occurrence of the window text; e.g. if the window is 11
        // characters long and starts at index 20, characters 20 to 30 take the style.
        int startIndex = fullText.indexOf(windowText);
        builder.setSpan(span, startIndex, startIndex + windowText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        descriptionText.setText(builder);
        descriptionText.setVisibility(View.VISIBLE);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity wins over the target fragment; if neither implements DismissListener,
        // listener stays null and is passed as null to the presenter.
        if (context instanceof DismissListener) {
            listener = (DismissListener) context;
        } else if (getTargetFragment() instanceof DismissListener) {
            listener = (DismissListener) getTargetFragment();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate because the dialog's style has to be chosen before the dialog itself is
        // built.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Injection through the application component fills presenter, which the attach call below
        // uses, so it must run first.
        DoorDashApp.getInstance().getAppComponent().inject(this);

        View root = inflater.inflate(R.layout.dialog_claimed_delivery, container, false);

        // setLoading and showTimeWindow use these fields, so they are found before the presenter
        // is attached and can call back.
        descriptionText = root.findViewById(R.id.order_confirmation_description);
        loadingIndicator = root.findViewById(R.id.loading_indicator);
        gotItButton = root.findViewById(R.id.got_it_action);

        presenter.attach(this, listener, getArguments().getString("arg-delivery-id"));

        return root;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        presenter.onDismiss();
        super.onDismiss(dialog);
    }

    @Override
    public void onPause() {
        presenter.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        gotItButton.setOnClickListener(v -> presenter.onError());
    }
}
