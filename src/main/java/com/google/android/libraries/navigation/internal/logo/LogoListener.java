/*
 * Declares an interface with no methods, so implementing it requires no code.
 */
package com.google.android.libraries.navigation.internal.logo;

public interface LogoListener {
}
