package com.brarilio.driverapp.deeplink

/** Told when a [SpeechPlayer] starts reading and when it has finished or was stopped. */
interface SpeechListener {
    fun onStart()

    fun onFinished()
}
