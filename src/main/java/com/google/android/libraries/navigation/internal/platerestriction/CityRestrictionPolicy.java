/*
 * Keeps a plate-restriction type chosen from a plate's last digit and a country code, alongside
 * fixed answers for suspension and day checks. setRestriction writes the one mutable field and
 * getPlateCode reads it, both under the instance lock, so a reader never sees a write in progress.
 */
package com.google.android.libraries.navigation.internal.platerestriction;

import com.google.android.libraries.navigation.internal.navevents2.PlateRestrictionProto.LicensePlateInfo.RestrictionType;
import com.google.android.libraries.navigation.internal.cq.PlateRestrictionBase;

public final class CityRestrictionPolicy extends PlateRestrictionBase {
    /**
     * Starts as UNSET and goes back to UNSET whenever setRestriction gets an unmatched country or
     * digit.
     */
    private RestrictionType restrictionSetting = RestrictionType.UNSET;

    @Override
    public final boolean isSuspended() {
        return true;
    }

    @Override
    public final synchronized boolean appliesTo(int day) {
        // Shifts the day to a zero-based index; only days 1 and 2 return true, so day 3 gives
        // index 2 and false, and 0 or negative days also give false.
        int dayIndex = day - 1;
        if (dayIndex != 0 && dayIndex != 1) {
            if (dayIndex != 2) {
                if (dayIndex == 3) {
                    return false;
                }
                return false;
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final synchronized RestrictionType getPlateCode() {
        return this.restrictionSetting;
    }

    public final synchronized void setRestriction(int lastDigit, String countryCode) {
        // Calling equals on the literal sends a null code to UNSET. For Brazil the digits pair up,
        // so 6 maps to the 5_6 group and 0 joins 9.
        if ("BR".equals(countryCode)) {
            switch (lastDigit) {
                case 0:
                case 9:
                    this.restrictionSetting = RestrictionType.SAO_PAULO_RODIZIO_9_0;
                    break;
                case 1:
                case 2:
                    this.restrictionSetting = RestrictionType.SAO_PAULO_RODIZIO_1_2;
                    break;
                case 3:
                case 4:
                    this.restrictionSetting = RestrictionType.SAO_PAULO_RODIZIO_3_4;
                    break;
                case 5:
                case 6:
                    this.restrictionSetting = RestrictionType.SAO_PAULO_RODIZIO_5_6;
                    break;
                case 7:
                case 8:
                    this.restrictionSetting = RestrictionType.SAO_PAULO_RODIZIO_7_8;
                    break;
                default:
                    this.restrictionSetting = RestrictionType.UNSET;
                    break;
            }
        } else if ("ID".equals(countryCode)) {
            // Parity picks the group, so 7 gives JAKARTA_ODD; digits outside 0 to 9 clear the
            // setting.
            if (lastDigit >= 0 && lastDigit <= 9) {
                this.restrictionSetting = lastDigit % 2 == 0 ? RestrictionType.JAKARTA_EVEN : RestrictionType.JAKARTA_ODD;
            } else {
                this.restrictionSetting = RestrictionType.UNSET;
            }
        } else {
            this.restrictionSetting = RestrictionType.UNSET;
        }
    }

    @Override
    public final void reset() {
    }
}
