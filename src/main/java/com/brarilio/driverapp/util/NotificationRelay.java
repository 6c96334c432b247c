/*
 * Turns notification bundles into events on four RxJava streams: delivery assignment, shift
 * extension, check-in and tips. Bundles enter through enqueueNotification or enqueueBundle and
 * pass to the inherited handleMessage. While the handler is paused, that method queues a copy of
 * each message, since shouldQueue always returns true; otherwise it calls processMessage. They end
 * in dispatchNotification, which reads the push type and the optional data bundle and emits on the
 * matching subject.
 */
package com.brarilio.driverapp.util;

import android.os.Bundle;
import android.os.Message;

import com.brarilio.android.logging.Logger;
import com.brarilio.driverapp.engagement.appinfo.extras.NotificationExtras;
import com.brarilio.driverapp.banner.PushMessageType;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class NotificationRelay extends SerialMessageHandler {
    /**
     * Publish subjects keep no history, so only subscribers present when an event is dispatched
     * receive it.
     */
    private final PublishSubject<String> deliveryAssignRelay = PublishSubject.create();
    private final PublishSubject<String> shiftExtendRelay = PublishSubject.create();
    private final PublishSubject<String> checkInRelay = PublishSubject.create();
    private final PublishSubject<String> tipsRelay = PublishSubject.create();

    @Override
    protected void processMessage(Message msg) {
        dispatchNotification(msg.getData());
    }

    /**
     * When a content id is given, it goes into a nested data bundle under content_id; a null id
     * leaves the data entry out entirely.
     */
    public Bundle buildExtras(PushMessageType type, String contentId) {
        Bundle data = null;
        if (contentId != null) {
            data = new Bundle();
            data.putString("content_id", contentId);
        }

        Bundle extras = new Bundle();
        NotificationExtras.NotificationTypeKey.NOTIFICATION_TYPE.putValue(extras, type);
        if (data != null) {
            NotificationExtras.dataKey.putValue(extras, data);
        }
        return extras;
    }

    public Observable<String> deliveryAssignStream() {
        return this.deliveryAssignRelay;
    }

    public Observable<String> checkInStream() {
        return this.checkInRelay;
    }

    public Observable<String> shiftExtendStream() {
        return this.shiftExtendRelay;
    }

    public Observable<String> tipsStream() {
        // Only this stream is wrapped with serialize(), which delivers calls to its subscribers
        // one at a time.
        return this.tipsRelay.serialize();
    }

    public void dispatchNotification(Bundle extras) {
        PushMessageType type = NotificationExtras.notificationTypeKey.getValue(extras);
        Bundle data = NotificationExtras.dataKey.getValue(extras);

        // A bundle whose type reads as null is dropped without logging.
        if (type == null) {
            return;
        }

        try {
            switch (type) {
                case TYPE_DELIVERY_ASSIGN_INAPP_RELAY:
                    if (data != null) {
                        String assignmentId = data.getString("content_id");
                        this.deliveryAssignRelay.onNext(assignmentId);
                    }
                    break;
                case TYPE_SHIFT_REQUEST_EXTEND:
                    // Shift extension carries no id, so an empty string is emitted as a bare
                    // signal.
                    this.shiftExtendRelay.onNext("");
                    break;
                case TYPE_PREASSIGN_CHECKIN:
                    if (data != null) {
                        String assignmentId = data.getString("content_id");
                        this.checkInRelay.onNext(assignmentId);
                    }
                    break;
                case TYPE_POST_TIPS:
                    String assignmentId = extras.getString("content_id");
                    this.tipsRelay.onNext(assignmentId);
                    break;
                // These types only leave a breadcrumb and emit nothing; any type not listed is
                // ignored.
                case TYPE_COLD_CHAIN:
                case TYPE_PICKUP_READY:
                case TYPE_SHIFT_UPDATE:
                case TYPE_PUSH_REMINDER:
                case TYPE_DELIVERY_ASSIGN:
                case TYPE_DELIVERY_UPDATE:
                case TYPE_IMMOBILE_DASHER:
                case TYPE_SHIFT_CLOSE_OUT:
                case TYPE_DELIVERY_REASSIGN:
                case TYPE_PREASSIGN_AVAILABLE:
                case TYPE_PROACTIVE_INCENTIVES_UPDATE:
                    Logger.getBreadcrumbs().log("Unexpected type: " + type);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            // Exceptions thrown while dispatching, including those from subscribers, are logged
            // and swallowed.
            Logger.logError(e);
        }
    }

    @Override
    protected boolean shouldQueue(Message message) {
        return true;
    }

    public void enqueueBundle(Bundle extras) {
        // When not paused, the message is handled at once on the calling thread; when paused, a
        // copy is queued and later sent through this Handler's looper.
        Message msg = new Message();
        msg.setData(extras);
        handleMessage(msg);
    }

    public void enqueueNotification(PushMessageType type, String contentId) {
        enqueueBundle(buildExtras(type, contentId));
    }
}
