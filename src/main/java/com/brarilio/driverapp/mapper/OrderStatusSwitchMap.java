/*
 * Holds four lookup tables that turn ItemPickStatus, SubstitutionPreference,
 * PackageMeasurementType and QuantityType constants into small case numbers counted from 1. Each
 * table is an int array indexed by a constant's ordinal() and sized by values().length, so every
 * ordinal of the loaded enum is a valid index. Any constant that is not assigned below reads 0,
 * the int default. The static initializer fills all four tables once, when the class is first
 * loaded. The indices come from ordinal() at that time, so reordering an enum's constants keeps
 * each name tied to the same case number.
 */
package com.brarilio.driverapp.mapper;

import com.brarilio.driverapp.core.models.enums.ItemPickStatus;
import com.brarilio.driverapp.core.models.network.response.PackageMeasurementType;
import com.brarilio.driverapp.core.models.network.response.QuantityType;
import com.brarilio.driverapp.core.models.network.response.SubstitutionPreference;

public final class OrderStatusSwitchMap {
    /**
     * This table is allocated in its field initializer, which runs before the static block, so the
     * writes below find it ready. The other three tables are allocated inside the static block,
     * just before their first write.
     */
    public static final int[] $SwitchMap$com$doordash$driverapp$core$models$enums$ItemPickStatus = new int[ItemPickStatus.values().length];
    public static final int[] $SwitchMap$com$doordash$driverapp$core$models$network$response$SubstitutionPreference;
    public static final int[] $SwitchMap$com$doordash$driverapp$core$models$network$response$PackageMeasurementType;
    public static final int[] $SwitchMap$com$doordash$driverapp$core$models$network$response$QuantityType;

    static {
        // Case numbers follow the order listed here, not the enum's own order. REFUNDED reads 1,
        // PICKED reads 2 and NONE reads 6, whatever positions they hold in ItemPickStatus.
        $SwitchMap$com$doordash$driverapp$core$models$enums$ItemPickStatus[ItemPickStatus.REFUNDED.ordinal()] = 1;
        $SwitchMap$com$doordash$driverapp$core$models$enums$ItemPickStatus[ItemPickStatus.PICKED.ordinal()] = 2;
        $SwitchMap$com$doordash$driverapp$core$models$enums$ItemPickStatus[ItemPickStatus.SUBSTITUTED.ordinal()] = 3;
        $SwitchMap$com$doordash$driverapp$core$models$enums$ItemPickStatus[ItemPickStatus.WEIGHT_PENDING.ordinal()] = 4;
        $SwitchMap$com$doordash$driverapp$core$models$enums$ItemPickStatus[ItemPickStatus.PENDING_SUBSTITUTION.ordinal()] = 5;
        $SwitchMap$com$doordash$driverapp$core$models$enums$ItemPickStatus[ItemPickStatus.NONE.ordinal()] = 6;
        // Four preferences are numbered 1 to 4 in the order below. For example,
        // REFUND_CUSTOMER.ordinal() indexes to 3.
        $SwitchMap$com$doordash$driverapp$core$models$network$response$SubstitutionPreference = new int[SubstitutionPreference.values().length];
        $SwitchMap$com$doordash$driverapp$core$models$network$response$SubstitutionPreference[SubstitutionPreference.UNSPECIFIED.ordinal()] = 1;
        $SwitchMap$com$doordash$driverapp$core$models$network$response$SubstitutionPreference[SubstitutionPreference.CONTACT_CUSTOMER.ordinal()] = 2;
        $SwitchMap$com$doordash$driverapp$core$models$network$response$SubstitutionPreference[SubstitutionPreference.REFUND_CUSTOMER.ordinal()] = 3;
        $SwitchMap$com$doordash$driverapp$core$models$network$response$SubstitutionPreference[SubstitutionPreference.SELECT_SUBSTITUTION.ordinal()] = 4;
        // Eleven measurement types are numbered 1 to 11 in the order below. For example,
        // LOOSE_PACKAGE_MEASUREMENT_KG reads 6 and FIXED_PACKAGE_MEASUREMENT_KG reads 10, so the
        // loose and fixed units differ by an offset of 4.
        $SwitchMap$com$doordash$driverapp$core$models$network$response$PackageMeasurementType = new int[PackageMeasurementType.values().length];
        $SwitchMap$com$doordash$driverapp$core$models$network$response$PackageMeasurementType[PackageMeasurementType.FIXED_PACKAGE_UNSPECIFIED.ordinal()] = 1;
        $SwitchMap$com$doordash$driverapp$core$models$network$response$PackageMeasurementType[PackageMeasurementType.FIXED_PACKAGE_EACH.ordinal()] = 2;
        $SwitchMap$com$doordash$driverapp$core$models$network$response$PackageMeasurementType[PackageMeasurementType.FIXED_PACKAGE_PACKAGE.ordinal()] = 3;
        $SwitchMap$com$doordash$driverapp$core$models$network$response$PackageMeasurementType[PackageMeasurementType.LOOSE_PACKAGE_MEASUREMENT_LBS.ordinal()] = 4;
        $SwitchMap$com$doordash$driverapp$core$models$network$response$PackageMeasurementType[PackageMeasurementType.LOOSE_PACKAGE_MEASUREMENT_OZ.ordinal()] = 5;
        $SwitchMap$com$doordash$driverapp$core$models$network$response$PackageMeasurementType[PackageMeasurementType.LOOSE_PACKAGE_MEASUREMENT_KG.ordinal()] = 6;
        $SwitchMap$com$doordash$driverapp$core$models$network$response$PackageMeasurementType[PackageMeasurementType.LOOSE_PACKAGE_MEASUREMENT_GRAM.ordinal()] = 7;
        $SwitchMap$com$doordash$driverapp$core$models$network$response$PackageMeasurementType[PackageMeasurementType.FIXED_PACKAGE_MEASUREMENT_LBS.ordinal()] = 8;
        $SwitchMap$com$doordash$driverapp$core$models$network$response$PackageMeasurementType[PackageMeasurementType.FIXED_PACKAGE_MEASUREMENT_OZ.ordinal()] = 9;
        $SwitchMap$com$doordash$driverapp$core$models$network$response$PackageMeasurementType[PackageMeasurementType.FIXED_PACKAGE_MEASUREMENT_KG.ordinal()] = 10;
        $SwitchMap$com$doordash$driverapp$core$models$network$response$PackageMeasurementType[PackageMeasurementType.FIXED_PACKAGE_MEASUREMENT_GRAM.ordinal()] = 11;
        // UNSPECIFIED reads 1 and UNIT_TO_MEASUREMENT reads 4. Any other QuantityType constant
        // reads 0.
        $SwitchMap$com$doordash$driverapp$core$models$network$response$QuantityType = new int[QuantityType.values().length];
        $SwitchMap$com$doordash$driverapp$core$models$network$response$QuantityType[QuantityType.UNSPECIFIED.ordinal()] = 1;
        $SwitchMap$com$doordash$driverapp$core$models$network$response$QuantityType[QuantityType.UNIT.ordinal()] = 2;
        $SwitchMap$com$doordash$driverapp$core$models$network$response$QuantityType[QuantityType.MEASUREMENT.ordinal()] = 3;
        $SwitchMap$com$doordash$driverapp$core$models$network$response$QuantityType[QuantityType.UNIT_TO_MEASUREMENT.ordinal()] = 4;
    }
}
