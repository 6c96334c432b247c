package com.google.android.libraries.navigation.internal.animation2;

import com.google.android.libraries.navigation.internal.imageview.TextProvider;

/**
 * Supplies the text delegate for an animation view.
 */
public interface ActionProvider {
  /**
   * Called by ViewPropertyHandler when TEXT_DELEGATE_FACTORY is applied.
   */
  TextProvider getProvider();
}
