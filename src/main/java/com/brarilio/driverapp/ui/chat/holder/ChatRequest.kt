/*
 * Closed set of outcomes the chat holder hands to the screen: open live chat, call or text a
 * masked number, or show an error message.
 */
package com.brarilio.driverapp.ui.chat.holder

sealed class ChatRequest {
    class EmptyRequest : ChatRequest()
    data class CallRequest(val maskedPhoneNumber: String) : ChatRequest() {
        override fun toString() = "Call(maskedPhoneNumber=$maskedPhoneNumber)"
    }
    data class TextRequest(val maskedPhoneNumber: String) : ChatRequest() {
        override fun toString() = "Text(maskedPhoneNumber=$maskedPhoneNumber)"
    }
    data class ErrorRequest(val errorMessage: String) : ChatRequest() {
        override fun toString() = "ShowError(errorMessage=$errorMessage)"
    }
}
