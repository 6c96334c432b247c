/*
 * Immutable value class behind NavigationStartingState.create, holding one arNavigation flag.
 * equals treats any NavigationStartingState with the same flag as equal, whatever its concrete
 * class.
 */
package com.google.android.libraries.navigation.internal.session;

final class NavigationStartingEvent extends NavigationStartingState {
    private final boolean arNavigation;

    NavigationStartingEvent(boolean arNavigation) {
        this.arNavigation = arNavigation;
    }

    @Override // com.google.android.libraries.navigation.internal.session.NavigationStartingState
    public final boolean isArNavigation() {
        return this.arNavigation;
    }

    public final String toString() {
        boolean z = this.arNavigation;
        // 43 fits the longest result exactly: 37 characters of prefix, five for "false" and one
        // for "}".
        StringBuilder sb = new StringBuilder(43);
        sb.append("NavigationStartingEvent{arNavigation=");
        sb.append(z);
        sb.append("}");
        return sb.toString();
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof NavigationStartingState) {
            NavigationStartingState q = (NavigationStartingState) obj;
            if (this.arNavigation == q.isArNavigation()) {
                return true;
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Worked values: true gives 1231 ^ 1000003 = 1001100, and false gives 1237 ^ 1000003 =
        // 1001110.
        return (!this.arNavigation ? 1237 : 1231) ^ 1000003;
    }
}
