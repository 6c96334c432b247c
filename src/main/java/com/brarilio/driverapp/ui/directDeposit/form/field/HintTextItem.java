/*
 * Adds no behaviour to TextItem; it differs only in its type.
 */
package com.brarilio.driverapp.ui.directDeposit.form.field;

public class HintTextItem extends TextItem{
    public HintTextItem(String title, String subtitle, String text) {
        super(title, subtitle, text);
    }
}
