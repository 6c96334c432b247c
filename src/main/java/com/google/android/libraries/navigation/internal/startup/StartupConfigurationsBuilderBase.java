/*
 * An abstract builder whose build method yields a StartupConfigurationsBase.
 */
package com.google.android.libraries.navigation.internal.startup;

public abstract class StartupConfigurationsBuilderBase {
    public abstract StartupConfigurationsBase build();
}
