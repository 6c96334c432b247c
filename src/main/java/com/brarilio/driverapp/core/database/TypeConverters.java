/*
 * Converts between the app's enum and date types and the plain strings, integers and longs stored
 * in database columns. Most methods delegate to a static method on the enum itself; the rest map
 * values inline. Several inline pairs are lossy, collapsing unknown or null input to a default
 * such as NONE, DROPOFF or the string "none". Writers and readers must use matching pairs, because
 * a column value written by one converter is only meaningful when read back by its counterpart.
 */
package com.brarilio.driverapp.core.database;

import com.brarilio.driverapp.core.database.entities.DeliveryStopType;
import com.brarilio.driverapp.core.database.entities.InstructionPreference;
import com.brarilio.driverapp.core.models.enums.AnnouncementUrgency;
import com.brarilio.driverapp.core.models.enums.CheckoutInstructionsVariant;
import com.brarilio.driverapp.core.models.enums.CxAgeVerificationType;
import com.brarilio.driverapp.core.models.enums.DeliveryAgreementType;
import com.brarilio.driverapp.core.models.enums.DeliveryStateType;
import com.brarilio.driverapp.core.models.enums.FulfillmentUnitType;
import com.brarilio.driverapp.core.models.enums.InstructionsCategoryType;
import com.brarilio.driverapp.core.models.enums.ItemPosition;
import com.brarilio.driverapp.core.models.enums.PendingSubDialogShownState;
import com.brarilio.driverapp.core.models.enums.PickState;
import com.brarilio.driverapp.core.models.enums.PurchaseType;
import com.brarilio.driverapp.core.models.enums.ShopState;
import com.brarilio.driverapp.core.models.enums.StatsMetric;
import com.brarilio.driverapp.core.models.enums.SubstitutionPreference;

import java.util.Date;

public class TypeConverters {
    public static PurchaseType toPurchaseType(String str) {
        return PurchaseType.toPurchaseType(str);
    }

    /**
     * Switching on a null metric throws NullPointerException. Any metric besides the three named
     * ones is written as an empty string. toPerformanceMetric only returns a named metric after an
     * exact equals match, so that string reads back as NONE.
     */
    public static String fromPerformanceMetric(StatsMetric statsMetric) {
        switch (statsMetric) {
            case NUM_DELIVERIES:
                return "num_deliveries";
            case ACCEPTANCE_RATE:
                return "acceptance_rate";
            case NUM_PEAK_DELIVERIES:
                return "num_peak_deliveries";
            default:
                return "";
        }
    }

    /**
     * Null input throws NullPointerException at hashCode. Each branch pairs one hash constant with
     * one metric name and sets index only when equals also matches, so a hash match alone never
     * selects a metric. Indexes 0, 1 and 2 map to NUM_DELIVERIES, ACCEPTANCE_RATE and
     * NUM_PEAK_DELIVERIES, and -1 gives NONE. For example, "Num_Deliveries" fails every
     * case-sensitive equals check and returns NONE.
     */
    public static StatsMetric toPerformanceMetric(String str) {
        // Match on the string's hash first, then confirm with equals.
        int index;
        int hashCode = str.hashCode();
        if (hashCode == -942151623) {
            if (str.equals("num_peak_deliveries")) {
                index = 2;
            } else {
                index = -1;
            }
        } else if (hashCode != -689038869) {
            if (hashCode == 2004955592 && str.equals("acceptance_rate")) {
                index = 1;
            } else {
                index = -1;
            }
        } else {
            if (str.equals("num_deliveries")) {
                index = 0;
            } else {
                index = -1;
            }
        }
        if (index == 0) {
            return StatsMetric.NUM_DELIVERIES;
        }
        if (index == 1) {
            return StatsMetric.ACCEPTANCE_RATE;
        }
        if (index == 2) {
            return StatsMetric.NUM_PEAK_DELIVERIES;
        }
        return StatsMetric.NONE;
    }

    public static ShopState toShopState(String str) {
        return ShopState.toShopState(str);
    }

    public static String fromShopState(ShopState shopState) {
        return ShopState.fromPickState(shopState);
    }

    public static SubstitutionPreference toSubstitutionPreference(String str) {
        return SubstitutionPreference.toSubstitutionPreference(str);
    }

    public static String fromSubstitutionPreference(SubstitutionPreference substitutionPreference) {
        return SubstitutionPreference.fromSubstitutionPreference(substitutionPreference);
    }

    public static AnnouncementUrgency toAnnouncementUrgency(String str) {
        return AnnouncementUrgency.toAnnouncementUrgency(str);
    }

    public static String fromAnnouncementUrgency(AnnouncementUrgency announcementUrgency) {
        return AnnouncementUrgency.fromAnnouncementUrgency(announcementUrgency);
    }

    public static CheckoutInstructionsVariant toCheckoutInstructionsType(String str) {
        return CheckoutInstructionsVariant.toCheckoutInstructionsType(str);
    }

    public static String fromCheckoutInstructionsType(CheckoutInstructionsVariant checkoutInstructionsVariant) {
        return CheckoutInstructionsVariant.fromCheckoutInstructionsType(checkoutInstructionsVariant);
    }

    /**
     * PICKUP is stored as 1 and every other value, null included, as 2; toHandoffType reverses
     * this.
     */
    public static int toFulfillmentCode(DeliveryStopType deliveryStopType) {
        return deliveryStopType == DeliveryStopType.PICKUP ? 1 : 2;
    }

    public static CxAgeVerificationType toCxAgeVerificationType(String str) {
        return CxAgeVerificationType.toIdVerificationMethodType(str);
    }

    public static String fromCxAgeVerificationType(CxAgeVerificationType cxAgeVerificationType) {
        return CxAgeVerificationType.fromIdVerificationMethodType(cxAgeVerificationType);
    }

    /**
     * Only the exact lowercase string "top" gives TOP. Null, "none", "TOP" or any other text gives
     * NONE.
     */
    public static ItemPosition toPlacementType(String str) {
        if (str == null) {
            return ItemPosition.NONE;
        }
        return "top".equals(str) ? ItemPosition.TOP : ItemPosition.NONE;
    }

    /**
     * Null and every value other than TOP are written as "none", so any such value reads back
     * through toPlacementType as NONE.
     */
    public static String fromPlacementType(ItemPosition itemPosition) {
        if (itemPosition == null) {
            return "none";
        }
        if (itemPosition == ItemPosition.TOP) {
            return "top";
        }
        return "none";
    }

    /**
     * Stores the milliseconds since the Unix epoch that Date.getTime returns. A null date stays
     * null, so the column holds NULL.
     */
    public static Long toTimestamp(Date date) {
        if (date == null) {
            return null;
        }
        return Long.valueOf(date.getTime());
    }

    public static DeliveryAgreementType toDeliveryAgreementType(String str) {
        return DeliveryAgreementType.toDeliveryAgreementType(str);
    }

    public static String fromDeliveryAgreementType(DeliveryAgreementType deliveryAgreementType) {
        return DeliveryAgreementType.fromDeliveryAgreementType(deliveryAgreementType);
    }

    public static DeliveryStateType toDeliveryStateType(String str) {
        return DeliveryStateType.toDeliveryStateType(str);
    }

    public static String fromDeliveryStateType(DeliveryStateType deliveryStateType) {
        return DeliveryStateType.fromDeliveryStateType(deliveryStateType);
    }

    /**
     * Inverse of toTimestamp: a stored 1500 becomes a Date 1.5 seconds after the epoch, and NULL
     * stays null.
     */
    public static Date toDate(Long l) {
        if (l == null) {
            return null;
        }
        return new Date(l.longValue());
    }

    /**
     * 1 reads back as PICKUP and every other code, including 0 and 2, as DROPOFF. DROPOFF
     * therefore survives the round trip through toFulfillmentCode.
     */
    public static DeliveryStopType toHandoffType(int i) {
        return i == 1 ? DeliveryStopType.PICKUP : DeliveryStopType.DROPOFF;
    }

    public static FulfillmentUnitType toFulfillmentUnit(String str) {
        return FulfillmentUnitType.toFulfillmentUnit(str);
    }

    public static String fromFulfillmentUnit(FulfillmentUnitType fulfillmentUnitType) {
        return FulfillmentUnitType.fromFulfillmentUnit(fulfillmentUnitType);
    }

    public static String fromPurchaseType(PurchaseType purchaseType) {
        return PurchaseType.fromPurchaseType(purchaseType);
    }

    /**
     * Primary maps to 1, secondary to 2 and any other preference to 0. A null preference throws
     * NullPointerException when the switch runs.
     */
    public static int toAcceptInstructionsCode(InstructionPreference instructionPreference) {
        switch (instructionPreference) {
            case ACCEPT_PRIMARY_INSTRUCTIONS:
                return 1;
            case ACCEPT_SECONDARY_INSTRUCTIONS:
                return 2;
            default:
                return 0;
        }
    }

    public static InstructionsCategoryType toInstructionsCategoryType(String str) {
        return InstructionsCategoryType.toInstructionsCategoryType(str);
    }

    public static String fromInstructionsCategory(InstructionsCategoryType instructionsCategoryType) {
        return InstructionsCategoryType.fromInstructionsCategory(instructionsCategoryType);
    }

    public static PendingSubDialogShownState toPendingSubDialogShownState(String str) {
        return PendingSubDialogShownState.toPendingSubDialogShownState(str);
    }

    public static String fromPendingSubDialogShownState(PendingSubDialogShownState pendingSubDialogShownState) {
        return PendingSubDialogShownState.fromPendingSubDialogShownState(pendingSubDialogShownState);
    }

    public static PickState toPickState(String str) {
        return PickState.toPickState(str);
    }

    public static String fromPickState(PickState pickState) {
        return PickState.fromPickState(pickState);
    }
}
