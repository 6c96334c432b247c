/*
 * Form field with a fixed list of options and a changeable selected label.
 */
package com.brarilio.driverapp.ui.directDeposit.form.field;

import java.util.List;

public class ChoiceItem extends ListItem {
    public String label;
    public final List<String> options;

    public ChoiceItem(String title, String subtitle, String label, List<String> options) {
        super(title, subtitle);
        this.label = label;
        this.options = options;
    }

    @Override
    public String toString() {
        // Displays the current label, which is null if the item was built with a null label.
        return label;
    }
}
