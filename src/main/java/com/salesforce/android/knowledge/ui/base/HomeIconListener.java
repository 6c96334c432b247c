package com.salesforce.android.knowledge.ui.base;

/**
 * Signal to the toolbar whether to use a 'back' arrow, or use the home icon.
 */
public interface HomeIconListener {

    /**
     * @param isHomeIcon {@code true} to set the 'home' icon, or {@code false} for the 'back' arrow.
     */
    void setHomeIcon(boolean isHomeIcon);
}
