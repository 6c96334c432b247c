/*
 * Shows a terms dialog whose text and buttons depend on the check option, then logs the user's
 * choice and reports it to a listener. onCreateDialog inflates the view and builds the dialog and
 * keeps both in fields. onStart later restyles them when uiParams is set, so uiParams, titleText
 * and messageText have to be assigned before those callbacks run. The decline and acknowledge
 * listeners and cancellation all end in onConsentChosen, which logs a status code before calling
 * resultCallback.
 */
package com.google.android.libraries.navigation.internal.route3;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.libraries.navigation.TermsAndConditionsCheckOption;
import com.google.android.libraries.navigation.TermsAndConditionsUIParams;
import com.google.android.libraries.navigation.internal.codes.SerializableNumbered;
import com.google.android.libraries.navigation.internal.codes2.Priority;
import com.google.android.libraries.navigation.internal.qf.HelpUrls;
import com.google.android.libraries.navigation.internal.navsdkres.NavSdkStringResources;
import com.google.android.libraries.navigation.internal.res.LayoutIds;
import com.google.android.libraries.navigation.internal.res.StringIds;
import com.google.android.libraries.navigation.internal.res.ViewIds;
import com.google.android.libraries.navigation.internal.spannedformat.TextFormatter;
import com.google.android.libraries.navigation.internal.telemetry.TelemetryLogger;

import java.util.Locale;

public final class TermsDialogFragment extends DialogFragment {
    /**
     * Optional styling; while it is null, onStart leaves the dialog's default look.
     */
    public TermsAndConditionsUIParams uiParams;
    private final ConsentListener resultCallback;
    /**
     * Used as the app name inside the terms text, not as the main message. When it is null, the
     * application label is used instead.
     */
    public String messageText;
    /**
     * Title override; when it is null, the default welcome title is shown.
     */
    public String titleText;
    private final TermsAndConditionsCheckOption checkOption;
    private final TelemetryLogger eventLogger;
    public static final TermsCheckerFactory NO_OP_CALLBACK = new DefaultTermsCheckerFactory();
    /**
     * Set in onCreateDialog and read by onStart, which needs them set whenever uiParams is
     * non-null.
     */
    private View dialogView;
    private AlertDialog dialog;

    public TermsDialogFragment(TelemetryLogger eventLogger, ConsentListener resultCallback, TermsAndConditionsCheckOption checkOption) {
        this.resultCallback = resultCallback;
        this.checkOption = checkOption;
        this.eventLogger = eventLogger;
    }

    /**
     * Walks the application context, its info and the package manager, and returns the label only
     * when each step is non-null. Any null along the way gives the default company name string.
     */
    private static CharSequence getAppName(Activity activity) {
        Context application = activity.getApplicationContext();
        if (application != null) {
            ApplicationInfo appInfo = application.getApplicationInfo();
            if (appInfo != null) {
                PackageManager packageManager = application.getPackageManager();
                if (packageManager != null) {
                    CharSequence appLabel = packageManager.getApplicationLabel(appInfo);
                    if (appLabel != null) {
                        return appLabel;
                    }
                }
            }
        }
        return activity.getString(NavSdkStringResources.navSdkDefaultCompanyName);
    }

    private final CharSequence buildTermsText(Activity activity) {
        // Both links use the default locale when the text is built. The text is built once in
        // onCreateDialog.
        ClickableSpan termsClickable = createLinkSpan(activity, HelpUrls.termsUrl(Locale.getDefault()));
        ClickableSpan privacyClickable = createLinkSpan(activity, HelpUrls.privacyPolicyUrl(Locale.getDefault()));
        TextFormatter formatter = new TextFormatter(activity.getResources());
        // Falls back to the application's label when no name was supplied.
        CharSequence appName = this.messageText;
        if (appName == null) {
            appName = getAppName(activity);
        }
        // The legal template gets three arguments: the app name, then the terms phrase and the
        // privacy phrase, each carrying its clickable span.
        return formatter.formatString(NavSdkStringResources.navSdkLegalText).withArgs(appName, formatter.formatString(NavSdkStringResources.navSdkTerms).withSpan(termsClickable), formatter.formatString(NavSdkStringResources.navSdkPrivacyPolicy).withSpan(privacyClickable)).build("%s");
    }

    @Override // android.app.DialogFragment, android.app.Fragment
    public final void onDestroyView() {
        // Clearing the dismiss message keeps a retained fragment's dialog from being dismissed
        // when its view is torn down, such as on rotation. onCreateDialog always turns retaining
        // on, so this applies whenever a dialog exists.
        if (getDialog() != null && getRetainInstance()) {
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
    }

    private static ClickableSpan createLinkSpan(Activity activity, String url) {
        return new UrlClickableSpan(activity, url);
    }

    @Override // android.app.DialogFragment, android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialog) {
        // A cancel counts as acceptance only when the option is SKIPPED. With ENABLED or any other
        // option it reports a decline that is logged as TERMS_DECLINED, while SKIPPED is logged as
        // TERMS_ACKNOWLEDGED.
        onConsentChosen(this.checkOption == TermsAndConditionsCheckOption.SKIPPED);
    }

    @Override // android.app.DialogFragment, android.app.Fragment
    public final void onStart() {
        super.onStart();
        // super.onStart shows the dialog first, and AlertDialog returns its buttons from getButton
        // only after that, so styling runs here rather than in onCreateDialog.
        TermsAndConditionsUIParams termsAndConditionsUIParams = this.uiParams;
        if (termsAndConditionsUIParams != null) {
            applyUiParams(this.dialog, this.dialogView, termsAndConditionsUIParams);
        }
    }

    /**
     * Colors the window and the root view, then gives the title its own style. The main text and
     * the terms text share the main-text style. Both buttons share a typeface and size but take
     * separate colors.
     */
    private static void applyUiParams(AlertDialog dialog, View dialogView, TermsAndConditionsUIParams uiParams) {
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(uiParams.backgroundColor));
        dialogView.setBackgroundColor(uiParams.backgroundColor);
        TextView titleTextView = (TextView) dialogView.findViewById(ViewIds.titleText);
        titleTextView.setTextColor(uiParams.titleColor);
        titleTextView.setTypeface(uiParams.titleTypeface);
        titleTextView.setTextSize(uiParams.titleTextSize);
        TextView mainTextView = (TextView) dialogView.findViewById(ViewIds.mainText);
        mainTextView.setTextColor(uiParams.mainTextColor);
        mainTextView.setTypeface(uiParams.mainTextTypeface);
        mainTextView.setTextSize(uiParams.mainTextTextSize);
        TextView linkTextView = (TextView) dialogView.findViewById(ViewIds.termsText);
        linkTextView.setTextColor(uiParams.mainTextColor);
        linkTextView.setTypeface(uiParams.mainTextTypeface);
        linkTextView.setTextSize(uiParams.mainTextTextSize);
        // -1 is the positive button, -2 the negative one.
        Button positiveButton = dialog.getButton(-1);
        positiveButton.setTextColor(uiParams.acceptButtonTextColor);
        positiveButton.setTypeface(uiParams.buttonsTypeface);
        positiveButton.setTextSize(uiParams.buttonsTextSize);
        Button negativeButton = dialog.getButton(-2);
        negativeButton.setTextColor(uiParams.cancelButtonTextColor);
        negativeButton.setTypeface(uiParams.buttonsTypeface);
        negativeButton.setTextSize(uiParams.buttonsTextSize);
    }

    @Override // android.app.DialogFragment
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // Retaining the instance keeps the constructor-supplied listener, logger and option across
        // configuration changes, because the fragment is not re-created.
        setRetainInstance(true);
        // Inflated with no parent because the AlertDialog hosts this view through setView.
        this.dialogView = getActivity().getLayoutInflater().inflate(LayoutIds.termsDialog, null, false);
        ((TextView) this.dialogView.findViewById(ViewIds.titleText)).setText(this.titleText != null ? this.titleText : getActivity().getString(NavSdkStringResources.navSdkWelcomeTitle));
        ((TextView) this.dialogView.findViewById(ViewIds.mainText)).setText(getActivity().getString(NavSdkStringResources.navSdkDisclaimer));
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity()).setView(this.dialogView);
        // Only ENABLED shows the linked terms text and a decline button. SKIPPED and any other
        // option get a single acknowledge button.
        if (this.checkOption == TermsAndConditionsCheckOption.ENABLED) {
            TextView termsTextView = (TextView) this.dialogView.findViewById(ViewIds.termsText);
            termsTextView.setText(buildTermsText(getActivity()));
            // Without LinkMovementMethod the clickable spans in the terms text would not respond
            // to taps.
            termsTextView.setMovementMethod(LinkMovementMethod.getInstance());
            dialogBuilder.setPositiveButton(NavSdkStringResources.navSdkIAmIn, new DialogClickHandler(this));
            dialogBuilder.setNegativeButton(StringIds.declineButton, new DeclineClickListener(this));
        } else {
            dialogBuilder.setPositiveButton(NavSdkStringResources.navSdkGotIt, new AcceptClickListener(this));
        }
        this.dialog = dialogBuilder.create();
        // Outside touches cancel the dialog only when the option is SKIPPED, and onCancel then
        // reports that cancel as acceptance.
        this.dialog.setCanceledOnTouchOutside(this.checkOption == TermsAndConditionsCheckOption.SKIPPED);
        return this.dialog;
    }

    /**
     * Picks the logged status from the option and the answer. ENABLED gives TERMS_ACCEPTED or
     * TERMS_DECLINED, and other options give TERMS_ACKNOWLEDGED or TERMS_DECLINED. Logging runs
     * before the callback, so the status is recorded even if the callback throws.
     */
    final void onConsentChosen(boolean accepted) {
        SerializableNumbered statusCode;
        if (this.checkOption == TermsAndConditionsCheckOption.ENABLED) {
            statusCode = accepted ? Priority.TERMS_ACCEPTED : Priority.TERMS_DECLINED;
        } else {
            statusCode = accepted ? Priority.TERMS_ACKNOWLEDGED : Priority.TERMS_DECLINED;
        }
        logEvent(statusCode);
        this.resultCallback.onResult(accepted);
    }

    private final void logEvent(SerializableNumbered statusCode) {
        this.eventLogger.logStatus(statusCode);
    }
}
