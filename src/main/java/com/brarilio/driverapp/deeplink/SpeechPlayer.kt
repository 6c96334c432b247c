package com.brarilio.driverapp.deeplink

import android.content.Context
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener

/**
 * Reads instructions aloud through the platform's text to speech. Text asked for before the engine
 * is ready is read once it is.
 */
class SpeechPlayer(context: Context) {

    /** Told when reading starts and ends; the view showing the play button registers itself. */
    var listener: SpeechListener? = null

    private var ready = false
    private val pending = mutableListOf<Pair<String, String>>()
    private val textToSpeech: TextToSpeech = TextToSpeech(context) { status ->
        ready = status == TextToSpeech.SUCCESS
        if (ready) {
            pending.forEach { (text, id) -> speak(text, id, TextToSpeech.QUEUE_ADD) }
        }
        pending.clear()
    }

    init {
        textToSpeech.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
            override fun onStart(utteranceId: String?) {
                listener?.onStart()
            }

            override fun onDone(utteranceId: String?) {
                if (!textToSpeech.isSpeaking) listener?.onFinished()
            }

            @Deprecated("Deprecated in Java")
            override fun onError(utteranceId: String?) {
                listener?.onFinished()
            }

            override fun onStop(utteranceId: String?, interrupted: Boolean) {
                listener?.onFinished()
            }
        })
    }

    private fun speak(text: String, id: String, queueMode: Int) {
        if (ready) {
            textToSpeech.speak(text, queueMode, null, id)
        } else {
            pending.add(text to id)
        }
    }

    /** Stops a reading in progress; otherwise reads the text. */
    fun speakOrStop(text: String, utteranceId: String?) {
        if (textToSpeech.isSpeaking) {
            textToSpeech.stop()
        } else {
            speak(text, utteranceId ?: text.hashCode().toString(), TextToSpeech.QUEUE_FLUSH)
        }
    }

    /** Reads each text in turn. */
    fun speakAll(texts: List<String>) {
        texts.forEachIndexed { index, text -> speak(text, index.toString(), TextToSpeech.QUEUE_ADD) }
    }

    fun shutdown() {
        textToSpeech.stop()
        textToSpeech.shutdown()
    }
}
