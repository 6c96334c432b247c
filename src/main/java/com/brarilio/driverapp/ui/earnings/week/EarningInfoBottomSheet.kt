/*
 * Shows an InfoPayLoad in a cancelable bottom sheet and logs analytics when it opens and when its
 * buttons are tapped. Callers use showEarningInfo, which removes any sheet under the same tag,
 * stores the payload and a type string in the arguments bundle, and shows the fragment.
 * setupDialog then inflates the layout, looks up the views and binds content read back from those
 * arguments. The type string only labels analytics events.
 */
package com.brarilio.driverapp.ui.earnings.week

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentManager
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.AnalyticsEvents
import com.brarilio.driverapp.analytics.FragmentUtils
import com.brarilio.driverapp.core.models.domain.InfoPayLoad
import com.brarilio.driverapp.ui.common.WebViewActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet that shows the title, body and learn-more link of an [InfoPayLoad].
 */
class EarningInfoBottomSheet : BottomSheetDialogFragment() {

    private lateinit var title: AppCompatTextView
    private lateinit var body: AppCompatTextView
    private lateinit var learnMore: AppCompatButton
    private lateinit var closeButton: AppCompatTextView
    /**
     * Read from the arguments in bindContent and reused by both click listeners as the analytics
     * label.
     */
    private var infoPayLoadType: String? = null

    init {
        this.isCancelable = true
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs on attach, which comes before onCreate and setupDialog.
        DoorDashApp.getInstance().appComponent.injectEarningInfoBottomSheet(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        dialog.setContentView(R.layout.bottom_sheet_earnings_more_info_dialog)
        // bindViews must run before bindContent, because bindContent reads the lateinit views and
        // would throw if they were not yet assigned.
        bindViews(dialog)
        bindContent()
    }

    private fun bindContent() {
        val infoPayload = arguments?.getParcelable<InfoPayLoad>(ARG_INFO_PAYLOAD)
        infoPayLoadType = arguments?.getString(ARG_INFO_PAYLOAD_TYPE)

        title.text = infoPayload?.title
        // Paragraphs are separated by a blank line, so ["A", "B"] becomes "A\n\nB"; a null payload
        // or body shows empty text.
        body.text = infoPayload?.body?.joinToString("\n\n") ?: ""

        learnMore.setOnClickListener {
            // With no link, tapping learn more does nothing and logs no event.
            infoPayload?.learnMoreLink?.let {
                openLink(it)
                AnalyticsEvents.weeklyMoreInfoHalfsheetButton(infoPayLoadType, "learn_more")
            }
        }

        // Logs the cancel event before dismissing.
        closeButton.setOnClickListener {
            AnalyticsEvents.weeklyMoreInfoHalfsheetButton(infoPayLoadType, "cancel")
            dismiss()
        }
    }

    private fun bindViews(dialog: Dialog) {
        title = dialog.findViewById(R.id.title)
        body = dialog.findViewById(R.id.body)
        learnMore = dialog.findViewById(R.id.learn_more_button)
        closeButton = dialog.findViewById(R.id.close_button)
    }

    private fun openLink(link: String) {
        // requireActivity throws if the fragment has been detached by the time the button is
        // tapped.
        startActivity(
            WebViewActivity.createIntent(
                requireActivity(),
                "",
                link,
                true,
                true,
            )
        )
    }

    companion object {

        private const val TAG = "EarningInfoBottomSheet"
        private const val ARG_INFO_PAYLOAD = "info-payload"
        private const val ARG_INFO_PAYLOAD_TYPE = "info-payload-type"

        @JvmStatic
        fun showEarningInfo(
            infoPayLoadType: String,
            infoPayLoad: InfoPayLoad,
            fragmentManager: FragmentManager
        ) {
            // Removing the fragment under TAG first keeps at most one sheet under that tag.
            FragmentUtils.removeFragmentByTag(fragmentManager, TAG)
            val infoFragment = EarningInfoBottomSheet().apply {

                arguments = Bundle().apply {
                    putParcelable(ARG_INFO_PAYLOAD, infoPayLoad)
                    putString(ARG_INFO_PAYLOAD_TYPE, infoPayLoadType)
                }
            }
            infoFragment.show(fragmentManager, TAG)
            // The view event is logged right after show is called, whether or not the sheet is on
            // screen yet.
            AnalyticsEvents.viewWeeklyMoreInfoHalfsheet(infoPayLoadType)
        }
    }
}
