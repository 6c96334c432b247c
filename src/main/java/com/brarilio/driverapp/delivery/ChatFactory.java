/*
 * Builds DeliveryChatManager instances. Five providers are stored at construction, and each get()
 * call draws one value from each and forwards them through the static newInstance to the
 * DeliveryChatManager constructor.
 */
package com.brarilio.driverapp.delivery;

import com.brarilio.android.ddchat.DDChat;
import com.brarilio.driverapp.delivery2.DasherStateRepository;
import com.brarilio.driverapp.di.DdChatFeatureGate;
import com.brarilio.driverapp.util.PreferenceStore;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ChatFactory implements Provider {
  private final Provider<DDChat> ddChatProvider;

  /**
   * Despite its name, this provider yields a DasherStateRepository, which becomes the second
   * DeliveryChatManager constructor argument.
   */
  private final Provider<DasherStateRepository> dashboardViewModelProvider;

  private final Provider<PreferenceStore> preferenceStoreProvider;

  private final Provider<DdChatFeatureGate> ddChatFeatureGateProvider;

  private final Provider<Scheduler> schedulerProvider;

  public ChatFactory(Provider<DDChat> ddChatProvider, Provider<DasherStateRepository> dashboardViewModelProvider,
      Provider<PreferenceStore> preferenceStoreProvider,
      Provider<DdChatFeatureGate> ddChatFeatureGateProvider, Provider<Scheduler> schedulerProvider) {
    this.ddChatProvider = ddChatProvider;
    this.dashboardViewModelProvider = dashboardViewModelProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.ddChatFeatureGateProvider = ddChatFeatureGateProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Each call resolves every provider once, in field order, and returns a fresh
   * DeliveryChatManager; nothing is cached in the factory.
   */
  @Override
  public DeliveryChatManager get() {
    return newInstance(ddChatProvider.get(), dashboardViewModelProvider.get(), preferenceStoreProvider.get(), ddChatFeatureGateProvider.get(), schedulerProvider.get());
  }

  /**
   * Static equivalent of the constructor, used by wiring code.
   */
  public static ChatFactory create(Provider<DDChat> ddChatProvider,
      Provider<DasherStateRepository> dashboardViewModelProvider,
      Provider<PreferenceStore> preferenceStoreProvider,
      Provider<DdChatFeatureGate> ddChatFeatureGateProvider, Provider<Scheduler> schedulerProvider) {
    return new ChatFactory(ddChatProvider, dashboardViewModelProvider, preferenceStoreProvider, ddChatFeatureGateProvider, schedulerProvider);
  }

  /**
   * Lets callers build a DeliveryChatManager from values they already hold, without any providers.
   */
  public static DeliveryChatManager newInstance(DDChat ddChat,
      DasherStateRepository dashboardViewModel, PreferenceStore preferenceStore,
      DdChatFeatureGate ddChatFeatureGate, Scheduler scheduler) {
    return new DeliveryChatManager(ddChat, dashboardViewModel, preferenceStore, ddChatFeatureGate, scheduler);
  }
}
