package com.brarilio.driverapp.delivery;

import com.brarilio.android.ddchat.DDChat;
import com.brarilio.driverapp.delivery2.DashboardViewModel;
import com.brarilio.driverapp.di.DdChatFeatureGate;
import com.brarilio.driverapp.util.PreferenceStore;

import j.c.d0;

import k.a.a;

/**
 * Builds a DeliveryChatManager. Each get() creates a new instance from the current values of all
 * five providers.
 */
public final class ChatFactory implements a {
  private final a<DDChat> ddChatProvider;

  private final a<DashboardViewModel> dashboardViewModelProvider;

  private final a<PreferenceStore> preferenceStoreProvider;

  private final a<DdChatFeatureGate> ddChatFeatureGateProvider;

  private final a<d0> schedulerProvider;

  public ChatFactory(a<DDChat> ddChatProvider, a<DashboardViewModel> dashboardViewModelProvider,
      a<PreferenceStore> preferenceStoreProvider,
      a<DdChatFeatureGate> ddChatFeatureGateProvider, a<d0> schedulerProvider) {
    this.ddChatProvider = ddChatProvider;
    this.dashboardViewModelProvider = dashboardViewModelProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.ddChatFeatureGateProvider = ddChatFeatureGateProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public DeliveryChatManager get() {
    return newInstance(ddChatProvider.get(), dashboardViewModelProvider.get(), preferenceStoreProvider.get(), ddChatFeatureGateProvider.get(), schedulerProvider.get());
  }

  public static ChatFactory create(a<DDChat> ddChatProvider,
      a<DashboardViewModel> dashboardViewModelProvider,
      a<PreferenceStore> preferenceStoreProvider,
      a<DdChatFeatureGate> ddChatFeatureGateProvider, a<d0> schedulerProvider) {
    return new ChatFactory(ddChatProvider, dashboardViewModelProvider, preferenceStoreProvider, ddChatFeatureGateProvider, schedulerProvider);
  }

  /**
   * Builds from ready dependencies, in the same order that get() resolves them.
   */
  public static DeliveryChatManager newInstance(DDChat ddChat,
      DashboardViewModel dashboardViewModel, PreferenceStore preferenceStore,
      DdChatFeatureGate ddChatFeatureGate, d0 scheduler) {
    return new DeliveryChatManager(ddChat, dashboardViewModel, preferenceStore, ddChatFeatureGate, scheduler);
  }
}
