/*
 * Holds one labeling run as a list of per-pass label groups, plus a text timestamp. It keeps at
 * most one entry per LabelingPass, because addPass merges into an existing entry found by
 * findPass. The record is Serializable along with its PassLabels.
 */
package com.google.android.libraries.navigation.internal.fb;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class LabelingRecord implements Serializable {
    /**
     * Formats as hours, minutes, seconds and milliseconds, for example "14:03:07:250".
     */
    private static final DateTimeFormatter TIME_FORMAT = DateTimeFormat.forPattern("HH:mm:ss:SSS");
    public final List<PassLabels> passes = new ArrayList<>();
    /**
     * Stays "N/A" until updateTimestamp is called, which LabelingRecorder.stop does.
     */
    public String timestamp = "N/A";

    public final void clear() {
        this.passes.clear();
    }

    /**
     * DateTime.now() reads the clock in the default time zone, so the text is local wall-clock
     * time with no date.
     */
    public final void updateTimestamp() {
        DateTime now = DateTime.now();
        this.timestamp = TIME_FORMAT.print(now);
    }

    // Merges the labels into an existing entry for the same pass, if there is one.
    public final void addPass(PassLabels passLabels) {
        PassLabels findPass = findPass(passLabels.pass);
        if (findPass != null) {
            findPass.addLabels(passLabels.labels);
        } else {
            this.passes.add(passLabels);
        }
    }

    /**
     * Linear scan in insertion order; returns null when the pass was never recorded.
     */
    public final PassLabels findPass(LabelingPass labelingPass) {
        for (PassLabels passLabels : this.passes) {
            if (passLabels.pass == labelingPass) {
                return passLabels;
            }
        }
        return null;
    }
}
