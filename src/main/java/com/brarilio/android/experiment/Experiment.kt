/*
 * Holds one named experiment value with its analytics key and two private flags. Equality, hashing
 * and the text form are written out by hand and cover all five constructor values.
 */
package com.brarilio.android.experiment

class Experiment(
    val name: String,
    val analyticsKey: String,
    val value: Any,
    private val isDefault: Boolean,
    private val isExpired: Boolean
) {

    /**
     * Shorthand for a default entry: isDefault is true and isExpired is false, so the result is
     * always active.
     */
    constructor(name: String, analyticsKey: String = "", value: Any) : this(
        name, analyticsKey, value,
        true, false
    )

    /**
     * Computed once at construction; for example, the primary constructor with false, false gives
     * false, and any true flag gives true.
     */
    val isActive: Boolean = isDefault || isExpired

    /**
     * value is compared with its own equals, so an Int 1 and a Double 1.0 make two experiments
     * unequal.
     */
    override fun equals(other: Any?): Boolean {
        return this === other || (
                other is Experiment
                        && name == other.name
                        && analyticsKey == other.analyticsKey
                        && value == other.value
                        && isDefault == other.isDefault
                        && isExpired == other.isExpired
                )
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + analyticsKey.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + (if (isDefault) 1 else 0)
        result = 31 * result + (if (isExpired) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "Experiment(name=$name, analyticsKey=$analyticsKey, value=$value, isDefault=$isDefault, isExpired=$isExpired)"
    }
}
