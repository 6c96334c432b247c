/*
 * Maps a Dx wait survey response into a list of question choices through
 * ChecklistMapper.mapOptions and wraps it as a success; exceptions thrown while mapping are not
 * caught here.
 */
package com.brarilio.driverapp.delivery2

import com.brarilio.android.core.Outcome
import com.brarilio.driverapp.core.models.domain.SurveyQuestionChoiceData
import com.brarilio.driverapp.core.models.network.response.DxWaitSurveyResponse
import com.brarilio.driverapp.mapper.ChecklistMapper
import io.reactivex.functions.Function

object SurveyQuestionsMapper : Function<DxWaitSurveyResponse, Outcome<List<SurveyQuestionChoiceData>>> {
    override fun apply(response: DxWaitSurveyResponse) =
        Outcome.success(ChecklistMapper.mapOptions(response))
}
