/*
 * Support chat screen built on HeaderBodyButtonFragment. onCreate injects chatLauncher and reads
 * an optional body text from the arguments; without one, a default string is used. The action
 * button opens a confirmation dialog, and confirming logs an analytics event and starts contact
 * with support.
 */
package com.brarilio.driverapp.ui.support;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.brarilio.driverapp.DoorDashApp;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.analytics.AnalyticsEvents;
import com.brarilio.driverapp.util.ContactSupportHelper;

public class SupportChatFragment extends HeaderBodyButtonFragment {

    /**
     * With null arguments the fragment gets none, so getBodyText falls back to the default string.
     */
    public static SupportChatFragment newInstance(Bundle arguments) {
        SupportChatFragment fragment = new SupportChatFragment();
        if (arguments != null) {
            fragment.setArguments(arguments);
        }
        return fragment;
    }

    ContactSupportHelper chatLauncher;

    /**
     * Read from the "body_text" argument in onCreate, which runs before onCreateView calls
     * getBodyText.
     */
    private String bodyText;

    @Override
    public String getButtonText() {
        return getString(R.string.chat_with_support_button_text);
    }

    @Override
    public String getBodyText() {
        return (bodyText != null) ? bodyText : getString(R.string.chat_with_support_body);
    }

    @Override
    public String getHeaderText() {
        return getString(R.string.chat_with_support_header);
    }

    /**
     * Shows a confirmation dialog first. Only the positive button logs analytics and calls
     * chatLauncher; cancel has no listener and only dismisses the dialog.
     */
    @Override
    public void onButtonClick() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.chat_with_support_dialog_title);
        builder.setMessage(R.string.chat_with_support_dialog_msg);
        builder.setPositiveButton(R.string.chat_with_support_button_text, (dialog, which) -> {
            AnalyticsEvents.contactSupport();
            chatLauncher.contactSupport(getActivity());
        });
        builder.setNegativeButton(R.string.button_cancel, null);
        builder.show();
    }

    /**
     * Injection sets chatLauncher before the button can be tapped. A missing "body_text" key
     * leaves bodyText null, so the default body is shown.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DoorDashApp.getInstance().getAppComponent().injectSupportChatFragment(this);

        if (getArguments() != null) {
            bodyText = getArguments().getString("body_text");
        }
    }
}
