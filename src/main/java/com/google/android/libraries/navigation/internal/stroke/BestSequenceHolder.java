package com.google.android.libraries.navigation.internal.stroke;

/** Convenience class to keep the best sequence and its cost. */
final class BestSequenceHolder {
    /**
     * A cost of Integer.MAX_VALUE is never kept, and bestSequence then stays all zeros.
     */
    public int bestCost = Integer.MAX_VALUE;
    public final int[] bestSequence;

    /**
     * Constructor for holder of sequence.
     *
     * @param length length of sequence.
     */
    BestSequenceHolder(int length) {
        bestSequence = new int[length];
    }

    /**
     * Keeps the given sequence and its cost if the cost is lower than the best cost so far.
     *
     * @param sequence the candidate sequence.
     * @param cost cost of the sequence.
     */
    final void updateIfBetter(int[] sequence, int cost) {
        // The comparison is strict, so on a tie the earlier sequence stays. The candidate is
        // copied, so the caller may reuse its array. A candidate longer than bestSequence throws.
        if (cost < bestCost) {
            bestCost = cost;
            System.arraycopy(sequence, 0, bestSequence, 0, sequence.length);
        }
    }
}
