/*
 * A single no-argument operation that implementers run through execute.
 */
package com.google.android.libraries.navigation.internal.action;

public abstract interface Action {
    public abstract void execute();
}
