/*
 * Enumerates transfer availability states, each tagged with a fixed integer from 0 to 10 that
 * toInt exposes.
 */
package com.brarilio.driverapp.core.models.domain;

public enum TransferStatus {

    UNKNOWN(0),
    INELIGIBLE(1),
    NOT_QUALIFIED_YET(2),
    NOT_SETUP(3),
    TRANSFER_AVAILABLE(4),
    IN_PROGRESS(5),
    TRANSFER_UNAVAILABLE_DUE_TO_BALANCE(6),
    TRANSFER_UNAVAILABLE_DUE_TO_PREVIOUS_TRANSFER(7),
    TRANSFER_UNAVAILABLE_DUE_TO_BALANCE_LOWER_THAN_FEE(8),
    TRANSFER_UNAVAILABLE_DUE_TO_DEBIT_CARD(9),
    TRANSFER_UNAVAILABLE_DUE_TO_RECENT_BANKING_CHANGE(10);

    /**
     * Explicit code kept apart from ordinal(), so reordering the constants does not change what
     * toInt returns.
     */
    private final int mValue;

    TransferStatus(int enumNum) {
        mValue = enumNum;
    }

    public int toInt() {
        return mValue;
    }
}
