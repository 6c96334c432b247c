/*
 * Keeps the most recent values up to a fixed capacity, in insertion order with the oldest at index
 * 0, and computes mean and variance over the values currently held. Callers read and reset the
 * public size directly; setting it to 0 empties the buffer without clearing the array.
 */
package com.google.android.libraries.navigation.internal.orientation;

/** A utility class for tracking and computing statistics over a recent history of values. */
public final class FloatRingBuffer {
  private final int capacity;
  public int size = 0;
  private final float[] values;

  public FloatRingBuffer(int capacity) {
    this.capacity = capacity;
    size = 0;
    values = new float[this.capacity];
  }

  private double mean() {
    if (size == 0) {
      return 0.0;
    }
    double sum = 0;
    for (int i = 0; i < size; i++) {
      sum += values[i];
    }
    return sum / size;
  }

  /**
   * Population variance, dividing by size rather than size minus one: values 1 and 3 give mean 2
   * and variance 1. An empty buffer returns 0 instead of dividing by zero.
   */
  public double variance() {
    if (size == 0) {
      return 0.0;
    }
    double mean = mean();
    double sumSquaredDiff = 0;
    for (int i = 0; i < size; i++) {
      sumSquaredDiff += (values[i] - mean) * (values[i] - mean);
    }
    return sumSquaredDiff / size;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    for (int i = 0; i < size; i++) {
      builder.append(new StringBuilder(16).append(values[i]).append(" ").toString());
    }
    return builder.toString();
  }

  public void add(float value) {
    // NaN values are dropped, so they never count toward size.
    if (Float.isNaN(value) || capacity == 0) {
      return;
    }
    // Drop the head to accommodate the most recent addition.
    if (size == capacity) {
      // When full, every value shifts one slot left, dropping the oldest. For example, capacity 3
      // holding 1, 2, 3 becomes 2, 3, 4 after adding 4.
      System.arraycopy(values, 1, values, 0, capacity - 1);
      values[size - 1] = value;
    } else {
      values[size++] = value;
    }
  }

  public boolean sameAs(FloatRingBuffer buffer) {
    if (size != buffer.size) {
      return false;
    }
    for (int i = 0; i < size; i++) {
      if (values[i] != buffer.get(i)) {
        return false;
      }
    }
    return true;
  }

  public float get(int index) {
    // Reads beyond size return NaN rather than a leftover value from an earlier, larger fill.
    if (size <= index) {
      return Float.NaN;
    }
    return values[index];
  }
}
