/*
 * Combines Numbered and Serializable into one type with no members of its own.
 */
package com.google.android.libraries.navigation.internal.codes;

import java.io.Serializable;

public interface SerializableNumbered extends Numbered, Serializable {
}
