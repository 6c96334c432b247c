package com.brarilio.driverapp.api.error

/**
 * Uploading photo to Stripe failed
 */
class StripeUploadPhotoFailureException(message: String) : RuntimeException(message)
