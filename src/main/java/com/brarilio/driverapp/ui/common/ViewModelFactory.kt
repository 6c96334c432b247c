/*
 * Serves the injected ViewModel from a dagger Lazy for any requested class. The unchecked cast
 * fails only where a mismatched result is used.
 */
package com.brarilio.driverapp.ui.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.Lazy

class ViewModelFactory<T : ViewModel>(private val viewModel: Lazy<T>) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <VM : ViewModel> create(modelClass: Class<VM>): VM = viewModel.get() as VM
}
