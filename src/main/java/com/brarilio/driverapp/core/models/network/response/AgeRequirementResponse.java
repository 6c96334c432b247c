/*
 * Gson model for an age requirement: a minimum age and an alcohol flag, which default to 0 and
 * false when their keys are absent.
 */
package com.brarilio.driverapp.core.models.network.response;

import com.brarilio.driverapp.core.expansion.ExpandableType;

import com.google.gson.annotations.SerializedName;

@ExpandableType
public class AgeRequirementResponse {

    @SerializedName("min_age_requirement")
    public int minAgeRequirement;

    @SerializedName("contains_alcohol")
    public boolean containsAlcohol;

}
