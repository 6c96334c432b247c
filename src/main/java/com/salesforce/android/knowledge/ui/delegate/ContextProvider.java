/*
 * Supplies an Android Context to code that holds only this interface.
 */
package com.salesforce.android.knowledge.ui.delegate;

import android.content.Context;

public interface ContextProvider {
    Context getContext();
}
