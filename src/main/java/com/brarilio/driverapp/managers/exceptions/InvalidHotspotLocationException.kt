/*
 * Extends NullPointerException, so catch blocks for NullPointerException also catch it; it has no
 * message.
 */
package com.brarilio.driverapp.managers.exceptions

class InvalidHotspotLocationException : NullPointerException()
