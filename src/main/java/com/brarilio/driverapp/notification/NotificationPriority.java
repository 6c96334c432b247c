/*
 * Holds the alert settings each channel type uses: a vibration pattern, the priority used before
 * Android 8.0, and the channel importance, in that constructor order. CRITICAL's 2 and 5 are
 * NotificationCompat.PRIORITY_MAX and NotificationManager.IMPORTANCE_MAX, and LOW's -1 and 2 are
 * the matching LOW values.
 */
package com.brarilio.driverapp.notification;

public enum NotificationPriority {
    /**
     * CRITICAL alone re-alerts on every update.
     */
    CRITICAL(new long[]{1000, 1000, 1000, 1000, 1000}, 2, 5) {
        public boolean onlyAlertOnce() {
            return false;
        }
    },
    HIGH(new long[]{1000, 1000}, 1, 4),
    MEDIUM(new long[]{1000}, 1, 4),
    /**
     * The null pattern makes hasVibration false, and sound is turned off too.
     */
    LOW(null, -1, 2) {
        public boolean hasSound() {
            return false;
        }
    };
    
    private final long[] vibrationPattern;
    private final int notificationPriority;
    private final int importance;

    public boolean hasSound() {
        return true;
    }

    public boolean hasVibration() {
        return vibrationPattern() != null;
    }

    public boolean onlyAlertOnce() {
        return true;
    }

    public int importance() {
        return this.importance;
    }

    public int notificationPriority() {
        return this.notificationPriority;
    }

    public long[] vibrationPattern() {
        return this.vibrationPattern;
    }

    private NotificationPriority(long[] vibrationPattern, int i, int importance) {
        this.vibrationPattern = vibrationPattern;
        this.notificationPriority = i;
        this.importance = importance;
    }
}
