package com.brarilio.driverapp.util;

/**
 * A value sent through LiveData that is to be acted on once: a navigation, a dialog, a request.
 * LiveData hands its last value again to a new observer (after a rotation, for one), so observers
 * take it with getContentIfNotHandled or consumeHandledState, which mark it handled.
 */
public class LiveEvent<T> {
    private final T content;
    private boolean handled;

    public LiveEvent(T content) {
        this.content = content;
    }

    /** The value, whether handled or not; once read, the event counts as handled. */
    public T getContent() {
        handled = true;
        return content;
    }

    public T peekContent() {
        return content;
    }

    public boolean isHandled() {
        return handled;
    }

    public boolean getHasBeenHandled() {
        return handled;
    }

    /** The value the first time, null afterwards. */
    public T getContentIfNotHandled() {
        if (handled) {
            return null;
        }
        handled = true;
        return content;
    }

    /** Whether the event had been handled before this call; it is handled after it. */
    public boolean consumeHandledState() {
        boolean wasHandled = handled;
        handled = true;
        return wasHandled;
    }
}
