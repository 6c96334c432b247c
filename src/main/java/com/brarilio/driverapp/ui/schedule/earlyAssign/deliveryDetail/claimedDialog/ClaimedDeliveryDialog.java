/*
 * Bottom sheet that shows the time window of a claimed delivery and acts as the EarlyAssignView
 * for EarlyAssignPresenter. The delivery id travels through the fragment arguments. On view
 * creation the dialog binds its views, asks the app component to inject it and attaches itself,
 * the dismiss listener and the id to the presenter. The listener is resolved in onAttach, which
 * runs before onCreateView, so the presenter gets it at attach time. Resume, pause and dismiss are
 * passed on to the presenter, and the view bindings are released in onDestroyView.
 */
package com.brarilio.driverapp.ui.schedule.earlyAssign.deliveryDetail.claimedDialog;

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

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brarilio.driverapp.DoorDashApp;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.ui.schedule.earlyAssign.deliveryDetail.claimed.DismissListener;
import com.brarilio.driverapp.ui.schedule.earlyAssign.deliveryDetail.claimed.EarlyAssignPresenter;
import com.brarilio.driverapp.ui.schedule.earlyAssign.deliveryDetail.claimed.EarlyAssignView;
import com.brarilio.driverapp.util.DateUtils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Date;

public class ClaimedDeliveryDialog extends BottomSheetDialogFragment
        implements EarlyAssignView {

    /**
     * Hidden while loading; showTimeWindow fills it with the highlighted window text.
     */
    @BindView(R.id.order_confirmation_description)
    TextView orderConfirmationDescription;

    @BindView(R.id.loading_indicator)
    ProgressBar loadingIndicator;

    @BindView(R.id.got_it_action)
    Button gotItButton;

    /**
     * Every lifecycle callback below reads it without a null check, so it must be non-null from
     * onCreateView onward.
     */
    public EarlyAssignPresenter presenter;

    /**
     * Resolved in onAttach. It stays null when neither the host context nor the target fragment
     * implements DismissListener, and is passed to the presenter as it is.
     */
    private DismissListener listener;
    /**
     * Set in onCreateView and used in onDestroyView; the binding classes throw on a second unbind.
     */
    private Unbinder unbinder;

    /**
     * targetFragment may be null; then events reach a listener only if the hosting context
     * implements DismissListener.
     */
    public static ClaimedDeliveryDialog newInstance(String deliveryId, Fragment targetFragment) {
        ClaimedDeliveryDialog fragment = new ClaimedDeliveryDialog();

        // Add the delivery id to the bundle
        Bundle bundle = new Bundle();
        // This key must match the one read in onCreateView; a null id is stored as it is.
        bundle.putString("arg-delivery-id", deliveryId);
        fragment.setArguments(bundle);

        if (targetFragment != null) {
            // Set the target fragment, so this dialog can publish events back to it
            fragment.setTargetFragment(targetFragment, 1);
        }

        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields, so view callbacks must not arrive after the view is
        // destroyed.
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        // The presenter is paused before the base pause, and in onResume it is resumed only after
        // super.onResume.
        presenter.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    // Use the app's bottom sheet dialog theme
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme);
    }

    @Override
    public void showError() {
        // Any error closes the sheet; dismissing the dialog also reaches onDismiss, which tells
        // the presenter.
        dismiss();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.dialog_claimed_delivery, container, false);
        // Views are bound before the presenter is attached, so the fields exist before any view
        // callback.
        unbinder = ButterKnife.bind(this, rootView);

        DoorDashApp.getInstance().getAppComponent().inject(this);
        // Reads the id stored by newInstance; requireArguments throws if the dialog has no
        // arguments.
        presenter.attach(this, listener, requireArguments().getString("arg-delivery-id"));

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        gotItButton.setOnClickListener(v -> presenter.onError());
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs on every dismissal path, including showError, and tells the presenter before the
        // base class finishes.
        presenter.onDismiss();
        super.onDismiss(dialog);
    }

    @Override
    public void setLoading(boolean isLoading) {
        // The spinner and the description are never both visible: true shows the spinner and hides
        // the text, false does the reverse.
        loadingIndicator.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        orderConfirmationDescription.setVisibility(isLoading ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showTimeWindow(Date startDate, Date endDate) {
        Context context = getContext();
        if (context == null) {
            // View is unavailable
            return;
        }

        // Show the time range, with the date taken from the end time
        String date = DateUtils.formatMonthDay(endDate);
        String timeRange = DateUtils.formatTimeRange(context, startDate, endDate, false);
        String text = getString(R.string.early_assign_order_claimed_description, timeRange, date);

        // Highlight the time range
        SpannableStringBuilder formattedText = new SpannableStringBuilder(text);
        TextAppearanceSpan span = new TextAppearanceSpan(context, R.style.OrderConfirmationWindowText);

        // The formatted string must contain timeRange verbatim. For example, at index 12 with
        // length 14 the span covers 12 to 26; if it is absent, indexOf returns -1 and setSpan
        // throws.
        int timeRangePosition = text.indexOf(timeRange);
        int textEnd = timeRangePosition + timeRange.length();
        formattedText.setSpan(span, timeRangePosition, textEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        orderConfirmationDescription.setText(formattedText);
        // Set visible here because setLoading(true) may have hidden it.
        orderConfirmationDescription.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Get the dialog's listener either from the parent context or from the target fragment
        if (context instanceof DismissListener) {
            // When both implement the interface, the host context wins over the target fragment.
            listener = ((DismissListener) context);
        } else if (getTargetFragment() instanceof DismissListener) {
            listener = ((DismissListener) getTargetFragment());
        }
    }
}
