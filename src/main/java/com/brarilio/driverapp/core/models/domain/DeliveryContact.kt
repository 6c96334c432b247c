/*
 * Immutable contact entry with flags for text and call support; equality, hash and text form all
 * use its four properties.
 */
package com.brarilio.driverapp.core.models.domain

class DeliveryContact(
        val descriptor: String,
        val maskingCode: String,
        val isTextable: Boolean,
        val isCallable: Boolean
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeliveryContact) return false

        return descriptor == other.descriptor &&
                maskingCode == other.maskingCode &&
                isTextable == other.isTextable &&
                isCallable == other.isCallable
    }

    override fun hashCode(): Int {
        var result = descriptor.hashCode()
        result = 31 * result + maskingCode.hashCode()
        // Each flag adds 1 or 0 at its own step. A textable-only contact hashes to 961h+31 and a
        // callable-only one to 961h+1, where h is the running hash before this line, so the two
        // differ.
        result = 31 * result + (if (isTextable) 1 else 0)
        result = 31 * result + (if (isCallable) 1 else 0)
        return result
    }

    override fun toString(): String = "DeliveryContact(descriptor=$descriptor, maskingCode=$maskingCode, " +
            "isTextable=$isTextable, isCallable=$isCallable)"
}
