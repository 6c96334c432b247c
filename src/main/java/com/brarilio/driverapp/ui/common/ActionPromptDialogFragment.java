/*
 * Prompt dialog that shows two lines of text, a labelled action button and a back button, and
 * reports the action with a caller-chosen request code. newInstance stores every value in the
 * fragment arguments, so the values survive recreation. onAttach finds the receiver, onCreateView
 * fills the base dialog's views from the arguments, and onDetach drops the receiver.
 */
package com.brarilio.driverapp.ui.common;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarilio.driverapp.R;

public class ActionPromptDialogFragment extends ActionDialogFragment {

    public static final String TAG = ActionPromptDialogFragment.class.getSimpleName();

    private ActionPromptListener listener;

    public interface ActionPromptListener {

        void onSecondaryActionClicked(int requestCode);
    }

    public static ActionPromptDialogFragment newInstance(String primaryText, String secondaryText, String secondaryActionText, int requestCode) {
        final Bundle args = new Bundle();
        args.putString("ARG_PRIMARY_TEXT", primaryText);
        args.putString("ARG_SECONDARY_TEXT", secondaryText);
        args.putString("ARG_SECONDARY_ACTION_TEXT", secondaryActionText);
        args.putInt("ARG_REQUEST_CODE", requestCode);

        final ActionPromptDialogFragment fragment = new ActionPromptDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host activity takes priority over the target fragment; if neither implements the
        // listener interface, the dialog dismisses itself.
        if (context instanceof ActionPromptListener) {
            this.listener = (ActionPromptListener) context;

        } else if (getTargetFragment() instanceof ActionPromptListener) {
            this.listener = (ActionPromptListener) getTargetFragment();

        } else {
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);

        setPrimaryText(getArguments().getString("ARG_PRIMARY_TEXT"));
        setSecondaryText(getArguments().getString("ARG_SECONDARY_TEXT"));
        // A null or empty action label hides this button, because the base setter treats it as
        // unset.
        setActionButton(getArguments().getString("ARG_SECONDARY_ACTION_TEXT"), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener can be null here after onDetach or a failed lookup, in which case
                // the click only dismisses.
                if (listener != null) {
                    listener.onSecondaryActionClicked(getArguments().getInt("ARG_REQUEST_CODE"));
                }

                dismiss();
            }
        });

        // The back button always gets a label from resources, so it is always shown, and its only
        // effect is to dismiss.
        setBackButton(getString(R.string.button_back), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();

        this.listener = null;
    }
}
