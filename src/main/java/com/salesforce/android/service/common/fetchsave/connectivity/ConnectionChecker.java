package com.salesforce.android.service.common.fetchsave.connectivity;

/**
 * Implementations decide what counts as connected for fetch and save work.
 */
public interface ConnectionChecker {

    /**
     * @return {@code true} if connected, {@code false} otherwise.
     */
    boolean isConnected();

}
