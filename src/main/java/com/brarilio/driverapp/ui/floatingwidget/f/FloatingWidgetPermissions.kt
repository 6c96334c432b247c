/*
 * Decides whether the floating widget may be shown and tracks how often its permission rationale
 * has been shown. The widget needs two things: an enabled flag saved in PreferenceStore and the
 * system overlay permission. Each call makes a new PreferenceStore and reads or writes the same
 * keys, so the state lives only in preferences. Callers check shouldShowRationale, show the
 * rationale, then call incrementRationaleShownCount; resetRationaleShownCount starts that cycle
 * again.
 */
package com.brarilio.driverapp.ui.floatingwidget.f

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.fragment.app.Fragment
import com.brarilio.driverapp.util.PreferenceStore

object FloatingWidgetPermissions {

    @JvmStatic
    fun canShowFloatingWidget(context: Context): Boolean {
        // Both the user setting and the system permission must hold; either one alone is not
        // enough.
        return isFloatingWidgetEnabled() && hasOverlayPermission(context)
    }

    @JvmStatic
    fun hasOverlayPermission(context: Context): Boolean {
        // Overlay permission became a runtime grant in Android M, so older versions always report
        // it as held.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(context)
        } else {
            true
        }
    }

    @JvmStatic
    fun requestOverlayPermission(fragment: Fragment, requestCode: Int) {
        val activity = fragment.activity
        val intent = Intent(
            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
            Uri.parse("package:${activity?.packageName}")
        )
        // The settings screen's result comes back to the fragment's onActivityResult under
        // requestCode.
        fragment.startActivityForResult(intent, requestCode)
    }

    @JvmStatic
    fun isFloatingWidgetEnabled(): Boolean {
        return PreferenceStore().getBoolean2("PREF_KEY_IS_FLOATING_WIDGET_ENABLED", false)
    }

    @JvmStatic
    fun setFloatingWidgetEnabled(isEnabled: Boolean) {
        PreferenceStore().putBoolean("PREF_KEY_IS_FLOATING_WIDGET_ENABLED", isEnabled)
    }

    @JvmStatic
    fun shouldShowRationale(context: Context): Boolean {
        val rationaleShownCount = PreferenceStore().getInt2("PREF_KEY_FLOATING_WIDGET_RATIONALE_SHOWN_COUNT", 0)

        // Shown only while something is still missing, at most three times; for example, after
        // three increments the count is 3 and this returns false until the count is reset.
        return (!isFloatingWidgetEnabled() || !hasOverlayPermission(context)) && rationaleShownCount < 3
    }

    @JvmStatic
    fun resetRationaleShownCount() {
        PreferenceStore().putInt("PREF_KEY_FLOATING_WIDGET_RATIONALE_SHOWN_COUNT", 0)
    }

    fun incrementRationaleShownCount() {
        val preferenceStore = PreferenceStore()
        val currentCount = preferenceStore.getInt2("PREF_KEY_FLOATING_WIDGET_RATIONALE_SHOWN_COUNT", 0)
        // Read and write go through the same instance, so each call raises the saved count by one.
        preferenceStore.putInt("PREF_KEY_FLOATING_WIDGET_RATIONALE_SHOWN_COUNT", currentCount + 1)
    }
}
