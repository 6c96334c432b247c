/*
 * Builds a provider's navigator or reporting factory by loading that provider's NavigatorFactory
 * class through reflection. Both public entry points go through findProviderFactory, which maps
 * the enum value to a class name and creates an instance with its public no-argument constructor.
 * Any reflection failure is logged and becomes null, which the entry points turn into an
 * IllegalStateException. A new factory instance is made on every call, since this object keeps no
 * state.
 */
package com.brarilio.android.navigation.core

import android.app.Activity
import android.app.Application
import android.util.Log
import com.brarilio.android.navigation.common.model.NavigationProvider
import com.brarilio.android.navigation.common.callback.GlobalNavigationListener
import com.brarilio.android.navigation.common.callback.Navigator2
import com.brarilio.android.navigation.common.callback.NavigatorFactory
import com.brarilio.android.navigation.common.callback.ReportingNavigatorFactory
import com.brarilio.android.navigation.common.models.DeliveryStepLocation
import com.brarilio.android.navigation.common.models.NavigationRequest
import com.brarilio.android.navigation.common.models.TermsAndConditionsDialogParams
import java.lang.reflect.InvocationTargetException

/**
 * Creates provider specific navigation by loading the provider's factory class by its name.
 */
object NavigationCoreFactory {

  @JvmStatic
  @Throws(IllegalStateException::class)
  fun create(
    activity: Activity,
    provider: NavigationProvider,
    navigationRequest: NavigationRequest,
    globalNavigationListener: GlobalNavigationListener,
    termsAndConditionsDialogParams: TermsAndConditionsDialogParams,
  ): Navigator2 {
    // A null factory, from an unknown class or a failed reflection step, ends in the
    // IllegalStateException below rather than in a null result.
    return findProviderFactory(provider)
      ?.create(activity, navigationRequest, globalNavigationListener, termsAndConditionsDialogParams)
      ?: throw IllegalStateException("Could not create navigation, missing provider?")
  }

  @JvmStatic
  @Throws(IllegalStateException::class)
  @Suppress("UNCHECKED_CAST")
  fun createReporting(
    app: Application,
    provider: NavigationProvider
  ): ReportingNavigatorFactory<DeliveryStepLocation<*>> {
    // The cast is unchecked because the factory is only known as NavigatorFactory<*>, so its
    // element type cannot be verified here; a mismatch would only surface later where elements are
    // used.
    return (findProviderFactory(provider)?.createReporting(app)
      ?: throw IllegalStateException("Could not create navigation, missing provider?")) as ReportingNavigatorFactory<DeliveryStepLocation<*>>
  }

  private fun findProviderFactory(provider: NavigationProvider): NavigatorFactory<*>? {
    // This when has no else branch, so it compiles only while it covers every NavigationProvider
    // value; a new provider needs its own branch here.
    return when (provider) {
      NavigationProvider.GOOGLE -> resolveFactory(NavigationProvider.GOOGLE.className)
    }
  }

  private fun resolveFactory(className: String): NavigatorFactory<*>? {
    return instantiateFactory(className)
  }

  private fun instantiateFactory(className: String): NavigatorFactory<*>? {
    return try {
      val providerClass = Class.forName(className)
      // getConstructor finds only a public constructor with no parameters, so a factory without
      // one ends in NoSuchMethodException and null.
      val clazzConstructor = providerClass.getConstructor()
      val providerObject = clazzConstructor.newInstance()
      // A loaded object that is not a NavigatorFactory yields null through as? instead of
      // throwing.
      providerObject as? NavigatorFactory<*>
    } catch (e: ClassCastException) {
      Log.w("NavigationCoreFactory", "Could not instantiate navigation provider factory", e)
      null
    } catch (e: ClassNotFoundException) {
      Log.w("NavigationCoreFactory", "Could not instantiate navigation provider factory", e)
      null
    } catch (e: NoSuchMethodException) {
      Log.w("NavigationCoreFactory", "Could not instantiate navigation provider factory", e)
      null
    } catch (e: IllegalAccessException) {
      Log.w("NavigationCoreFactory", "Could not instantiate navigation provider factory", e)
      null
    } catch (e: InstantiationException) {
      Log.w("NavigationCoreFactory", "Could not instantiate navigation provider factory", e)
      null
    } catch (e: InvocationTargetException) {
      // InvocationTargetException wraps an exception thrown inside the factory's own constructor.
      Log.w("NavigationCoreFactory", "Could not instantiate navigation provider factory", e)
      null
    }
  }
}
