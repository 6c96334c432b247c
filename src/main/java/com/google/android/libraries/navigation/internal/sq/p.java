/*
 * Abstract base class that implements m_2 without defining either of its methods.
 */
package com.google.android.libraries.navigation.internal.sq;

public abstract class p implements m_2 {
}
