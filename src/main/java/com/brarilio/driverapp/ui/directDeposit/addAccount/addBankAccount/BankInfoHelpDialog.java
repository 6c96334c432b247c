/*
 * Alert dialog that shows where to find bank details for the country passed in its arguments.
 * onCreateDialog inflates dialog_bank_help, binds its three views, sets the general help title and
 * instruction, then picks a country image; for "US" the title and instruction are replaced too.
 * The dialog has a single OK button. onStart and onStop report the fragment to the New Relic
 * gesture observer.
 */
package com.brarilio.driverapp.ui.directDeposit.addAccount.addBankAccount;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brarilio.driverapp.R;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.gestures.GestureObserver;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

@Instrumented
public class BankInfoHelpDialog extends DialogFragment implements TraceFieldInterface {

    /**
     * Set when onCreateDialog binds the views and released in onDestroyView.
     */
    private Unbinder unbinder;

    @BindView(R.id.bank_info_help_title)
    TextView bankInfoHelpTitle;
    @BindView(R.id.bank_info_help_description)
    TextView bankInfoHelpDescription;
    @BindView(R.id.bank_info_help_image)
    ImageView bankInfoHelpImage;

    /**
     * The framework recreates fragments through a public no-argument constructor, so the country
     * travels in the arguments set by newInstance.
     */
    public BankInfoHelpDialog() {
    }

    public static BankInfoHelpDialog newInstance(String countryShortName) {
        BankInfoHelpDialog frag = new BankInfoHelpDialog();
        Bundle args = new Bundle();
        args.putString("arg_country_short_name", countryShortName);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        String countryShortName = getArguments().getString("arg_country_short_name");

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dialog);
        View v = View.inflate(getActivity(), R.layout.dialog_bank_help, null);
        // Views are bound to the inflated content view here. The returned unbinder is released in
        // onDestroyView().
        unbinder = ButterKnife.bind(this, v);
        bankInfoHelpTitle.setText(R.string.add_account_help_title);
        bankInfoHelpDescription.setText(R.string.add_account_help_instruction);
        // For any code other than CA, AU or US the general texts stay and no image is set, leaving
        // the layout's own image.
        switch(countryShortName){
            case "CA":
                bankInfoHelpImage.setImageResource(R.drawable.check_ca);
                break;
            case "AU":
                bankInfoHelpImage.setImageResource(R.drawable.check_au);
                break;
            case "US":
                bankInfoHelpTitle.setText(R.string.add_account_usa_help_title);
                bankInfoHelpDescription.setText(R.string.add_account_usa_help_instruction);
                bankInfoHelpImage.setImageResource(R.drawable.check);
                break;
        }

        builder.setView(v);
        // A null listener means OK only closes the dialog.
        builder.setPositiveButton(R.string.button_ok, null);

        return builder.create();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        GestureObserver.getInstance().onActivityOrFragmentStarted(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        GestureObserver.getInstance().onActivityOrFragmentStopped(this);
    }

    @Override
    public void _nr_setTrace(Trace trace) {
        // No per-instance trace is kept.
    }
}
