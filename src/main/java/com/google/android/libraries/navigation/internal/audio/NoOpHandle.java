/*
 * Empty Utterance handle returned for requests the controller declines.
 */
package com.google.android.libraries.navigation.internal.audio;

import com.google.android.libraries.navigation.internal.uw.Utterance;

final class NoOpHandle implements Utterance {
}
