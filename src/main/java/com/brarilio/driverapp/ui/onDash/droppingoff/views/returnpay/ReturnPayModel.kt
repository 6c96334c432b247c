/*
 * Exposes read-only observable state that a return-pay view renders.
 */
package com.brarilio.driverapp.ui.onDash.droppingoff.views.returnpay

import androidx.lifecycle.LiveData

interface ReturnPayModel {
     val viewState: LiveData<ReturnPayViewState>
}
