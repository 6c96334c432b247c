/*
 * Inflates a layout into this ConstraintLayout and shows a title, optional info text, and either
 * an error icon or a chevron. The init block looks up the four child views once, so bindSection
 * can be called repeatedly to refresh them.
 */
package com.brarilio.driverapp.ui.earnings.payout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.brarilio.driverapp.R

class PayoutSection @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val titleView: TextView
    private val infoView: TextView
    private val errorIconView: View
    private val chevronIconView: View

    init {
        // Inflation must run before the findViewById calls, or they would find no views to assign.
        inflate(context, R.layout.earning_payout_section, this)
        titleView = findViewById(R.id.payout_title_Text)
        infoView = findViewById(R.id.payout_info_text)
        errorIconView = findViewById(R.id.payout_error_icon)
        chevronIconView = findViewById(R.id.payout_chevron_icon)
    }

    fun bindSection(title: String, info: String?, isFailed: Boolean) {
        titleView.text = title

        // A null info leaves whatever text the info view already shows unchanged.
        info?.let {
            infoView.text = info
        }

        // Exactly one icon stays visible; GONE means the hidden icon takes no layout space.
        if (isFailed) {
            errorIconView.visibility = View.VISIBLE
            chevronIconView.visibility = View.GONE
        } else {
            errorIconView.visibility = View.GONE
            chevronIconView.visibility = View.VISIBLE
        }
    }
}
