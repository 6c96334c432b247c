/*
 * Groups one challenge entity with a list of location entities and a list of rule entities; both
 * lists start empty.
 */
package com.brarilio.driverapp.core.database.aggregate

import com.brarilio.driverapp.core.database.entities.ChallengeEntity
import com.brarilio.driverapp.core.database.entities.ChallengeLocationEntity
import com.brarilio.driverapp.core.database.entities.ChallengeRuleEntity

class ChallengeAggregate {
    /**
     * Must be assigned before it is read, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var dasherChallenge: ChallengeEntity

    /**
     * Despite its name, this list holds ChallengeLocationEntity rows, while rewards holds
     * ChallengeRuleEntity rows.
     */
    var challenges: List<ChallengeLocationEntity> = listOf()

    var rewards: List<ChallengeRuleEntity> = listOf()
}
