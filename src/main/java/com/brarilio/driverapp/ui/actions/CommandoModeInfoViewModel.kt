/*
 * Builds the support dialog's text state. showMessage uses the given message, or the default
 * support string when it is null, as the subtitle. postViewState adds the title and button text
 * from resources and posts a single state. postValue delivers that state on the main thread later,
 * so showMessage may be called from any thread.
 */
package com.brarilio.driverapp.ui.actions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarilio.driverapp.R
import com.brarilio.driverapp.util.ResourceProvider
import io.reactivex.disposables.CompositeDisposable

class CommandoModeInfoViewModel constructor(private val resourceProvider: ResourceProvider) : ViewModel() {

    private val viewStateLiveData: MutableLiveData<CommandoModeInfoViewState> = MutableLiveData()
    private val disposables = CompositeDisposable()

    val viewState: LiveData<CommandoModeInfoViewState>
        get() = viewStateLiveData

    fun showMessage(message: String?) {
        val subtitle = message ?: resourceProvider.getString(R.string.commando_mode_call_support_text)
        postViewState(subtitle)
    }

    private fun postViewState(subtitle: String) {
        val title = resourceProvider.getString(R.string.commando_mode_feature_unavailable_text)
        val buttonText = resourceProvider.getString(R.string.commando_mode_call_support)

        viewStateLiveData.postValue(CommandoModeInfoViewState(title, subtitle, buttonText))
    }

    override fun onCleared() {
        disposables.dispose()
    }
}
