/*
 * Form field holding a changeable date, shown as text in a pattern that DateFormatUtils derives
 * from "dd/MM/yyyy".
 */
package com.brarilio.driverapp.ui.directDeposit.form.field;

import com.brarilio.driverapp.util.DateFormatUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateItem extends ListItem {

    public Date date;

    public DateItem(String title, String subtitle, Date date) {
        super(title, subtitle);
        this.date = date;
    }

    @Override
    public String toString() {
        // An unset date renders as an empty string, so the formatter is never given null.
        if (date == null) return "";
        SimpleDateFormat formatter = new SimpleDateFormat(DateFormatUtils.localizedPattern("dd/MM/yyyy"));
        return formatter.format(date);
    }
}
