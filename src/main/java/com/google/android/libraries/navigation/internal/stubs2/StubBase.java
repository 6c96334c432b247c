/*
 * Empty generic base class whose type parameter is unused in its body.
 */
package com.google.android.libraries.navigation.internal.stubs2;

class StubBase<E> {}
