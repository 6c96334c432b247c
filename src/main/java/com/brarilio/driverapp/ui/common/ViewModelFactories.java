package com.brarilio.driverapp.ui.common;

import androidx.lifecycle.ViewModel;

import k.a.a;

public final class ViewModelFactories implements a {

  /**
   * Wraps the initializer in a ViewModelFactory for the same ViewModel type.
   */
  public static <T extends ViewModel> ViewModelFactory<T> createFactory(h.a<T> viewModelInitializer) {
    return new ViewModelFactory<>(viewModelInitializer);
  }
}
