/*
 * Maps each DateFieldType constant, by its ordinal, to a case number: BIRTH_DATE is 1, EXPIRY_DATE
 * 2 and UNDEFINED 3.
 */
package com.brarilio.driverapp.ui.onDash.dropOff.checkId;

public final class DateFieldTypeSwitchMap {
    /**
     * The table is sized by values().length. Any constant not set below keeps the default 0.
     */
    public static final int[] $SwitchMap$com$doordash$driverapp$ui$onDash$dropOff$checkId$DateFieldType = new int[DateFieldType.values().length];

    static {
        $SwitchMap$com$doordash$driverapp$ui$onDash$dropOff$checkId$DateFieldType[DateFieldType.BIRTH_DATE.ordinal()] = 1;
        $SwitchMap$com$doordash$driverapp$ui$onDash$dropOff$checkId$DateFieldType[DateFieldType.EXPIRY_DATE.ordinal()] = 2;
        $SwitchMap$com$doordash$driverapp$ui$onDash$dropOff$checkId$DateFieldType[DateFieldType.UNDEFINED.ordinal()] = 3;
    }
}
