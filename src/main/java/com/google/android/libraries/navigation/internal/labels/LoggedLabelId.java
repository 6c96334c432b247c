/*
 * Holds a single int id. equals matches any LoggedLabel that reports the same
 * idInsideLabelSnapshot, not only this class. hashCode depends on the id alone.
 */
package com.google.android.libraries.navigation.internal.labels;

final class LoggedLabelId extends LoggedLabel {
    private final int idInsideLabelSnapshot;

    LoggedLabelId(int idInsideLabelSnapshot) {
        this.idInsideLabelSnapshot = idInsideLabelSnapshot;
    }

    @Override
    public final int idInsideLabelSnapshot() {
        return this.idInsideLabelSnapshot;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof LoggedLabel) {
            LoggedLabel other = (LoggedLabel) obj;
            if (this.idInsideLabelSnapshot == other.idInsideLabelSnapshot()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: id 0 hashes to 1000003; XOR with a constant is one-to-one, so distinct ids give
        // distinct hashes.
        return this.idInsideLabelSnapshot ^ 1000003;
    }

    @Override
    public final String toString() {
        int id = this.idInsideLabelSnapshot;
        StringBuilder sb = new StringBuilder(46);
        sb.append("LoggedLabel{idInsideLabelSnapshot=");
        sb.append(id);
        sb.append("}");
        return sb.toString();
    }
}
