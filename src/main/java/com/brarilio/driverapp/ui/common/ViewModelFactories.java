/*
 * Static helper that wraps a lazily provided view model in a ViewModelFactory, with the type
 * inferred from the argument.
 */
package com.brarilio.driverapp.ui.common;

import androidx.lifecycle.ViewModel;

import dagger.Lazy;

public final class ViewModelFactories {

  public static <T extends ViewModel> ViewModelFactory<T> createFactory(Lazy<T> viewModelInitializer) {
    return new ViewModelFactory<>(viewModelInitializer);
  }
}
