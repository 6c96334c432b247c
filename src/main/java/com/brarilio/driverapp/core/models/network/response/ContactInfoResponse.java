/*
 * Gson model for a contact's name, email and phone, where the phone arrives as a nested components
 * object rather than one string.
 */
package com.brarilio.driverapp.core.models.network.response;

import com.brarilio.driverapp.core.expansion.ExpandableType;

import com.google.gson.annotations.SerializedName;

@ExpandableType
public class ContactInfoResponse {

    @SerializedName("first_name")
    public String firstName;

    @SerializedName("last_name")
    public String lastName;

    @SerializedName("email")
    public String email;

    @SerializedName("phone_number_components")
    public PhoneNumberComponentsResponse phoneNumberComponents;
}
