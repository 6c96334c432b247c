/*
 * A dialog that explains how referrals pay out, built through newInstance, which stores the
 * referrer bonus as a parcelable argument. onCreateView inflates the layout, binds it, fills in
 * the step-three text from that argument and makes the button dismiss the dialog. onStart sets the
 * window size and onDestroyView releases the binding.
 */
package com.brarilio.driverapp.ui.referrals;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brarilio.driverapp.R;
import com.brarilio.driverapp.core.models.domain.MonetaryFields;

/**
 * How a referral pays out, step by step; the last step names the referrer's bonus.
 */
public class ReferralInfoDialog extends DialogFragment {

    private static final String ARG_BONUS = "arg_referrer_bonus";

    TextView stepThreeDetails;

    private Unbinder unbinder;

    /**
     * Keeping the bonus in the arguments bundle lets the framework restore it when it recreates
     * the fragment.
     */
    public static ReferralInfoDialog newInstance(MonetaryFields referrerBonus) {
        ReferralInfoDialog dialog = new ReferralInfoDialog();
        Bundle args = new Bundle();
        args.putParcelable(ARG_BONUS, referrerBonus);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_referral_info, container, false);
        unbinder = ButterKnife.bind(this, view);
        MonetaryFields bonus = requireArguments().getParcelable(ARG_BONUS);
        // With no bonus argument, step three keeps whatever text the layout gives it.
        if (bonus != null) {
            stepThreeDetails.setText(getString(R.string.referral_info_step_three_details, bonus.getDisplayString(true)));
        }
        view.findViewById(R.id.got_it_button).setOnClickListener(v -> dismiss());
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set in onStart because the dialog's window exists by then; the dialog fills the screen
        // width and is as tall as its content.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the binding is released once the view is
        // destroyed.
        unbinder.unbind();
    }
}
