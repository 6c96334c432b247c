/*
 * Holds a value that can be set once and then read, and requireValue throws while the holder is
 * still empty.
 */
package com.brarilio.driverapp.engagement.appinfo;

public class Holder<T> {
    private String name;
    private T value;

    public static class NotInitializedException extends RuntimeException {
        public NotInitializedException(String label) {
            super(label + " Instance must be initialized before use!");
        }
    }

    public Holder() {
        this.name = "";
        this.value = null;
    }

    public T getValue() {
        return this.value;
    }

    public T requireValue() {
        T current = getValue();
        if (current != null) {
            return current;
        }
        // The label is the holder's name, so an unnamed Holder yields an empty label; toString is
        // used only when the name is null.
        String label = this.name;
        if (label == null) {
            label = String.valueOf(this);
        }
        throw new NotInitializedException(label);
    }

    // Only the first value set is kept.
    public synchronized void setValue(T newValue) {
        // A null newValue leaves the holder empty, so a later call can still set it.
        if (this.value == null) {
            this.value = newValue;
        }
    }

    public Holder(String name) {
        this.value = null;
        this.name = name;
    }
}
