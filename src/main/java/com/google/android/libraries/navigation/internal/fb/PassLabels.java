/*
 * Pairs one LabelingPass with the list of labels recorded for it, and adds labels to that list in
 * place.
 */
package com.google.android.libraries.navigation.internal.fb;

import java.io.Serializable;
import java.util.List;

public final class PassLabels implements Serializable {
    public final List<Label> labels;
    public final LabelingPass pass;

    /**
     * Keeps the caller's list itself, so addLabel and addLabels change that list, and it must be
     * mutable.
     */
    public PassLabels(LabelingPass pass, List<Label> labels) {
        this.pass = pass;
        this.labels = labels;
    }

    public final void addLabel(Label label) {
        this.labels.add(label);
    }

    public final void addLabels(List<Label> labels) {
        this.labels.addAll(labels);
    }

    public final String getDescription() {
        return this.pass.description;
    }
}
