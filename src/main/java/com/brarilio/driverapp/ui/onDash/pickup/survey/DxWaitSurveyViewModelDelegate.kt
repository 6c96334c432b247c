/*
 * Drives a wait-time survey half sheet. loadSurvey fetches a delivery's choices, maps each to a
 * checkbox or text-input item and publishes them through LiveData. Toggle and text callbacks build
 * up the answer in selectedChoiceIds and otherInputText. onSubmitClicked checks those answers,
 * then zips the delivery with the dasher state to get store and dasher ids, sends the answers to
 * analytics and emits a finish event of true. Dismissal logs a cancel, clears the answers and
 * emits false. loadSurvey has to run first, because it sets the lateinit deliveryId that submit
 * and dismiss both read.
 */
package com.brarilio.driverapp.ui.onDash.pickup.survey

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.brarilio.android.core.Outcome
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.AnalyticsEvents
import com.brarilio.driverapp.analytics.OneTimeEvent
import com.brarilio.driverapp.core.models.domain.Dasher
import com.brarilio.driverapp.core.models.domain.SurveyQuestionChoiceData
import com.brarilio.driverapp.core.models.enums.FormFieldType
import com.brarilio.driverapp.delivery.DasherStateManager
import com.brarilio.driverapp.delivery.TaskManager
import com.brarilio.driverapp.models.domain.Delivery
import com.brarilio.driverapp.ui.common.survey.item.SurveyItem
import com.brarilio.driverapp.util.ResourceProvider
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.subscribeBy

class DxWaitSurveyViewModelDelegate(
    private val taskManager: TaskManager,
    private val dasherStateManager: DasherStateManager,
    private val resourceProvider: ResourceProvider,
    private val mainScheduler: Scheduler
) {

    private val surveyItems: MutableLiveData<List<SurveyItem>> = MutableLiveData()
    /**
     * Carries both validation errors and, after a successful submit, the success message, so
     * observers get either kind of text here.
     */
    private val errorMessage: MutableLiveData<String> = MutableLiveData()
    private val loading: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Emits true after a successful submit and false after a dismissal, wrapped so it is handled
     * once.
     */
    private val finishEvent: MutableLiveData<OneTimeEvent<Boolean>> = MutableLiveData()

    /**
     * Holds every loadSurvey subscription, while disposable below holds only the latest submit
     * request.
     */
    private val disposables = CompositeDisposable()
    private var disposable: Disposable? = null

    /**
     * Set only by loadSurvey; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var deliveryId: String

    val selectedChoiceIds = HashSet<String>()
    /**
     * Null when the typed text is blank, and "" after resetSelections; the submit check treats
     * both as missing through isNullOrBlank.
     */
    var otherInputText: String? = null
        private set

    fun getFinishEvent(): LiveData<OneTimeEvent<Boolean>> = finishEvent
    fun getSurveyItems(): LiveData<List<SurveyItem>> = surveyItems
    fun getErrorMessage(): LiveData<String> = errorMessage
    fun getLoading(): LiveData<Boolean> = loading

    private fun resetSelections() {
        selectedChoiceIds.clear()
        otherInputText = ""
    }

    /**
     * Cancels an in-flight submit and all load subscriptions; clear rather than dispose leaves the
     * composite usable for later loadSurvey calls.
     */
    fun disposeSubscriptions() {
        disposable?.dispose()
        disposables.clear()
    }

    fun onOtherInputChanged(inputText: String, choiceData: SurveyQuestionChoiceData) {
        // Whitespace-only input such as "  " is stored as null, so a submit with "other" selected
        // then fails the text check.
        this.otherInputText = inputText.takeIf { it.isNotBlank() }
    }

    /**
     * Analytics fires before the reset, and the cancel flag is passed through unchanged.
     */
    fun onSurveyDismissed(isCancelled: Boolean) {
        AnalyticsEvents.waitSurveyCancel(deliveryId, isCancelled)
        resetSelections()
        finishEvent.postValue(OneTimeEvent(false))
    }

    fun onSubmitClicked() {
        // The checks run in order: an empty selection is reported first; for example, {"other"}
        // with otherInputText null passes the first check and fails the second.
        if (selectedChoiceIds.isEmpty()) {
            errorMessage.postValue(resourceProvider.getString(R.string.dx_wait_survey_half_sheet_input_selection_validation_message))
            return
        }

        if (selectedChoiceIds.contains("other") && otherInputText.isNullOrBlank()) {
            errorMessage.postValue(resourceProvider.getString(R.string.dx_wait_survey_half_sheet_input_text_empty_validation_message))
            return
        }

        // Drops any earlier submit still running, so repeated taps cannot post more than one
        // finish event from old requests.
        disposable?.dispose()

        // zip waits for both sources; if either fails, the onError branch runs and no analytics or
        // finish event is sent.
        val fetchDasherDetailsSingle = Single.zip(
            taskManager.getDeliveryOnce(deliveryId),
            dasherStateManager.getDasherState(),
            DeliveryDasherZipper
        )

        // Loading is set true on subscribe and false on both success and error. Only success posts
        // the success text and a finish event of true; error logs through FetchErrorHandler and
        // posts the generic retry message.
        disposable = fetchDasherDetailsSingle
            .observeOn(mainScheduler)
            .doOnSubscribe {
                loading.postValue(true)
            }.subscribeBy(
                onSuccess = { (storeId, dasherId) ->
                    loading.postValue(false)
                    AnalyticsEvents.pickupSurveyInfo(
                        deliveryId,
                        storeId,
                        dasherId,
                        selectedChoiceIds.toList(),
                        otherInputText
                    )
                    errorMessage.postValue(resourceProvider.getString(R.string.dx_wait_survey_half_sheet_submit_success_message))
                    finishEvent.postValue(OneTimeEvent(true))
                },
                onError = { error ->
                    FetchErrorHandler(error)
                    loading.postValue(false)
                    errorMessage.postValue(resourceProvider.getString(R.string.error_generic_try_again))
                }
            )
    }

    fun onChoiceToggled(isSelected: Boolean, choiceData: SurveyQuestionChoiceData) {
        if (isSelected) {
            // Set semantics mean selecting the same id twice keeps one entry, and removing an
            // absent id does nothing.
            selectedChoiceIds.add(choiceData.choiceId)
        } else {
            selectedChoiceIds.remove(choiceData.choiceId)
        }
    }

    /**
     * Logs an impression on every call and stores deliveryId before subscribing, so the id is set
     * even if the load fails.
     */
    fun loadSurvey(deliveryId: String) {
        AnalyticsEvents.waitSurveyHalfSheetImpression(deliveryId)
        this.deliveryId = deliveryId

        val loadObservable = taskManager.getDeliveryItemsList(deliveryId)
            .observeOn(mainScheduler)
            .doOnSubscribe {
                loading.postValue(true)
            }.subscribe { outcome ->
                loading.postValue(false)
                val dxWaitSurveyChoices = outcome.value
                // A null outcome value and an empty list are both treated as a failure: the
                // generic error is posted and surveyItems is left unchanged.
                if (dxWaitSurveyChoices.isNullOrEmpty()) {
                    errorMessage.postValue(resourceProvider.getString(R.string.error_generic_try_again))
                } else {
                    surveyItems.postValue(dxWaitSurveyChoices.map {
                        // The when covers every FormFieldType value; UNDEFINED is logged as an
                        // error and still shown as a checkbox, so one unknown type does not drop
                        // the choice.
                        when (it.questionChoiceType) {
                            FormFieldType.CHECKBOX -> {
                                SurveyItem.CheckBoxItem(it)
                            }
                            FormFieldType.TEXT -> {
                                SurveyItem.InputTextItem(it)
                            }
                            FormFieldType.UNDEFINED -> {
                                val err = IllegalStateException("Unknown question choice type, type: ${it.questionChoiceType}")
                                Logger.logError(err)
                                SurveyItem.CheckBoxItem(it)
                            }
                        }
                    }
                    )
                }
            }

        // Each call adds another subscription without disposing earlier ones; all of them are
        // cleared only by disposeSubscriptions.
        disposables.add(loadObservable)
    }

    /**
     * Used only in the submit error path; it only logs and does not touch LiveData.
     */
    private object FetchErrorHandler : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            Logger.logException(error, "DxWaitSurveyViewModelDelegate - error fetching dasher details")
        }
    }

    // Pairs the delivery's store id with the dasher id; falls back to an empty store id.
    private object DeliveryDasherZipper :
        BiFunction<Outcome<Delivery>, Dasher, Pair<String, String>> {
        override fun apply(deliveryRes: Outcome<Delivery>, dasher: Dasher): Pair<String, String> {

            val delivery = deliveryRes.value

            if (delivery != null) {
                return delivery.restaurantId to dasher.id
            }

            val err = IllegalStateException("DxWaitSurveyViewModelDelegate - missing store Id")
            Logger.logError(err)

            // A missing delivery does not fail the zip, so the submit still succeeds and the
            // analytics event gets "" as the store id.
            return "" to dasher.id
        }
    }
}
