/*
 * Turns an Outcome of a Dasher into a single-emission zero-amount display string, using the
 * currency of the Dasher's country and falling back to the device locale's currency.
 */
package com.brarilio.driverapp.ui.earnings.fragments

import com.brarilio.android.core.Outcome
import com.brarilio.driverapp.core.models.domain.Dasher
import com.brarilio.driverapp.core.models.domain.MonetaryFields
import io.reactivex.Single
import io.reactivex.functions.Function
import java.util.Currency
import java.util.Locale

/** Builds a zero amount display string in the currency of the Dasher's country. */
object CurrencyCodeResolver : Function<Outcome<Dasher>, Single<String>> {
  override fun apply(outcome: Outcome<Dasher>): Single<String> {
    val code = outcome.value?.countryShortname?.let {
      // runCatching turns an unsupported or malformed country into null, so the locale fallback
      // below applies.
      runCatching { Currency.getInstance(Locale("", it))?.currencyCode }.getOrNull()
    } ?: Currency.getInstance(Locale.getDefault()).currencyCode
    return Single.just(MonetaryFields(0, code, "", 2, "").times(1).getDisplayString())
  }
}
