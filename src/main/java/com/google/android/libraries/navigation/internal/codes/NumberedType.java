/*
 * A marker subtype of Numbered that adds no members; InternedValue implements it.
 */
package com.google.android.libraries.navigation.internal.codes;

public interface NumberedType extends Numbered {
}
