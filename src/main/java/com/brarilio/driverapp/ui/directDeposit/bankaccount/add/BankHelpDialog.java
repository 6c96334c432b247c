/*
 * Dialog fragment explaining where to find bank account details, with a sample image chosen by
 * country code. onCreateDialog inflates a custom layout and sets a generic title and instructions.
 * The country switch then picks the image and, for the US only, replaces both texts. It carries
 * New Relic tracing hooks through TraceFieldInterface.
 */
package com.brarilio.driverapp.ui.directDeposit.bankaccount.add;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.brarilio.driverapp.R;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

@Instrumented
public class BankHelpDialog extends DialogFragment implements TraceFieldInterface {
    public Trace _nr_trace;

    public static BankHelpDialog newInstance(String arg_country_short_name) {
        BankHelpDialog dialog = new BankHelpDialog();
        Bundle args = new Bundle();
        // Stored under "arg_country_short_name", the key onCreateDialog reads; it differs from the
        // key the personal details fragment uses.
        args.putString("arg_country_short_name", arg_country_short_name);
        dialog.setArguments(args);
        return dialog;
    }

    // Set by the New Relic instrumentation.
    @Override
    public void _nr_setTrace(Trace trace) {
        _nr_trace = trace;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A missing argument yields null, and the switch below then throws NullPointerException.
        String countryName = getArguments().getString("arg_country_short_name");

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dialog);
        View layout = View.inflate(getActivity(), R.layout.dialog_bank_help, null);
        TextView titleView = layout.findViewById(R.id.bank_info_help_title);
        TextView infoView = layout.findViewById(R.id.bank_info_help_description);
        ImageView imageView = layout.findViewById(R.id.bank_info_help_image);

        // The generic texts are set first so that only the US branch needs to overwrite them.
        titleView.setText(R.string.add_account_help_title);
        infoView.setText(R.string.add_account_help_instruction);
        // Codes other than "CA", "US" and "AU" leave the image unset and keep the generic texts.
        switch (countryName) {
            case "CA":
                imageView.setImageResource(R.drawable.check_ca);
                break;
            case "US":
                titleView.setText(R.string.add_account_usa_help_title);
                infoView.setText(R.string.add_account_usa_help_instruction);
                imageView.setImageResource(R.drawable.check);
                break;
            case "AU":
                imageView.setImageResource(R.drawable.check_au);
                break;
        }

        builder.setView(layout);
        // A null listener still closes the dialog when OK is tapped, because AlertDialog buttons
        // dismiss by default.
        builder.setPositiveButton(R.string.button_ok, null);

        return builder.create();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
