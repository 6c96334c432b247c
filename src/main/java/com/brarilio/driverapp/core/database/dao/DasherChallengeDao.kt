package com.brarilio.driverapp.core.database.dao

import com.brarilio.driverapp.core.database.aggregate.ChallengeAggregate
import com.brarilio.driverapp.core.database.entities.ChallengeEntity
import com.brarilio.driverapp.core.database.entities.ChallengeLocationEntity
import com.brarilio.driverapp.core.database.entities.ChallengeRuleEntity

abstract class DasherChallengeDao {

    /**
     * Challenge ids here are Int, not the String ids used by most other daos. Completed challenges
     * are left out.
     */
    abstract fun getChallengeAggregates(challengeIds: List<Int>): List<ChallengeAggregate>

    abstract fun deleteAllChallengeRules()

    abstract fun deleteAllChallengeLocations()

    abstract fun insertChallengeLocations(locations: List<ChallengeLocationEntity>)

    abstract fun insertChallenges(challenges: List<ChallengeEntity>)

    abstract fun insertChallengeRules(rules: List<ChallengeRuleEntity>)

    abstract fun getChallenge(challengeId: Int): ChallengeAggregate?

    abstract fun getChallengeAggregatesByIds(ids: List<Int>): List<ChallengeAggregate>

    /**
     * Both the location id and the location type are required.
     */
    abstract fun getChallengeIds(id: Int, type: Int): List<Int>

    /**
     * Counts the challenges not completed yet.
     */
    abstract fun getChallengeCount(): Int

    abstract fun deleteChallenge(id: Int): Int

    abstract fun deleteAllChallenges()
}
