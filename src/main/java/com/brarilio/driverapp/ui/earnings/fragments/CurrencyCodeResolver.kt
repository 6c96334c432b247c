package com.brarilio.driverapp.ui.earnings.fragments

import com.brarilio.android.core.Outcome
import com.brarilio.driverapp.core.models.domain.Dasher
import com.brarilio.driverapp.core.models.domain.MonetaryFields
import j.c.e0
import j.c.p0.n_2
import java.util.Currency
import java.util.Locale

/** Builds a zero amount display string in the currency of the Dasher's country. */
object CurrencyCodeResolver : n_2<Outcome<Dasher>, e0<String>> {
  override fun apply(outcome: Outcome<Dasher>): e0<String> {
    // A locale with only a country gives that country's currency. With no Dasher or no country
    // name, the default locale's currency is used.
    val code = outcome.value?.countryShortName?.let {
      Currency.getInstance(Locale("", it)).currencyCode
    } ?: Currency.getInstance(Locale.getDefault()).currencyCode
    return e0.q0(MonetaryFields(0, code, "", 2, "").times(1).getDisplayString())
  }
}
