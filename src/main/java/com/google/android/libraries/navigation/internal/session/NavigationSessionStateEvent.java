/*
 * Immutable value class behind NavigationSessionState.create, holding a non-null mode and a
 * started flag with value-based toString, equals and hashCode. equals accepts any
 * NavigationSessionState and compares through its accessors, and hashCode mixes the same two
 * values, so equal objects hash alike.
 */
package com.google.android.libraries.navigation.internal.session;

import com.google.android.libraries.navigation.internal.routes.NavigationMode;

final class NavigationSessionStateEvent extends NavigationSessionState {
    private final NavigationMode mode;
    private final boolean started;

    NavigationSessionStateEvent(NavigationMode mode, boolean started) {
        // Rejecting null here lets equals and hashCode call methods on mode without their own null
        // checks.
        if (mode == null) {
            throw new NullPointerException("Null mode");
        }
        this.mode = mode;
        this.started = started;
    }

    @Override // com.google.android.libraries.navigation.internal.session.NavigationSessionState
    public final NavigationMode mode() {
        return this.mode;
    }

    @Override // com.google.android.libraries.navigation.internal.session.NavigationSessionState
    public final boolean isStarted() {
        return this.started;
    }

    public final String toString() {
        String valueOf = String.valueOf(this.mode);
        boolean z = this.started;
        // Capacity 49 covers the fixed text: 33 characters before the mode, plus 16 after it for
        // ", started=", "false" and "}".
        StringBuilder sb = new StringBuilder(String.valueOf(valueOf).length() + 49);
        sb.append("NavigationSessionStateEvent{mode=");
        sb.append(valueOf);
        sb.append(", started=");
        sb.append(z);
        sb.append("}");
        return sb.toString();
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof NavigationSessionState) {
            NavigationSessionState q = (NavigationSessionState) obj;
            if (this.mode.equals(q.mode())) {
                if (this.started == q.isStarted()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The ternary yields 1231 when started and 1237 otherwise, matching Boolean.hashCode,
        // because ^ binds tighter than ?:.
        return ((this.mode.hashCode() ^ 1000003) * 1000003) ^ (true ^ this.started ? 1237 : 1231);
    }
}
