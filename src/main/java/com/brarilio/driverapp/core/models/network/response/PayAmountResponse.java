/*
 * Gson model for a pay amount with an action string and monetary details; isPayToDasherAction
 * tests the action.
 */
package com.brarilio.driverapp.core.models.network.response;

import com.google.gson.annotations.SerializedName;

public class PayAmountResponse {

    public static final String PAY_AMOUNT_SHOW_PAY_TO_DASHER = "show_pay_to_dasher";

    @SerializedName("action")
    public String action;

    @SerializedName("pay_amount")
    public int payAmount;

    @SerializedName("pay_amount_monetary_fields")
    public MonetaryFieldsResponse payAmountMonetaryFields;

    public boolean isPayToDasherAction() {
        // Calling equalsIgnoreCase on the constant means a null action returns false instead of
        // throwing; case is ignored, so SHOW_PAY_TO_DASHER also matches.
        return PAY_AMOUNT_SHOW_PAY_TO_DASHER.equalsIgnoreCase(action);
    }
}
