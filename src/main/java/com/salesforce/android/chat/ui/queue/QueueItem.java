/*
 * Wraps a form field with a display label and two flags: locking blocks later value changes, and
 * optionality decides whether the item counts as available.
 */
package com.salesforce.android.chat.ui.queue;

import com.salesforce.android.chat.core.model.FormField;
import com.salesforce.android.chat.ui.availability.Availability;

import java.util.List;

/**
 * Common methods for all queueItems. Contains functionality for required and field locking.
 */
abstract class QueueItem extends FormField implements Availability {
    private final String label;
    private final boolean locked;
    private final boolean optional;

    /**
     * errorList must be non-null, since it is copied into the array that FormField takes.
     */
    QueueItem(String label, String name, Object value, boolean shouldLockRequiredField, boolean isOptional, boolean isRequired, List<String> errorList) {
        super(name, value, isRequired, errorList.toArray(new String[0]));
        this.label = label;
        this.locked = shouldLockRequiredField;
        this.optional = isOptional;
    }

    @Override
    public boolean isAvailable() {
        // Example: an optional item with no value is unavailable, while a required item is
        // available even when empty.
        return (getValue() != null) || !isOptional();
    }

    @Override
    public void setValue(Object value) {
        // A locked item keeps the value given at construction, and later calls are silently
        // ignored.
        if (!locked) {
            super.setValue(value);
        }
    }

    /**
     * Returns the label, not the name passed to FormField.
     */
    public String getName() {
        return label;
    }

    public boolean hasValue() {
        return getValue() != null;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isOptional() {
        return optional;
    }
}
