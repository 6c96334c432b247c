package com.google.android.libraries.navigation.internal.fe;

/** A visitor over the {@link ab} elements. */
public interface ae<T> {

  /**
   * aa.a selects this overload through its static type.
   */
  T a(aa stop, int position);

  T a(bf stop, int position);

  T a(h_2 stop, int position);

  T a(i_2 stop, int position);

}
