/*
 * Groups form field items under a header, with an optional footer, to make one section of a list.
 */
package com.brarilio.driverapp.ui.directDeposit.form.field;

import java.util.List;

public class ItemSection {
    public final String header;
    /**
     * The wildcard type lets a list of any ListItem subtype, such as a List<TextItem>, be passed
     * directly.
     */
    public final List<? extends ListItem> items;
    public final String footer;

    public ItemSection(String header, List<? extends ListItem> items, String footer) {
        this.header = header;
        this.items = items;
        this.footer = footer;
    }

    public ItemSection(String header, List<? extends ListItem> items) {
        this.header = header;
        this.items = items;
        // The two-argument form leaves the footer null.
        this.footer = null;
    }
}
