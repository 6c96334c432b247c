/*
 * Lists the labeling pass stages, each with a short display description that
 * PassLabels.getDescription returns. LabelingRecorder uses these values as keys for labels
 * captured at each stage. It also checks the two impressed-label stages to decide whether a
 * finished record is kept. The constants run in the same order as the stages they are named after:
 * bounds filtering, deduping, collision resolving, bucket restrictions, and then the final placed
 * and impressed sets.
 */
package com.google.android.libraries.navigation.internal.fb;

public enum LabelingPass {
    LABELING_PASS_INITIAL_LABELS("Initial labels in the pass.", "All labels before any filtering/processing is applied."),
    LABELING_PASS_AFTER_BOUNDS_FILTER("After screen bounds filter.", "Set of labels after dropping labels not inside viewport bounds."),
    LABELING_PASS_AFTER_LABEL_DEDUPING_AND_RANK_INHERITANCE("After deduping and rank inheritance.", "Promoted places inherit rank from organic and personal. This will change the ordering of the labels in the labeler pass which is mainly affected by Collision resolver."),
    LABELING_PASS_BEFORE_COLLISION_RESOLVER("Before collision resolver.", "Set of labels before entering collision resolver."),
    LABELING_PASS_AFTER_COLLISION_RESOLVER("After collision resolver.", "Set of labels after collision resolver is applied. This results in some pins getting dropped because of collision with higher rank labels."),
    LABELING_PASS_BUCKET_RESTRICTIONS_PASSED_AND_PLACED("Bucket restrictions passed.", "Set of labels that have met the bucket restrictions per viewport and hence chosento be placed by the labeler."),
    LABELING_PASS_BUCKET_RESTRICTIONS_FAILED("Bucket restrictions failed.", "Set of labels that have met the bucket restrictions per viewport and hence chosennot to be placed by the labeler."),
    LABELING_PASS_TRUMPED_LABELS("Trumped labels.", "Set of labels that are not placed by the end of labeler pass because there is some other label with higher rank colliding with it. Currently only promoted places are saved as trumped labels."),
    LABELING_PASS_FULLY_IMPRESSED_LABELS("Fully impressed labels.", "Set of labels with both primary and secondary placed inside the map visible rect at the end of the labeling pass."),
    LABELING_PASS_PARTIALLY_IMPRESSED_LABELS("Partially impressed labels.", "Set of labels with only primary placed inside the map visible rect at the end of the labeling pass."),
    LABELING_PASS_REPRESSED_LABELS("Repressed Labels.", "Set of labels that are placed but not rendered(counterfactuals).");
    
    public final String description;

    /**
     * Takes a description and a longer details text, but only the description is stored in a
     * field. Callers can read the description directly or through PassLabels.
     */
    LabelingPass(String description, String details) {
        // Public and final, so it is the text a recorder shows for each pass.
        this.description = description;
    }
}
