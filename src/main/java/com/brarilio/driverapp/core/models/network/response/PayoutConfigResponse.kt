/*
 * Describes a payout configuration as Gson parses it from JSON, with each response key bound by
 * its SerializedName. The top-level flags, format and URL are nullable, so a missing key reads as
 * null rather than false. Footer and embedded calls to action nest into the inner classes, and
 * both reuse CtaAction to carry their action type, target and text.
 */
package com.brarilio.driverapp.core.models.network.response

import com.brarilio.driverapp.core.models.enums.BannerStyle
import com.brarilio.driverapp.core.models.enums.EarningsBreakdownFormat
import com.brarilio.driverapp.core.models.enums.PayoutConfigCtaActionType
import com.google.gson.annotations.SerializedName

data class PayoutConfigResponse(

        @SerializedName("should_show_fastpay_cashout_button")
        val shouldShowFastPay: Boolean? = null,

        @SerializedName("should_show_dasher_debit")
        val shouldShowDasherDebit: Boolean? = null,

        @SerializedName("earnings_breakdown_format")
        val earningsBreakdownFormat: EarningsBreakdownFormat? = null,

        @SerializedName("payout_method_url")
        val payoutMethodUrl: String? = null,

        @SerializedName("footer_ctas")
        val footerCtas: List<FooterCta>? = null,

        @SerializedName("embedded_ctas")
        val embeddedCtas: List<EmbeddedCta>? = null
) {
    /**
     * A footer entry whose JSON key badges fills the tags property, so the property name and the
     * key differ.
     */
    data class FooterCta(

            @SerializedName("body")
            val body: String? = null,

            @SerializedName("badges")
            val tags: List<Badge>? = null,

            @SerializedName("action")
            val ctaAction: CtaAction? = null
    )

    @Suppress("UNUSED")
    data class Badge(

            @SerializedName("text")
            val text: String? = null,

            @SerializedName("style")
            val style: BannerStyle? = null
    )

    /**
     * Shared by FooterCta and EmbeddedCta, and every field is nullable, so callers must handle a
     * missing type or target.
     */
    @Suppress("UNUSED")
    data class CtaAction(

            @SerializedName("type")
            val type: PayoutConfigCtaActionType? = null,

            @SerializedName("target")
            val target: String? = null,

            @SerializedName("text")
            val text: String? = null
    )

    /**
     * Unlike the other fields here, isDismissable is non-null and falls back to false when the key
     * is absent.
     */
    @Suppress("UNUSED")
    data class EmbeddedCta(

            @SerializedName("id")
            val id: String? = null,

            @SerializedName("body")
            val body: String? = null,

            @SerializedName("title")
            val title: String? = null,

            @SerializedName("style")
            val style: BannerStyle? = null,

            @SerializedName("action")
            val ctaAction: CtaAction? = null,

            @SerializedName("secondary_action")
            val secondaryAction: CtaAction? = null,

            @SerializedName("is_dismissable")
            val isDismissable: Boolean = false
    )

}
