/*
 * Turns a notification's extras bundle into the PendingIntent that runs when the notification or
 * one of its buttons is tapped. The action stored in the bundle picks the target: the
 * accept/decline screen, the floating widget service, the pay campaigns screen, the weekly pay
 * screen, or the launcher screen with the bundle nested as one extra. NotificationChannelType
 * calls pendingIntent once per button and passes a different request code for each.
 */
package com.brarilio.driverapp.notification;

import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.brarilio.driverapp.delivery.DriverSection;
import com.brarilio.driverapp.engagement.appinfo.extras.NotificationExtras;
import com.brarilio.driverapp.services.FloatingWidgetService;

public enum NotificationAction {
    NONE,
    VIEW_DELIVERY,
    ACCEPT_DELIVERY,
    DECLINE_DELIVERY,
    FLOATING_WIDGET,
    PAY_CAMPAIGN_UPDATES,
    PREASSIGN_AVAILABLE,
    POST_TIPS,
    PAYOUT_ISSUE,
    EARNINGS_ADJUSTMENT,
    DROP_OFF_STATUS;

    // The screens are named by class until they are in the build (the UI parts and the program's
    // start bring them in); the intents address the same components.
    private static final String LAUNCHER_ACTIVITY = "com.brarilio.driverapp.ui.login.LauncherActivity";
    private static final String ACCEPT_DECLINE_ACTIVITY = "com.brarilio.driverapp.ui.onDash.acceptDecline.AcceptDeclineActivity";
    private static final String PAY_CAMPAIGNS_ACTIVITY = "com.brarilio.driverapp.ui.paycampaigns.PayCampaignsActivity";
    private static final String WEEKLY_PAY_ACTIVITY = "com.brarilio.driverapp.ui.earnings.week.WeeklyPayActivity";

    /**
     * A null bundle reads as NONE and takes the default branch, which is the only branch that
     * checks for null; any action read from a real bundle leaves it non-null for the other
     * branches. The int is the request code: PendingIntents for otherwise matching intents stay
     * separate when their request codes differ.
     */
    public static PendingIntent pendingIntent(Context context, Bundle bundle, int i) {
        Intent intent;
        TaskStackBuilder create;
        NotificationAction value = bundle == null ? NONE : NotificationExtras.notificationActionKey.getValue(bundle);
        String value2 = bundle == null ? null : NotificationExtras.NotificationStringKey.INTENT_ACTION.getValue(bundle);
        switch (value) {
            case VIEW_DELIVERY:
            case ACCEPT_DELIVERY:
            case DECLINE_DELIVERY:
                // All three delivery actions open the same screen, and the whole bundle is copied
                // in as extras, so the action key goes along with it.
                intent = new Intent().setClassName(context, ACCEPT_DECLINE_ACTIVITY);
                intent.putExtras(bundle);
                // Going through TaskStackBuilder puts any parent activities declared for the
                // screen beneath it, so Back from the opened screen leads to them.
                create = TaskStackBuilder.create(context);
                create.addNextIntentWithParentStack(intent);
                // 134217728 is PendingIntent.FLAG_UPDATE_CURRENT: a matching earlier PendingIntent
                // is kept but takes the new extras.
                return create.getPendingIntent(i, 134217728);
            case FLOATING_WIDGET:
                intent = new Intent(context, FloatingWidgetService.class);
                intent.setAction(value2);
                // Request code 0 is used whatever i is, so widget intents are told apart only by
                // the action string value2; with flags 0, an existing matching PendingIntent is
                // returned unchanged.
                return PendingIntent.getService(context, 0, intent, 0);
            case PAY_CAMPAIGN_UPDATES:
                intent = new Intent().setClassName(context, PAY_CAMPAIGNS_ACTIVITY);
                intent.putExtras(bundle);
                create = TaskStackBuilder.create(context);
                create.addNextIntentWithParentStack(intent);
                return create.getPendingIntent(i, 134217728);
            case PAYOUT_ISSUE:
            case POST_TIPS:
                Intent intent2 = new Intent().setClassName(context, LAUNCHER_ACTIVITY);
                // FLAG_ACTIVITY_CLEAR_TOP closes activities above the launcher if it is already in
                // the task and delivers this intent to it.
                intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The section is written into the caller's own bundle, which is then nested under
                // one extra, so the launcher finds the earnings section inside the notification
                // extras; the caller's bundle keeps this change.
                bundle.putSerializable("navigation-item-extras", DriverSection.EARNINGS);
                intent2.putExtra("intent-notification-extras", bundle);
                return PendingIntent.getActivity(context, i, intent2, 134217728);
            case EARNINGS_ADJUSTMENT:
                Intent intent3 = new Intent().setClassName(context, WEEKLY_PAY_ACTIVITY);
                intent3.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Month and week index 0 are always sent, and the incoming bundle is not passed on
                // in this branch.
                intent3.putExtra("pay-month-index-key", 0);
                intent3.putExtra("pay-week-index-key", 0);
                intent3.putExtra("bundle_ballot_pay_enabled", true);
                intent3.putExtra("push_triggered", true);
                // 268435456 is PendingIntent.FLAG_CANCEL_CURRENT: any earlier matching
                // PendingIntent is cancelled and a new one is made.
                return PendingIntent.getActivity(context, i, intent3, 268435456);
            case PREASSIGN_AVAILABLE:
                Intent intent4 = new Intent().setClassName(context, LAUNCHER_ACTIVITY);
                intent4.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Same shape as the earnings branch, but the schedule section is stored in the
                // bundle.
                bundle.putSerializable("navigation-item-extras", DriverSection.SCHEDULE);
                intent4.putExtra("intent-notification-extras", bundle);
                return PendingIntent.getActivity(context, i, intent4, 134217728);
            case DROP_OFF_STATUS:
                Intent intent5 = new Intent().setClassName(context, LAUNCHER_ACTIVITY);
                intent5.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // No section is added here, so the launcher only receives the notification extras
                // as they arrived.
                intent5.putExtra("intent-notification-extras", bundle);
                return PendingIntent.getActivity(context, i, intent5, 134217728);
            default:
                // NONE, and any action with no case of its own, ends here; the MAIN action and
                // LAUNCHER category make the intent look like a start from the home screen.
                Intent intent6 = new Intent().setClassName(context, LAUNCHER_ACTIVITY);
                intent6.setAction("android.intent.action.MAIN");
                intent6.addCategory("android.intent.category.LAUNCHER");
                if (bundle != null) {
                    intent6.putExtra("intent-notification-extras", bundle);
                }
                return PendingIntent.getActivity(context, i, intent6, 134217728);
        }
    }
}
