/*
 * Gson model carrying a dasher's first and last name, localized name variants and an experience
 * string, a smaller subset of the fields in DasherResponse.
 */
package com.brarilio.driverapp.core.models.network.response;

import com.brarilio.android.i18n.localizednames.LocalizedNamesResponse;
import com.brarilio.driverapp.core.expansion.ExpandableType;

import com.google.gson.annotations.SerializedName;

@ExpandableType
public class DasherNameResponse {

    @SerializedName("first_name")
    public String firstName;

    @SerializedName("last_name")
    public String lastName;

    @SerializedName("localized_names")
    public LocalizedNamesResponse localizedNames;

    @SerializedName("experience")
    public String experience;
}
