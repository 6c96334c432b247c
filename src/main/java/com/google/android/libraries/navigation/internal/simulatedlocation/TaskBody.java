/*
 * Unit of work that TaskRunner runs once, passing itself as the control for stop checks and
 * pacing.
 */
package com.google.android.libraries.navigation.internal.simulatedlocation;

interface TaskBody {
    void perform(TaskControl control);
}
