/*
 * Dagger module with no provider methods, included in AppComponent.
 */
package com.brarilio.selfhelp.dagger

import dagger.Module

@Module
class AppModule()
