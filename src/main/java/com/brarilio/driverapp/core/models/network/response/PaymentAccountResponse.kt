/*
 * Names a payment account by id and type and nests an AccountResponse; every property defaults to
 * null when its key is absent.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName

data class PaymentAccountResponse(
    @SerializedName("stripe_account_id")
    val stripeAccountId: String? = null,

    @SerializedName("stripe_account_type")
    val stripeAccountType: String? = null,

    @SerializedName("stripe_account")
    val account: AccountResponse? = null,

    @SerializedName("id")
    val id: String? = null
)
