/*
 * Static helpers tied to the device and the app: a locale-based support number, the language tag,
 * the installed version code, ending the process, and opening the app's store page with a toast
 * fallback when no activity can handle the link.
 */
package com.brarilio.driverapp.analytics;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Process;
import android.widget.Toast;

import com.brarilio.android.logging.Logger;
import com.brarilio.driverapp.R;

import java.util.Locale;
import java.util.regex.Pattern;

public class AppUtils {
  private static final Pattern EMAIL_PATTERN = Pattern.compile(".+@.+\\.[a-z]+");
  private static final Locale SPANISH_LOCALE = new Locale("es");

  @Deprecated
  public static String getSupportPhoneNumber() {
    String language = Locale.getDefault().getLanguage();
    String country = Locale.getDefault().getCountry();
    // Language is checked before country, so a French-language locale with country JP takes the
    // French branch. Only locales that are neither French nor Spanish reach the Japan check.
    return language.equals(Locale.FRENCH.getLanguage()) ? "15555550100" : language.equals(SPANISH_LOCALE.getLanguage()) ? "15555550101" : country.equals(Locale.JAPAN.getCountry()) ? "+81000000000" : "15555550102";
  }

  public static int getVersionCode(ContextHelper contextHelper) {
    try {
      return contextHelper.getPackageInfo().versionCode;
    } catch (PackageManager.NameNotFoundException e) {
      Logger.verbose("AppUtils", "error getting current version code: %s", e);
      // Returns -1 instead of throwing when the package lookup fails.
      return -1;
    }
  }

  public static String getLanguageTag() {
    return Locale.getDefault().toLanguageTag();
  }

  public static void killApp() {
    // Kills this app's own process at once, so code after the call does not run.
    Process.killProcess(Process.myPid());
  }

  public static void openAppInPlayStore(Context context) {
    try {
      context.startActivity(new Intent("android.intent.action.VIEW",
          Uri.parse("https://play.google.com/store/apps/details?id=com.example.driverapp")));
    } catch (ActivityNotFoundException e) {
      Logger.logException(e, "openAppInPlayStore failed");
      // Duration 0 is Toast.LENGTH_SHORT.
      Toast.makeText(context, context.getString(R.string.error_generic), 0).show();
    }
  }
}
