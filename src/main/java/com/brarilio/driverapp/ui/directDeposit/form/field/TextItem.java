/*
 * Form field whose display text is a changeable string, returned as is by toString, even when it
 * is null.
 */
package com.brarilio.driverapp.ui.directDeposit.form.field;

public class TextItem extends ListItem {
    public String text;

    public TextItem(String title, String subtitle, String text) {
        super(title, subtitle);
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
