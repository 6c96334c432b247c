/*
 * Holds the state of the red card declined screen and drives its exchange with
 * RedCardDeclinedUseCase. setDeliveryId starts the first fetch. selectOption marks one option as
 * selected and, for the BUTTON layout, submits at once. submit then signals completion, reports
 * missing text, or sends the decision, output and inputs for the next page. Text typed by the user
 * is kept by input name until a successful fetch clears it. deliveryId stays 0 until setDeliveryId
 * is called.
 */
package com.brarilio.selfhelp.redcarddeclined.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarilio.selfhelp.core.Resource
import com.brarilio.selfhelp.core.SingleUseValue
import com.brarilio.selfhelp.redcarddeclined.domain.Input
import com.brarilio.selfhelp.redcarddeclined.domain.Layout
import com.brarilio.selfhelp.redcarddeclined.domain.RedCardDeclinedModel
import com.brarilio.selfhelp.redcarddeclined.domain.RedCardDeclinedUseCase
import com.brarilio.selfhelp.redcarddeclined.domain.RedCardDeclinedUseCase.Params
import com.brarilio.selfhelp.redcarddeclined.domain.RedCardOption
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class RedCardDeclinedViewModel(private val redCardDeclinedUseCase: RedCardDeclinedUseCase) :
    ViewModel() {

    private var deliveryId: Int = 0
    private val disposables = CompositeDisposable()
    private val _resourceData = MutableLiveData<Resource<RedCardDeclinedModel>>()
    val resourceData: LiveData<Resource<RedCardDeclinedModel>>
        get() = _resourceData

    private val _completionEvent = MutableLiveData<SingleUseValue<Boolean>>()
    val completionEvent: LiveData<SingleUseValue<Boolean>>
        get() = _completionEvent

    private val _errorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String>
        get() = _errorMessage

    /**
     * Pending typed text keyed by input name. It overrides an input's stored textInput when a
     * request is built.
     */
    private val textInputs = HashMap<String, String>()

    private fun buildRequestInputs(): Map<String, Any>? {
        val selectedOption = resourceData.value?.data?.options?.firstOrNull { it.isSelected }
        // Example: a selected option has input a, typed "x", and input b, stored "y" with nothing
        // typed. The result is {"inputs": {"a": "x", "b": "y"}}.
        val userInputs = selectedOption?.inputs?.associateTo(LinkedHashMap()) {
            it.name to (textInputs[it.name] ?: it.textInput)
        } ?: LinkedHashMap()
        // No selected option, or a selected option without inputs, sends null inputs.
        return if (!selectedOption?.inputs.isNullOrEmpty()) {
            mapOf("inputs" to userInputs)
        } else {
            null
        }
    }

    private fun applyTextInputs(selectedOption: RedCardOption): List<Input> = selectedOption.inputs.map { input ->
        val textInput = textInputs[input.name] ?: ""
        input.copy(textInput = textInput)
    }

    private fun hasMissingTextInputs(): Boolean {
        // With no data or no selected option, the text counts as missing.
        val selectedOption = _resourceData.value?.data?.options?.firstOrNull { it.isSelected } ?: return true
        return selectedOption.inputs.any { it.textInput.isBlank() && textInputs[it.name].isNullOrEmpty() }
    }

    private fun fetchResolution(decisionName: String? = null, output: String? = null, inputs: Map<String, Any>? = null) {
        // Loading keeps the previous data, so the current page stays available during the request.
        _resourceData.value = Resource.factory.loading(_resourceData.value?.data)

        disposables +=
            redCardDeclinedUseCase.invoke(Params(deliveryId, decisionName, output, inputs))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        Timber.e(it, "Error trying to get red card declined resolution information.")
                        _resourceData.value = Resource.factory.error("", null)
                    },
                    onSuccess = {
                        textInputs.clear()
                        _resourceData.value = Resource.factory.success(it)
                    }
                )
    }

    fun updateTextInput(input: Input, textInput: String) {
        textInputs[input.name] = textInput
    }

    fun selectOption(selectedOption: RedCardOption) {
        // Selection is decided by equality with selectedOption. With no data loaded, the option
        // list is empty.
        val options = _resourceData.value?.data?.options?.map {option ->
            option.copy(
                inputs = applyTextInputs(option),
                isSelected = option == selectedOption)
        } ?: emptyList()
        val newData = _resourceData.value?.data?.copy(options = options)
        // With no data loaded, this posts success with null data.
        _resourceData.value = Resource.factory.success(newData)

        if (_resourceData.value?.data?.layout == Layout.BUTTON) {
            submit()
        }
    }

    fun setDeliveryId(deliveryId: Int) {
        this.deliveryId = deliveryId

        fetchResolution()
    }

    override fun onCleared() {
        disposables.dispose()
    }

    fun submit() {
        // isDismissable marks the final page. With no data loaded, submit treats the flow as
        // finished.
        val isLastPage = _resourceData.value?.data?.isDismissable ?: true

        when {
            isLastPage -> {
                _completionEvent.value = SingleUseValue(isLastPage)
            }
            // Only the RADIO layout checks for blank text fields before sending.
            _resourceData.value?.data?.layout == Layout.RADIO && hasMissingTextInputs() -> {
                _errorMessage.postValue("Missing data in text fields")
            }
            else -> {
                val decisionName = _resourceData.value?.data?.decisionName
                val output = _resourceData.value?.data?.options?.firstOrNull { it.isSelected }?.output
                val inputs = buildRequestInputs()
                fetchResolution(decisionName, output, inputs)
            }
        }
    }
}
