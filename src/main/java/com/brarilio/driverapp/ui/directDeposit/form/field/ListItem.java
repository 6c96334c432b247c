/*
 * Base for form field items: a fixed title and subtitle, with each subclass supplying its display
 * text through toString.
 */
package com.brarilio.driverapp.ui.directDeposit.form.field;

public abstract class ListItem {
    public final String title;
    public final String subtitle;

    public ListItem(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public abstract String toString();
}
