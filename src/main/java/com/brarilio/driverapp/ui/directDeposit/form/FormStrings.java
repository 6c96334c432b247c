/*
 * Key-to-text lookup for form labels, backed by two maps that subclasses fill. Any key not present
 * returns null.
 */
package com.brarilio.driverapp.ui.directDeposit.form;

import java.util.HashMap;
import java.util.Map;

public abstract class FormStrings {

    protected Map<String, String> strings = new HashMap<>();
    protected Map<String, String[]> stringArrays = new HashMap<>();

    public String getString(String key) {
        return strings.get(key);
    }

    public String[] getStringArray(String key) {
        return stringArrays.get(key);
    }
}
