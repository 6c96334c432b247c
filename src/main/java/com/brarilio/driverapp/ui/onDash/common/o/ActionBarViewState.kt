/*
 * Carries an action bar's title plus a subtitle that defaults to null.
 */
package com.brarilio.driverapp.ui.onDash.common.o

data class ActionBarViewState(val title: String, val subtitle: String? = null)
