/*
 * Abstract base class that implements j_2 without defining any of its methods.
 */
package com.google.android.libraries.navigation.internal.sr;

public abstract class m_2 implements j_2 {
}
