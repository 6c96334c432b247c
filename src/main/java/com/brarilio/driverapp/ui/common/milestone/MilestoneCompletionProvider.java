/*
 * Provides MilestoneViewModel instances through one shared provider. The nested holder class
 * creates that provider lazily, on the first getInstance call. Each get() builds a new view model
 * that takes no arguments.
 */
package com.brarilio.driverapp.ui.common.milestone;

import javax.inject.Provider;

public final class MilestoneCompletionProvider implements Provider<MilestoneViewModel> {
  private static final class SingletonHolder {
    private static final MilestoneCompletionProvider instance = new MilestoneCompletionProvider();
  }

  public static MilestoneCompletionProvider getInstance() {
    return SingletonHolder.instance;
  }

  public static MilestoneViewModel createMilestoneCompletion() {
    return new MilestoneViewModel();
  }

  @Override
  public MilestoneViewModel get() {
    return createMilestoneCompletion();
  }
}
