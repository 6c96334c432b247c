/*
 * Turns the most recently stored referral program details into invite messages and sends them
 * through other apps: a plain-text chooser, an email composer, an SMS app, a Facebook share dialog
 * or a tweet link. setReferral must be called first, because every share method returns without
 * doing anything while the details are null. The text-based shares build the same localised
 * message from the bonus, the delivery count, the day count and a channel-specific URL.
 */
package com.brarilio.driverapp.ui.referrals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.brarilio.android.logging.Logger;
import com.brarilio.driverapp.DoorDashApp;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.core.models.domain.MonetaryFields;
import com.brarilio.driverapp.core.models.domain.ReferralProgramDetails;
import com.facebook.share.model.ShareContent;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

/**
 * Provides assistance in sharing referral URLs.
 */
public class ReferralShareHelper {

    /**
     * Holds the last details passed in; each setReferral replaces it, and every share method reads
     * it.
     */
    private ReferralProgramDetails referral;

    /**
     * Fills the invite string resource with the bonus's display string, then the delivery count,
     * the day count and the URL, in that order.
     */
    private String buildInviteText(Context context, MonetaryFields refereeBonus,
                                   String numDeliveriesRequired, String daysAllotted, String url) {

        return context.getString(R.string.referral_invite_text, refereeBonus.getDisplayString(),
                numDeliveriesRequired, daysAllotted, url);
    }

    /**
     * Form-encodes with UTF-8, so spaces become '+' and reserved characters are percent-escaped;
     * if encoding throws, the text is logged at verbose level and returned unchanged.
     */
    private String encodeUrl(String url) {
        String encoded;

        try {
            encoded = URLEncoder.encode(url, "UTF-8");

        } catch (UnsupportedEncodingException e) {
            Logger.verbose(ReferralShareHelper.class.getSimpleName(), "URLEncoder.encode() failed for %s", url);
            encoded = url;
        }

        return encoded;
    }

    /**
     * Get the referral program details from which to retrieve urls.
     */
    public ReferralProgramDetails getReferral() {
        return referral;
    }

    public void setReferral(ReferralProgramDetails referral) {
        this.referral = referral;
    }

    /**
     * Shares the referral by plain text invite.
     */
    public void shareByText(Activity activity) {
        if (referral == null) {
            return;
        }

        Intent shareIntent = new Intent();

        shareIntent.setAction(Intent.ACTION_SEND);
        // The plain-text, email and SMS invites all use the SMS URL.
        shareIntent.putExtra(Intent.EXTRA_TEXT, buildInviteText(activity, referral.getRefereeBonusMonetaryFields(),
                referral.getNumDeliveriesRequired(), referral.getDaysAllotted(), referral.getUrlSMS()));

        shareIntent.setType("text/plain");
        // A chooser with no title lets the user pick any app that accepts plain text.
        activity.startActivity(Intent.createChooser(shareIntent, null));
    }

    /**
     * Shares the referral invite via Android email client.
     */
    public void shareByEmail(Activity activity) {
        if (referral == null) {
            return;
        }

        final String mailto = "mailto:";

        Intent intent = new Intent(Intent.ACTION_SENDTO);

        // A bare "mailto:" with ACTION_SENDTO limits the handlers to email apps and leaves the
        // recipients empty.
        intent.setData(Uri.parse(mailto));
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.referral_invite_subject));
        intent.putExtra(Intent.EXTRA_TEXT, buildInviteText(activity, referral.getRefereeBonusMonetaryFields(),
                referral.getNumDeliveriesRequired(), referral.getDaysAllotted(), referral.getUrlSMS()));

        activity.startActivity(intent);
    }

    /**
     * Share the referral URL via Facebook.
     */
    public void shareLink(Activity activity) {
        if (referral == null) {
            return;
        }

        ShareContent content = new ShareLinkContent.Builder()
                .setContentUrl(Uri.parse(referral.getUrlFacebook()))
                .build();

        // AUTOMATIC lets the Facebook SDK choose the dialog mode; shareWithFacebook below shares
        // the same link content through the static helper instead.
        new ShareDialog(activity).show(content, ShareDialog.Mode.AUTOMATIC);
    }

    /**
     * Share the referral URL via Facebook.
     */
    public void shareWithFacebook(Activity activity) {
        if (referral == null) {
            return;
        }

        ShareContent content = new ShareLinkContent.Builder()
                .setContentUrl(Uri.parse(referral.getUrlFacebook()))
                .build();

        ShareDialog.show(activity, content);
    }

    /**
     * Shares the referral by SMS invite.
     */
    public void shareBySms(Activity activity) {
        if (referral == null) {
            return;
        }

        Intent sendIntent = new Intent(Intent.ACTION_VIEW);
        final String smsTo = "sms:";

        sendIntent.setData(Uri.parse(smsTo));  // This ensures only SMS apps respond

        sendIntent.putExtra("sms_body", buildInviteText(activity, referral.getRefereeBonusMonetaryFields(),
                referral.getNumDeliveriesRequired(), referral.getDaysAllotted(), referral.getUrlSMS()));

        activity.startActivity(sendIntent);
    }

    /**
     * Share the referral URL with Twitter.
     * @param activity
     */
    public void shareToTwitter(Activity activity) {
        if (referral == null) {
            return;
        }

        // The whole invite text, not just the URL, is escaped into the tweet's text parameter.
        final String template = "https://twitter.com/intent/tweet?text=%s";

        String inviteText = buildInviteText(activity, referral.getRefereeBonusMonetaryFields(),
                referral.getNumDeliveriesRequired(), referral.getDaysAllotted(), referral.getUrlTwitter());

        // For example, the invite text "Join me" encodes to "Join+me", which becomes the value of
        // the template's text parameter.
        String encoded = encodeUrl(inviteText);
        String url = String.format(template, encoded);

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

        // Handlers are looked up through the application context's package manager.
        PackageManager pm = DoorDashApp.getInstance().getApplicationContext().getPackageManager();

        List<ResolveInfo> matches = pm.queryIntentActivities(intent, 0);

        // Pins the intent to an installed app whose package name starts with "com.twitter",
        // ignoring case. If several match, the last one wins; if none match, the link opens in
        // whatever handles it by default.
        for (ResolveInfo info : matches) {
            if (info.activityInfo.packageName.toLowerCase().startsWith("com.twitter")) {
                intent.setPackage(info.activityInfo.packageName);
            }
        }

        activity.startActivity(intent);
    }
}
