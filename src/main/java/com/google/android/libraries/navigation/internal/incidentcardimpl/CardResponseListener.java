/*
 * Applies the answer to the incident detail fetch to the card that started it, writing the card's
 * public fields directly. Success and failure both go through handleResponse, which picks error,
 * cleared or populated content, sets the card state, and then invalidates the card's binding.
 */
package com.google.android.libraries.navigation.internal.incidentcardimpl;

import android.text.TextUtils;

import com.google.android.libraries.navigation.internal.binding2.SharedTasks;
import com.google.android.libraries.navigation.internal.binding2.ViewBinder2;
import com.google.android.libraries.navigation.internal.common.CommonDrawables;
import com.google.android.libraries.navigation.internal.drawables2.ResourceRef;
import com.google.android.libraries.navigation.internal.incidentcard.CardState;
import com.google.android.libraries.navigation.internal.incidents2.Incident;
import com.google.android.libraries.navigation.internal.rpc.RequestKey;
import com.google.android.libraries.navigation.internal.rpc.ResponseData;
import com.google.android.libraries.navigation.internal.rpc.ResultCallback;
import com.google.android.libraries.navigation.internal.status.RequestStatus;
import com.google.android.libraries.navigation.internal.routing2.IncidentProto;
import com.google.android.libraries.navigation.internal.wazeres.WazeStringResources;

final class CardResponseListener implements ResultCallback {
    private final IncidentCardImpl card;

    private final void handleResponse(IncidentProto.Response response, RequestStatus.ErrorCode errorCode) {
        // With the feature condition off, the answer is dropped and the card keeps its current
        // state and text.
        if (!this.card.featureFlags.isEnabled()) {
            return;
        }
        // Every failure lands here because onFailure passes a null response; a success with a null
        // body lands here too.
        if (response == null || errorCode != null) {
            IncidentCardImpl failedCard = this.card;
            failedCard.headline = failedCard.context.getString(WazeStringResources.unableToLoadData);
            this.card.icon = ResourceRef.getDrawable(CommonDrawables.errorIcon);
            this.card.state = CardState.STATE_ERROR;
        } else if (response.items.isEmpty()) {
            IncidentCardImpl clearedCard = this.card;
            clearedCard.headline = clearedCard.context.getString(WazeStringResources.trafficIncidentClearedUp);
            this.card.state = CardState.STATE_SHOWN;
        } else {
            // Only the first item is used; any further items are ignored.
            IncidentProto.Item item = response.items.get(0);
            Incident fromIncidentProto = Incident.fromIncidentProto(item);
            this.card.updateFromIncident(fromIncidentProto);
            if (this.card.listener != null) {
                this.card.listener.execute();
            }
            // Location is set as a pair, so hasLocation sees both values or neither from this
            // path.
            if (!TextUtils.isEmpty(item.locationName) && !TextUtils.isEmpty(item.locationAddress)) {
                IncidentCardImpl locatedCard = this.card;
                locatedCard.locationName = item.locationName;
                locatedCard.locationAddress = item.locationAddress;
            }
            this.card.state = CardState.STATE_SHOWN;
        }
        IncidentCardImpl updatedCard = this.card;
        SharedTasks sharedTasks = updatedCard.sharedTasks;
        // Invalidation comes last so the view re-reads every field after the state is final.
        ViewBinder2.invalidate(updatedCard);
    }

    @Override // com.google.android.libraries.navigation.internal.rpc.ResultCallback
    public final void onSuccess(RequestKey requestKey, Object obj) {
        handleResponse((IncidentProto.Response) obj, null);
    }

    @Override // com.google.android.libraries.navigation.internal.rpc.ResultCallback
    public final void onFailure(RequestKey requestKey, ResponseData responseData) {
        handleResponse(null, responseData.error);
    }

    CardResponseListener(IncidentCardImpl incidentCardImpl) {
        this.card = incidentCardImpl;
    }
}
