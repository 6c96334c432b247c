/*
 * Holds a signature image's file size, file path and content type together.
 */
package com.brarilio.driverapp.ui.onDash

data class SignatureImageEventInfo(val fileSize: Long, val imageFilePath: String, val imageContentType: String)
