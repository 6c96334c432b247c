/*
 * start() logs the caller and launches the screen; onCreate then builds the colour list once, in
 * COLOR_ATTRS order, and wires the button that opens the typography dialog.
 */
package com.brarilio.driverapp.debug.apptheme

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.theme.getColorFromAttr

/**
 * Debug screen of the app theme: each colour attribute with the colour it resolves to, and the
 * typography samples.
 */
class AppThemeAttrDisplayActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_app_theme_attr_display)

        val attrList: LinearLayout = findViewById(R.id.attr_list)
        // getColorFromAttr, called on this activity, turns each attribute id into the colour int
        // shown beside its label.
        COLOR_ATTRS.forEach { (name, attr) ->
            val color = getColorFromAttr(attr)
            attrList.addView(TextView(this).apply {
                // %08X prints all eight hex digits with alpha first, so opaque white (-1) shows as
                // "#FFFFFFFF" after the label.
                text = String.format("%s #%08X", name, color)
                // setCompoundDrawables keeps the drawable's own bounds, so without setBounds the
                // swatch would have zero size; SWATCH_SIZE is in raw pixels.
                setCompoundDrawables(ColorDrawable(color).apply { setBounds(0, 0, SWATCH_SIZE, SWATCH_SIZE) },
                    null, null, null)
            })
        }
        findViewById<TextView>(R.id.show_typography_button).setOnClickListener {
            AppThemeTypographyDialog.show(supportFragmentManager, R.layout.fragment_app_theme_typography_samples)
        }
    }

    companion object {
        private const val SWATCH_SIZE = 48

        private val COLOR_ATTRS = listOf(
            "colorPrimary" to R.attr.colorPrimary,
            "colorPrimaryDark" to R.attr.colorPrimaryDark,
            "colorAccent" to R.attr.colorAccent,
            "colorAccentedPrimary" to R.attr.colorAccentedPrimary,
            "textColorPositive" to R.attr.textColorPositive,
            "colorError" to R.attr.colorError,
            "android:textColorPrimary" to android.R.attr.textColorPrimary
        )

        @JvmStatic
        fun start(context: Context, callerTag: String) {
            Logger.breadcrumbs.log("$callerTag -> AppThemeAttrDisplay")
            context.startActivity(Intent(context, AppThemeAttrDisplayActivity::class.java))
        }
    }
}
