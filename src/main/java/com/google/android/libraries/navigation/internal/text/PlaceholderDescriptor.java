/*
 * A BindingKey type with no fields or methods of its own.
 */
package com.google.android.libraries.navigation.internal.text;

import com.google.android.libraries.navigation.internal.binding2.BindingKey;

public final class PlaceholderDescriptor implements BindingKey {
}
