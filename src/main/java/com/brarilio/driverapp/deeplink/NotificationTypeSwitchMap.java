/*
 * Maps each NotificationType ordinal to a small case number, from 1 for REFERRAL through 9 for
 * PROMOTIONS, so switch code can branch on stable case numbers instead of raw ordinals. The table
 * is sized to every constant of the enum and filled once when the class loads.
 */
package com.brarilio.driverapp.deeplink;

import com.brarilio.driverapp.engagement.NotificationType;

// Ordinal lookup table used by switch statements over NotificationType.
public final class NotificationTypeSwitchMap {
    public static final int[] $SwitchMap$com$doordash$driverapp$engagement$NotificationType = new int[NotificationType.values().length];

    static {
        // Any NotificationType constant not assigned below keeps the array default of 0, which
        // matches none of the numbers 1 to 9.
        $SwitchMap$com$doordash$driverapp$engagement$NotificationType[NotificationType.REFERRAL.ordinal()] = 1;
        $SwitchMap$com$doordash$driverapp$engagement$NotificationType[NotificationType.PROMO.ordinal()] = 2;
        $SwitchMap$com$doordash$driverapp$engagement$NotificationType[NotificationType.OPEN_APP.ordinal()] = 3;
        $SwitchMap$com$doordash$driverapp$engagement$NotificationType[NotificationType.OPEN_DRIVE_SCREENING.ordinal()] = 4;
        $SwitchMap$com$doordash$driverapp$engagement$NotificationType[NotificationType.EARNINGS.ordinal()] = 5;
        $SwitchMap$com$doordash$driverapp$engagement$NotificationType[NotificationType.EARNINGS_WEEKLY_ADJUSTMENT.ordinal()] = 6;
        $SwitchMap$com$doordash$driverapp$engagement$NotificationType[NotificationType.SCHEDULE_AVAILABLE.ordinal()] = 7;
        $SwitchMap$com$doordash$driverapp$engagement$NotificationType[NotificationType.NOTIFICATION_CENTER.ordinal()] = 8;
        $SwitchMap$com$doordash$driverapp$engagement$NotificationType[NotificationType.PROMOTIONS.ordinal()] = 9;
    }
}
