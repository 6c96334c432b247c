/*
 * Walks a milestone list through one iterator and turns each item into the event for its kind.
 * startMilestones creates the iterator and dispatches the first item; each later showNextMilestone
 * dispatches the next item, or posts the completion event when none remain. showNextMilestone must
 * not run before startMilestones, since the iterator is lateinit.
 */
package com.brarilio.driverapp.ui.common.milestone

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarilio.driverapp.analytics.OneTimeEvent

class MilestoneViewModel: ViewModel() {

    private val _referralEvent = MutableLiveData<OneTimeEvent<Any?>>()
    private val _completionEvent = MutableLiveData<OneTimeEvent<Any?>>()

    private val _challengeEvent = MutableLiveData<OneTimeEvent<MilestoneItem.ChallengeCelebrationMilestone>>()
    /**
     * Lives in the view model, so the position in the list survives activity recreation.
     */
    private lateinit var milestoneItemsIterator: Iterator<MilestoneItem>

    val referralEvent: LiveData<OneTimeEvent<Any?>>
        get() = _referralEvent

    val completionEvent: LiveData<OneTimeEvent<Any?>>
        get() = _completionEvent

    val challengeEvent: LiveData<OneTimeEvent<MilestoneItem.ChallengeCelebrationMilestone>>
        get() = _challengeEvent

    private fun dispatchMilestone(item: MilestoneItem) {

        // The when covers both subclasses of the sealed class; the referral event carries null
        // because the object holds no data.
        when (item) {
            is MilestoneItem.ChallengeCelebrationMilestone -> {
                _challengeEvent.postValue(OneTimeEvent(item))
            }
            is MilestoneItem.ReferralCelebrationMilestone -> {
                _referralEvent.postValue(OneTimeEvent(null))
            }
        }
    }

    fun showNextMilestone() {
        // For example with two items, startMilestones shows the first, the first call here shows
        // the second, and the second call posts completion.
        if (milestoneItemsIterator.hasNext()) {
            dispatchMilestone(milestoneItemsIterator.next())
        } else
            _completionEvent.postValue(OneTimeEvent(null))
    }

    fun startMilestones(milestoneItemList: ArrayList<MilestoneItem>) {
        // Only the first call starts the list: the activity calls again on each start and after
        // recreation, which must not show a milestone twice. The list must be non-empty, or
        // next() throws NoSuchElementException.
        if (::milestoneItemsIterator.isInitialized) return
        milestoneItemsIterator = milestoneItemList.iterator()
         dispatchMilestone(milestoneItemsIterator.next())
    }
}
