/*
 * Builds an alert for a single job pay item. newInstance puts the item into the arguments bundle
 * as a parcelable. onCreateDialog then injects the text provider, inflates the layout, binds the
 * views through ButterKnife and fills them, and wraps the view in a dialog with one OK button. The
 * injected JobPayTextProvider supplies the icon, title and description; the dialog formats the
 * date and the amount itself.
 */
package com.brarilio.driverapp.ui.earnings.common.view;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.brarilio.driverapp.DoorDashApp;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.core.models.domain.PayData;
import com.brarilio.driverapp.ui.rewards.reason.JobPayTextProvider;

import java.text.DateFormat;

import javax.inject.Inject;

import butterknife.ButterKnife;

/**
 * Explains one pay item that is not a delivery (a milestone, referral, parking or rental pay...):
 * its icon, day, date, amount and what it was paid for.
 */
public class PayDataDetailDialog extends DialogFragment {
    /**
     * Key under which newInstance stores the pay item and onCreateDialog reads it back.
     */
    private static final String ARG_PAY_DATA = "arg_pay_data";

    @Inject
    JobPayTextProvider jobPayTextProvider;

    ImageView payIcon;
    TextView payDate;
    TextView payDateDetails;
    TextView payEarnings;
    TextView payDescription;

    public static PayDataDetailDialog newInstance(PayData.JobPayData data) {
        PayDataDetailDialog dialog = new PayDataDetailDialog();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PAY_DATA, data);
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Injection has to come first, because jobPayTextProvider is used a few lines below and is
        // null until this call.
        DoorDashApp.getInstance().getAppComponent().injectPayDataDetailDialog(this);
        PayData.JobPayData data = requireArguments().getParcelable(ARG_PAY_DATA);
        View view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_pay_data_detail, null);
        // Binding sets payIcon and the four text views from the inflated layout; before this they
        // are null.
        ButterKnife.bind(this, view);

        payIcon.setImageResource(jobPayTextProvider.getIconRes(data.getReason()));
        payDate.setText(data.getDayOfPay());
        payDateDetails.setText(DateFormat.getDateInstance(DateFormat.MEDIUM).format(data.getCreatedAt()));
        // An item without monetary fields gets an empty amount instead of a null dereference.
        payEarnings.setText(data.getTotalPayMonetaryFields() != null ? data.getTotalPayMonetaryFields().getDisplayString() : "");
        payDescription.setText(jobPayTextProvider.getDescription(data));

        return new AlertDialog.Builder(requireContext())
                .setTitle(jobPayTextProvider.getTitle(data))
                .setView(view)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
