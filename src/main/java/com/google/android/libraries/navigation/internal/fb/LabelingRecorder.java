/*
 * Captures the labels seen at each stage of one labeling run and keeps finished runs in a bounded
 * history. The call order is start, then any number of recordLabels or recordLabel calls, then
 * stop. start creates a fresh LabelingRecord, the record calls fill it pass by pass, and stop
 * stamps the time. When asked, stop also archives the record if isWorthKeeping accepts it. After
 * stop the current record is null, so recordLabels calls are ignored until the next start.
 */
package com.google.android.libraries.navigation.internal.fb;

import com.google.android.libraries.navigation.internal.zv.EvictingQueue;
import com.google.android.libraries.navigation.internal.zx.Logger;

import java.util.ArrayList;
import java.util.List;

public class LabelingRecorder {
    private static final Logger LOG = Logger.forClassName("com/google/android/libraries/navigation/internal/fb/c");
    private LabelingRecord current;
    /**
     * Created with capacity 100, so the history is bounded at 100 records.
     */
    private final EvictingQueue<LabelingRecord> archived = EvictingQueue.create(100);
    /**
     * Counts every archive call, so it can exceed the number of records the queue still holds.
     */
    private int recordCount = 0;

    private void archive(LabelingRecord labelingRecord) {
        this.archived.add(labelingRecord);
        this.recordCount++;
        for (PassLabels passLabels : labelingRecord.passes) {
            passLabels.getDescription();
            for (Label label : passLabels.labels) {
            }
        }
        String timestamp = labelingRecord.timestamp;
    }

    public final void start() {
        LabelingRecord labelingRecord = new LabelingRecord();
        this.current = labelingRecord;
        labelingRecord.clear();
    }

    /**
     * The given list is stored without a copy. If the pass already exists, its labels are appended
     * to the earlier list instead.
     */
    public final void recordLabels(LabelingPass labelingPass, List<Label> labels) {
        LabelingRecord labelingRecord = this.current;
        if (labelingRecord != null) {
            labelingRecord.addPass(new PassLabels(labelingPass, labels));
        }
    }

    /**
     * Unlike recordLabels, this reads current without a null check, so it must only be called
     * between start and stop.
     */
    public final void recordLabel(LabelingPass labelingPass, Label label) {
        PassLabels findPass = this.current.findPass(labelingPass);
        if (findPass != null) {
            findPass.addLabel(label);
            return;
        }
        // A new mutable list is needed here so that later recordLabel calls for this pass can
        // append to it.
        ArrayList<Label> labels = new ArrayList<>();
        labels.add(label);
        recordLabels(labelingPass, labels);
    }

    /**
     * The timestamp is updated even when the record is not archived.
     */
    public final void stop(boolean shouldArchive) {
        if (this.current != null) {
            this.current.updateTimestamp();
            if (shouldArchive && isWorthKeeping(this.current)) {
                archive(this.current);
            }
        }
        this.current = null;
    }

    // A record is dropped only when both impressed-label passes exist and are empty.
    private static boolean isWorthKeeping(LabelingRecord labelingRecord) {
        PassLabels findPass = labelingRecord.findPass(LabelingPass.LABELING_PASS_FULLY_IMPRESSED_LABELS);
        PassLabels findPass2 = labelingRecord.findPass(LabelingPass.LABELING_PASS_PARTIALLY_IMPRESSED_LABELS);
        // For example, with both passes present, an empty fully-impressed list and 2
        // partially-impressed labels, the record is kept. If the partially-impressed list is also
        // empty, it is dropped. If either pass is missing, the record is kept.
        if (findPass != null && findPass2 != null && findPass.labels.isEmpty()) {
            return !findPass2.labels.isEmpty();
        }
        return true;
    }
}
