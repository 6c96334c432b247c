/*
 * Supplies the three descriptors a single-style route is drawn with, alongside the Styled
 * contract.
 */
package com.google.android.libraries.navigation.internal.incidents;

import com.google.android.libraries.navigation.internal.proto.StyleDescriptor;

public interface RouteStyleSet extends Styled {

  StyleDescriptor getPrimary();

  StyleDescriptor getSecondary();

  StyleDescriptor getInactive();
}
