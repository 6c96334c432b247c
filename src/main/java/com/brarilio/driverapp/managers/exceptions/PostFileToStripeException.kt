/*
 * Unchecked exception that requires a cause and uses fixed message text.
 */
package com.brarilio.driverapp.managers.exceptions

class PostFileToStripeException(cause: Throwable) : RuntimeException("Post File to Stripe failed!", cause)
