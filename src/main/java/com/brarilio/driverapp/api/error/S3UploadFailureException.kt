package com.brarilio.driverapp.api.error

/**
 * S3SDK occurred a failure
 */
class S3UploadFailureException : RuntimeException("S3 upload failed")
