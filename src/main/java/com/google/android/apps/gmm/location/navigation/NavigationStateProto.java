package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final
class NavigationStateProto extends
    at<NavigationStateProto, NavigationStateProto.Builder> implements
    ci {
  private NavigationStateProto() {
  }
  @Override
  protected final Object a(int methodToInvoke,
      Object arg0) {
    switch (methodToInvoke - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        return a(
            defaultInstance,
            "\u0001\0",
            new Object[0]);
      case 3:
        return new NavigationStateProto();
      case 4:
        return new Builder();
      case 5:
        return defaultInstance;
      case 6:
        cp<NavigationStateProto> result = parser;
        if (result == null) {
          synchronized (NavigationStateProto.class) {
            result = parser;
            if (result == null) {
              result =
                  new at.a<NavigationStateProto>(
                      defaultInstance);
              parser = result;
            }
          }
        }
        return result;
    }
    throw new UnsupportedOperationException();
  }
  public static final class Builder extends
      at.b<NavigationStateProto, Builder>
          implements
          ci {
    Builder() {
      super(defaultInstance);
    }
  }
  private static volatile cp<NavigationStateProto> parser;
  public static final NavigationStateProto defaultInstance;
  static {
    defaultInstance = new NavigationStateProto();
    a(
        NavigationStateProto.class,
        defaultInstance);
  }
}
