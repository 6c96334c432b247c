/*
 * Drives a one-question survey screen and reports every result to the UI through LiveData, with
 * one-shot results wrapped in Event. initSurveyData must run first, because every other public
 * method reads the lateinit surveyData. loadSurvey then fetches the delivery and the survey
 * together and builds a SurveyUIModel from the survey's first question, plus an address block for
 * the incorrect-address types. toggleChoice and updateTextInput fill selectedChoices, and
 * submitSurvey validates them, sends them, and posts either the chat-support event or success.
 * submitSurvey reads surveyId, which only a successful loadSurvey assigns, so a load must finish
 * before a submit.
 */
package com.brarilio.driverapp.ui.common.survey

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarilio.android.core.Event
import com.brarilio.android.core.Outcome
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.AnalyticsEvents
import com.brarilio.driverapp.application.SpanFormatter
import com.brarilio.driverapp.core.requests.bodies.SurveyAnswer
import com.brarilio.driverapp.core.models.domain.DeliveryAddress
import com.brarilio.driverapp.core.models.domain.Survey
import com.brarilio.driverapp.core.models.domain.Survey.SurveyQuestionChoice
import com.brarilio.driverapp.core.models.domain.SurveyQuestionChoiceData
import com.brarilio.driverapp.core.models.enums.AddressFeedbackType
import com.brarilio.driverapp.core.models.enums.FormFieldType
import com.brarilio.driverapp.delivery.LocationTracker
import com.brarilio.driverapp.delivery.SurveyService
import com.brarilio.driverapp.delivery.TaskManager
import com.brarilio.driverapp.models.domain.Delivery
import com.brarilio.driverapp.models.domain.deliverystate.DeliveryLabels
import com.brarilio.driverapp.ui.common.survey.item.SurveyItem
import com.brarilio.driverapp.ui.common.survey.model.LocationAddressUIModel
import com.brarilio.driverapp.ui.common.survey.model.SurveyUIModel
import com.brarilio.driverapp.util.AddressUtils
import com.brarilio.driverapp.util.ResourceProvider
import com.brarilio.driverapp.injection.session.ErrorMessageProvider
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.subscribeBy

/**
 * ViewModel for surveys, with address info for the incorrect MX/CX address types: business logic, models:
 * [SurveyUIModel], [LocationAddressUIModel] and events (questionnaire answer).
 */
class SurveyViewModel(
    private val surveyManager: SurveyService,
    private val taskManager: TaskManager,
    private val locationTracker: LocationTracker,
    private val resourceProvider: ResourceProvider,
    private val retrofitErrorHelper: ErrorMessageProvider,
    private val mainScheduler: Scheduler
) : ViewModel() {

    /**
     * Load subscriptions go here and are cleared in onCleared; the submit subscription is kept
     * apart so that a new submit can dispose the one still in flight.
     */
    private val disposables = CompositeDisposable()
    private var submitDisposable: Disposable? = null

    private val errorMessageData = MutableLiveData<String>()
    val errorMessage: LiveData<String> = errorMessageData

    private val submitSuccessData = MutableLiveData<Event<Unit?>>()
    val submitSuccessLiveData: LiveData<Event<Unit?>>
        get() = submitSuccessData

    private val surveyIdData = MutableLiveData<Event<String>>()
    val surveyIdLiveData: LiveData<Event<String>>
        get() = surveyIdData

    private val surveyTitleData = MutableLiveData<Event<String>>()
    val surveyTitleLiveData: LiveData<Event<String>>
        get() = surveyTitleData

    private val surveyContentData = MutableLiveData<SurveyUIModel>()
    val surveyContentLiveData: LiveData<SurveyUIModel>
        get() = surveyContentData

    private val finishData = MutableLiveData<Event<Unit?>>()
    val finish: LiveData<Event<Unit?>> = finishData

    private val loadingData = MutableLiveData<Boolean>()
    val loadingLiveData: LiveData<Boolean> = loadingData

    /**
     * Keyed by choice id, with one entry per checked choice; typed text is stored on the entry
     * itself, so text for an unchecked choice has nowhere to go.
     */
    private val selectedChoices = mutableMapOf<String, SurveyAnswer.QuestionSelection>()

    /**
     * Assigned only inside loadSurvey's subscriber; reading it before a load delivers both results
     * throws UninitializedPropertyAccessException.
     */
    lateinit var surveyId: String

    /**
     * Set only by initSurveyData; after a null argument it stays unset and later reads throw.
     */
    lateinit var surveyData: SurveyActivityData

    /**
     * Keeps the non-blank parts in the order name, short name, address line, apt/suite label; for
     * example, an empty name with two address lines yields two joined lines.
     */
    private fun buildAddressText(address: DeliveryAddress, name: String): CharSequence {
        val addressLine1 = AddressUtils.getShortName(address)
        val addressLine2 = AddressUtils.getAddressLine(address)
        val aptSuit = AddressUtils.getAptSuiteLabel(address, resourceProvider)

        val list = mutableListOf<String>()
        if (name.isNotBlank())
            list.add(name)
        if (addressLine1.isNotBlank())
            list.add(addressLine1)
        if (addressLine2.isNotBlank())
            list.add(addressLine2)
        if (!aptSuit.isNullOrBlank())
            list.add(aptSuit)

        return SpanFormatter.joinLines(list)
    }

    /**
     * Maps each choice to one item in the same order, copying the question id into each item so
     * toggleChoice can later build the selection from the item's data alone.
     */
    private fun buildChoices(questionId: String, choiceList: List<SurveyQuestionChoice>): List<SurveyItem> {
        val items = mutableListOf<SurveyItem>()
        choiceList.forEach { choice ->
            when (choice.inputType) {
                FormFieldType.CHECKBOX -> {
                    items.add(
                        SurveyItem.CheckBoxItem(
                            SurveyQuestionChoiceData(
                                questionId,
                                choice.id,
                                choice.displayText,
                                choice.inputType
                            )
                        )
                    )
                }
                FormFieldType.TEXT -> {
                    items.add(
                        SurveyItem.InputTextItem(
                            SurveyQuestionChoiceData(
                                questionId,
                                choice.id,
                                choice.displayText,
                                choice.inputType
                            )
                        )
                    )
                }
                FormFieldType.UNDEFINED -> {
                    // Unknown choice types are logged and shown as check boxes
                    Logger.logError(IllegalStateException("Unknown question choice type, type: ${choice.inputType}"))
                    items.add(
                        SurveyItem.CheckBoxItem(
                            SurveyQuestionChoiceData(
                                questionId,
                                choice.id,
                                choice.displayText,
                                choice.inputType
                            )
                        )
                    )
                }
            }
        }

        return items
    }

    /**
     * Filters the enum down to the two incorrect-address values and checks membership, so the
     * result is true only for INCORRECT_MX_ADDRESS or INCORRECT_CX_ADDRESS.
     */
    private fun hasIncorrectAddressType(): Boolean {
        val incorrectAddressType = AddressFeedbackType.values()
            .filter { type ->
                type == AddressFeedbackType.INCORRECT_MX_ADDRESS ||
                        type == AddressFeedbackType.INCORRECT_CX_ADDRESS
            }
        return incorrectAddressType.any { type ->
            type == surveyData.surveyType
        }
    }

    private fun postSurveyId() {
        surveyTitleData.postValue(Event(surveyData.deliveryId))
    }

    private fun postGenericError() {

        errorMessageData.postValue(
            resourceProvider.getString(R.string.error_generic_try_again)
        )
    }

    /**
     * Passes both Outcomes through unchanged, leaving the subscriber to check each one's value.
     */
    private object DeliveryAndSurveyZipper : BiFunction<Outcome<Delivery>, Outcome<Survey>, Pair<Outcome<Delivery>, Outcome<Survey>>> {
        override fun apply(
            delivery: Outcome<Delivery>,
            survey: Outcome<Survey>
        ): Pair<Outcome<Delivery>, Outcome<Survey>> {
            return Pair(delivery, survey)
        }
    }

    /**
     * When the check above passes, only the MX and CX types reach the branch, so the else path is
     * the CX case: MX shows the pickup address under the location name, CX shows the delivery
     * address with no name.
     */
    fun buildIncorrectAddressInfo(delivery: Delivery): LocationAddressUIModel {
        if (!hasIncorrectAddressType())
            return LocationAddressUIModel(doShowLocationAddress = false)

        val titleRes: String
        val addressData: CharSequence
        if (surveyData.surveyType == AddressFeedbackType.INCORRECT_MX_ADDRESS) {
            val locationName = DeliveryLabels.getLocationName(delivery)
            titleRes = resourceProvider.getString(R.string.incorrect_address_store_address_title)
            addressData = buildAddressText(delivery.pickupAddress, locationName.orEmpty())
        } else {
            titleRes = resourceProvider.getString(R.string.incorrect_address_cx_address_title)
            addressData = buildAddressText(delivery.deliveryAddress, "")
        }

        return LocationAddressUIModel(
            doShowLocationAddress = true,
            locationAddressTitle = titleRes,
            address = addressData
        )
    }

    /**
     * Only records analytics with isCancelled false; no LiveData is posted.
     */
    fun saveDraft() {
        AnalyticsEvents.surveyCancel(surveyData.deliveryId, surveyData.surveyType, false)
    }

    /**
     * Posts to the submit-success stream, so the screen takes the same path as after a successful
     * submit without sending any answer.
     */
    fun cancelSurvey() {
        AnalyticsEvents.surveyChatSupportDoneClick(surveyData.deliveryId, surveyData.surveyType)
        submitSuccessData.postValue(Event(null))
    }

    /**
     * Uses the finish stream rather than submit success, so the UI can tell skipping apart from
     * completing.
     */
    fun skipSurvey() {
        AnalyticsEvents.surveyChatSupportClick(surveyData.deliveryId, surveyData.surveyType)
        finishData.postValue(Event(null))
    }

    /**
     * On null it logs, shows the generic error and returns without posting the survey id, which
     * leaves surveyData unset.
     */
    fun initSurveyData(surveyActivityData: SurveyActivityData?) {
        if (surveyActivityData == null) {
            Logger.logError(IllegalStateException("SurveyViewModel - SurveyActivityData cannot be null"))
            postGenericError()
            return
        }
        this.surveyData = surveyActivityData
        postSurveyId()
    }

    fun saveSurvey(isCancelled: Boolean) {
        AnalyticsEvents.surveyCancel(surveyData.deliveryId, surveyData.surveyType, isCancelled)

        submitSuccessData.postValue(Event(null))
    }

    fun updateTextInput(inputText: String, data: SurveyQuestionChoiceData) {
        // Does nothing when the choice is not currently selected, because of the safe call.
        selectedChoices[data.choiceId]?.input = inputText
    }

    fun toggleChoice(selected: Boolean, data: SurveyQuestionChoiceData) {
        // Selecting again replaces the entry for that choice id with a fresh selection, dropping
        // any text typed into the old one.
        if (selected) {
            selectedChoices[data.choiceId] =
                SurveyAnswer.QuestionSelection(data.questionId, data.choiceId, data.questionChoiceType)
        } else {
            selectedChoices.remove(data.choiceId)
        }
    }

    /**
     * Checks run in order: first that at least one choice is selected, then that the first
     * selected TEXT choice has non-blank input. Each failure posts its own message and sends
     * nothing.
     */
    fun submitSurvey() {

        if (selectedChoices.isEmpty()) {
            errorMessageData.postValue(
                resourceProvider.getString(R.string.dx_wait_survey_half_sheet_input_selection_validation_message)
            )
            return
        }

        // Only the first TEXT selection found is checked; firstOrNull returns null when no TEXT
        // choice is selected, so the check is skipped.
        selectedChoices.values.firstOrNull { choice ->
            choice.choiceType == FormFieldType.TEXT
        }?.let { choice ->
            if (choice.input.isNullOrBlank()) {
                errorMessageData.postValue(
                    resourceProvider.getString(R.string.error_generic_missing_input_text)
                )
                return
            }
        }

        // Without a last known location, both coordinates fall back to 0.0.
        val location = locationTracker.getLastLocationModel()
        val answer = SurveyAnswer(
            surveyId,
            surveyData.deliveryId,
            SurveyAnswer.Location(location?.lat ?: 0.0, location?.lng ?: 0.0),
            selectedChoices.values.toList()
        )

        AnalyticsEvents.surveySubmit(surveyData.deliveryId, surveyData.surveyType)

        // Disposing the previous request first means a double tap cannot deliver two completions.
        submitDisposable?.dispose()
        // The loading flag goes true on subscribe and false in doFinally, so it is cleared after
        // both error and completion.
        submitDisposable = surveyManager.submitSurvey(answer)
            .observeOn(mainScheduler)
            .doOnSubscribe { loadingData.postValue(true) }
            .doFinally { loadingData.postValue(false) }
            .subscribeBy(
                onError = {
                    errorMessageData.postValue(retrofitErrorHelper.getErrorMessage(it))
                },
                onComplete = {
                    Logger.info(
                        "SurveyViewModel",
                        "Survey with type - ${surveyData.surveyType} submitted successfully"
                    )
                    if (surveyData.showChatSupport) {
                        // With chat support enabled, the delivery id is posted instead of success,
                        // so the UI moves to chat rather than closing.
                        surveyIdData.postValue(Event(surveyData.deliveryId))
                    } else {
                        submitSuccessData.postValue(Event(null))
                    }
                }
            )
    }

    fun loadSurvey() {
        AnalyticsEvents.surveyImpression(surveyData.deliveryId, surveyData.surveyType)

        // zip emits only after both the delivery and the survey requests succeed, pairing them
        // through DeliveryAndSurveyZipper.
        val disposable = Single.zip(
            taskManager.getDeliveryOnce(surveyData.deliveryId),
            surveyManager.getSurvey(surveyData.surveyType),
            DeliveryAndSurveyZipper
        )
            .observeOn(mainScheduler)
            .doOnSubscribe { loadingData.postValue(true) }
            .subscribe { result ->
                loadingData.postValue(false)
                val delivery = result.first.value
                val survey = result.second.value

                // If either Outcome has no value, the generic error is shown and no model is
                // posted.
                if (delivery == null || survey == null) {
                    postGenericError()
                    return@subscribe
                }

                // surveyId is assigned before the questions check, so it stays set even when this
                // survey is then rejected for having no questions.
                surveyId = survey.surveyId
                val address = buildIncorrectAddressInfo(delivery)
                if (survey.questions.isEmpty()) {
                    postGenericError()
                    return@subscribe
                }
                // Only the first question of the survey is shown
                val firstQuestion = survey.questions.first()

                val choices = buildChoices(firstQuestion.questionId, firstQuestion.questionChoices)
                // An empty choice list counts as a load failure, since a question with nothing to
                // select could never pass submitSurvey's first check.
                if (choices.isEmpty()) {
                    postGenericError()
                    return@subscribe
                }

                val model = SurveyUIModel(
                    surveyQuestion = firstQuestion.title,
                    locationAddress = address,
                    questionChoices = choices,
                    surveyTitle = survey.surveyTitle
                )

                surveyContentData.postValue(model)
            }

        disposables.add(disposable)
    }

    /**
     * Disposes the load and submit subscriptions when the ViewModel is cleared, so their callbacks
     * no longer post to LiveData.
     */
    override fun onCleared() {
        disposables.clear()
        submitDisposable?.dispose()
    }
}
