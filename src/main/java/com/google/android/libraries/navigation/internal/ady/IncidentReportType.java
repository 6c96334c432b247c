/*
 * Maps report-type constants to fixed numbers and back. Each constant stores its number, a()
 * exposes it for the bb interface, and forNumber turns a number into its constant or null.
 * valueVerifier hands out the IncidentReportTypeVerifier.INSTANCE object.
 */
package com.google.android.libraries.navigation.internal.ady;

import com.google.android.libraries.navigation.internal.core.bb;
import com.google.android.libraries.navigation.internal.core.bd;

/**
 * Enum describing the different types of user reports for incidents.
 */
public enum IncidentReportType implements bb {
    UNKNOWN_USER_INCIDENT_REPORT_TYPE(0),
    INCIDENT_CREATE(1),
    INCIDENT_MODIFY(2),
    INCIDENT_TAKEDOWN(3),
    INCIDENT_UNSURE(4),
    INCIDENT_CONFIRM(5);

    /**
     * Fixed per constant; here each number equals the constant's position, 0 through 5.
     */
    public final int number;

    IncidentReportType(int number) {
        this.number = number;
    }

    public static bd valueVerifier() {
        return IncidentReportTypeVerifier.INSTANCE;
    }

    @Override
    public final int a() {
        return this.number;
    }

    @Override
    public final String toString() {
        // Yields for example
        // <com.google.android.libraries.navigation.internal.ady.IncidentReportType@1b6d3586
        // number=5 name=INCIDENT_CONFIRM>, where the hex part is the identity hash and differs
        // between runs.
        return "<" + IncidentReportType.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.number + " name=" + name() + '>';
    }

    public static IncidentReportType forNumber(int value) {
        // Checks 0 to 5 in turn. forNumber(3) gets past the first three checks and returns
        // INCIDENT_TAKEDOWN, while 6 or any negative value falls through to null.
        if (value != 0) {
            if (value != 1) {
                if (value != 2) {
                    if (value != 3) {
                        if (value != 4) {
                            if (value != 5) {
                                return null;
                            }
                            return INCIDENT_CONFIRM;
                        }
                        return INCIDENT_UNSURE;
                    }
                    return INCIDENT_TAKEDOWN;
                }
                return INCIDENT_MODIFY;
            }
            return INCIDENT_CREATE;
        }
        return UNKNOWN_USER_INCIDENT_REPORT_TYPE;
    }
}
