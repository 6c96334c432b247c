package com.brarilio.android.core

/**
 * Description of the network environments to interact with the backend services.
 */
enum class NetworkEnvironment(val domainName: String) {
    /**
     * Persisted by name; renaming a constant makes saved choices revert to PRODUCTION.
     */
    STAGING("staging.example"),
    PRODUCTION("production.example");
}
