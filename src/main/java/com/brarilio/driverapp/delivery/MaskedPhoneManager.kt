package com.brarilio.driverapp.delivery

import com.brarilio.android.core.Outcome
import com.brarilio.driverapp.core.database.entities.MaskedContactEntity
import com.brarilio.driverapp.core.models.domain.MaskedContactNumber
import com.brarilio.driverapp.mapper.TaskDetailMapper
import com.brarilio.driverapp.delivery2.MaskedNumberRepository
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class MaskedPhoneManager(private val maskedPhoneRepo: MaskedNumberRepository) {

    /**
     * A success with a null entity becomes an error carrying result.error, so callers only see
     * success when there is an entity to map.
     */
    private fun mapRepositoryResultToDomainResult(result: Outcome<MaskedContactEntity>): Outcome<MaskedContactNumber> {
        val value = result.value
        return if (result.isSuccess && value != null) {
            Outcome.success(TaskDetailMapper.toDomain(value))
        } else {
            Outcome.error(result.error)
        }
    }

    /**
     * A failed stored lookup falls back to fetchAndCacheMaskedNumber. A successful one is
     * passed on as is, even if its value is null, and mapping then turns that into an error.
     */
    fun getMaskedPhone(deliveryId: String): Single<Outcome<MaskedContactNumber>> =
        maskedPhoneRepo.getMaskedNumber(deliveryId)
            .flatMap {
                if (it.isSuccess) {
                    Single.just(it)
                } else {
                    maskedPhoneRepo.fetchAndCacheMaskedNumber(deliveryId)
                }
            }
            .subscribeOn(Schedulers.io())
            .map(::mapRepositoryResultToDomainResult)

    /**
     * Gets the masked phone number without any fallback fetch.
     */
    fun getMaskedPhoneDirect(deliveryId: String): Single<Outcome<MaskedContactNumber>> =
        maskedPhoneRepo.getMaskedNumber(deliveryId)
            .subscribeOn(Schedulers.io())
            .map(::mapRepositoryResultToDomainResult)

    /**
     * Reads only from the database by delivery and masking code, with no network fallback.
     */
    fun unmaskPhone(deliveryId: String, maskingCode: String): Single<Outcome<MaskedContactNumber>> =
        maskedPhoneRepo.getMaskedNumberFromDatabase(deliveryId, maskingCode)
            .subscribeOn(Schedulers.io())
            .map(::mapRepositoryResultToDomainResult)
}
