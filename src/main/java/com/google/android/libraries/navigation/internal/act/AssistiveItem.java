/*
 * Adds no members to ci; AssistiveTabSet and its Builder implement it.
 */
package com.google.android.libraries.navigation.internal.act;

import com.google.android.libraries.navigation.internal.core.ci;

public interface AssistiveItem extends ci {
}
