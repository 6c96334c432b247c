package com.brarilio.driverapp.core.models.domain

class DeliveryContact(
        val descriptor: String,
        val maskingCode: String,
        val textable: Boolean,
        val callable: Boolean
) {

    /**
     * Two contacts that differ only in textable or callable compare unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeliveryContact) return false

        return descriptor == other.descriptor &&
                maskingCode == other.maskingCode &&
                textable == other.textable &&
                callable == other.callable
    }

    override fun hashCode(): Int {
        var result = descriptor.hashCode()
        result = 31 * result + maskingCode.hashCode()
        result = 31 * result + (if (textable) 1 else 0)
        result = 31 * result + (if (callable) 1 else 0)
        return result
    }

    /**
     * maskingCode is printed verbatim, so logging this object logs that value.
     */
    override fun toString(): String = "DeliveryContact(descriptor=$descriptor, maskingCode=$maskingCode, " +
            "isTextable=$textable, isCallable=$callable)"
}
