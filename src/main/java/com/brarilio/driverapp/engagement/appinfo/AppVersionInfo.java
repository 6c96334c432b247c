/*
 * Reads the app's version name and code from the package manager at init and keeps them in a
 * Holder, which getInstance then reads.
 */
package com.brarilio.driverapp.engagement.appinfo;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.Locale;

public class AppVersionInfo {
    private static Holder<AppVersionInfo> instance = new Holder<>();
    private String versionName;
    private int versionCode;

    private AppVersionInfo(Context context) {
        try {
            PackageInfo packageInfo = context.getApplicationContext().getPackageManager().getPackageInfo(context.getPackageName(), 0);
            this.versionName = packageInfo.versionName;
            this.versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package cannot be found, the version reads as "0.0.0" with code 0 instead of
            // failing.
            this.versionName = "0.0.0";
            this.versionCode = 0;
        }
    }

    public static AppVersionInfo getInstance() {
        // Throws Holder.NotInitializedException until init has run; a second init is ignored,
        // because the Holder keeps its first value.
        return instance.requireValue();
    }

    public static void init(Context context) {
        instance.setValue(new AppVersionInfo(context.getApplicationContext()));
    }

    public String getVersionLabel() {
        // Example: version name 1.2.3 with code 45 gives "android v1.2.3 b45".
        return String.format(Locale.US, "android v%s b%d", this.versionName, Integer.valueOf(this.versionCode));
    }

    public int getVersionCode() {
        return this.versionCode;
    }

    public String getVersionName() {
        return this.versionName;
    }
}
