/*
 * Runtime exception with a fixed message and no cause or further details.
 */
package com.brarilio.driverapp.api.errors

class S3UploadException : RuntimeException("S3 upload failed")
