/*
 * Unchecked exception that wraps a required cause behind a fixed upload-failure message.
 */
package com.brarilio.driverapp.delivery.errors

class StripeUploadException(cause: Throwable) : RuntimeException("Post File to Stripe failed!", cause)
