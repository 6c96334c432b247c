/*
 * Answers the navigation status panel's questions from the Android context, the config settings
 * and an action provider. Its visible flag is a public field that
 * NavigationPanelController.setVisible writes and isVisible reports.
 */
package com.google.android.libraries.navigation.internal.navpanel;

import android.content.Context;

import com.google.android.libraries.navigation.internal.action.Action;
import com.google.android.libraries.navigation.internal.binding2.ViewModel2;
import com.google.android.libraries.navigation.internal.config.ConfigSettings;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.layout.ScreenLayout;
import com.google.android.libraries.navigation.internal.navpanelmodel.NavigationStatusViewModel;

/** Model for the navigation status panel. */
public final class NavigationStatusProvider implements NavigationStatusViewModel {

  private Context context;

  public boolean visible;
  private Provider<Action> featureProvider;

  private ConfigSettings navigationSession;

  public NavigationStatusProvider(
      Context context, ConfigSettings navigationSession, Provider<Action> featureProvider) {
    this.context = context;
    this.navigationSession = navigationSession;
    this.featureProvider = featureProvider;
  }

  @Override
  public Boolean isActionVisible() {

    return Boolean.TRUE;
  }

  @Override
  public Boolean showInPanel() {
    ScreenLayout screenType = ScreenLayout.fromContext(context);
    // equals is called on the constant, so a null screen type still yields true. Only phone
    // landscape hides the panel.
    return !ScreenLayout.PHONE_LANDSCAPE.equals(screenType);
  }

  @Override
  public Boolean isSmallScreen() {
    // The boundary is inclusive: a smallest width of 360dp counts as small, 361dp does not.
    return context.getResources().getConfiguration().smallestScreenWidthDp <= 360;
  }

  @Override
  public Boolean showSearch() {

    return navigationSession.getSearchParameters().searchEnabled;
  }

  @Override
  public Boolean isVisible() {
    return visible;
  }

  @Override
  public ViewModel2.Empty onAction() {
    // The action is taken from the provider at click time, on each call.
    featureProvider.get().execute();
    return ViewModel2.Empty.INSTANCE;
  }
}
