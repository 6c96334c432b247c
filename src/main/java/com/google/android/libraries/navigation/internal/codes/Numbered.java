package com.google.android.libraries.navigation.internal.codes;

/**
 * A value that carries an int number.
 */
public interface Numbered {

    int getNumber();

}
