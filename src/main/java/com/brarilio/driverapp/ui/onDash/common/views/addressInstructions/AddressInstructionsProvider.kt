/*
 * Builds the address-instruction UI model for a delivery by first reading three boolean experiment
 * flags, then fetching dropoff instructions and address images only when their flags are on.
 * getAddressInstructions is the entry point; it runs this chain only for the GOING_TO_CX state and
 * otherwise emits an empty model at once. In the chain, the flags and both fetch outcomes are
 * zipped together and mapped into item states, with each icon enum turned into drawable ids by two
 * parallel lookups. Nothing is kept between calls apart from the constructor dependencies.
 */
package com.brarilio.driverapp.ui.onDash.common.views.addressInstructions

import android.content.Context
import com.brarilio.android.core.Outcome
import com.brarilio.driverapp.R
import com.brarilio.driverapp.core.models.domain.DeliveryAddress
import com.brarilio.driverapp.core.models.domain.DropoffAddressImages
import com.brarilio.driverapp.core.models.domain.DropoffAdditionalInstructions
import com.brarilio.driverapp.core.models.domain.DropoffAdditionalInstructions.Instruction.InstructionIcon
import com.brarilio.driverapp.core.models.enums.DeliveryStateType
import com.brarilio.driverapp.delivery.TaskManager
import com.brarilio.driverapp.di.DasherExperimentHelper
import com.brarilio.driverapp.ui.onDash.droppingoff.loaders.DropoffImageLoader
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.functions.Function3
import io.reactivex.rxkotlin.Singles

class AddressInstructionsProvider(
    private val context: Context,
    private val taskManager: TaskManager,
    private val experimentHelper: DasherExperimentHelper,
    private val ioScheduler: Scheduler
) {

    /**
     * Zips the three flag lookups in the order instructions, images, pin adjustment, which is the
     * order ExperimentsZipper.apply receives them in; zip emits once, after all three have
     * emitted.
     */
    private fun loadExperimentsSingle(): Single<ExperimentsData> {
        return Single.zip<Outcome<Boolean>, Outcome<Boolean>, Outcome<Boolean>, ExperimentsData>(
            experimentHelper.getBooleanExperiment("android_dx_dropoff_address_instructions"),
            experimentHelper.getBooleanExperiment("android_dx_dropoff_address_images"),
            experimentHelper.getBooleanExperiment("android_dx_customer_pin_adjustment"),
            ExperimentsZipper
        )
    }

    /**
     * With the flag off no request is made; a successful outcome holding the empty instructions
     * object sends the later zip and map down the same path as a real response.
     */
    private fun fetchDropoffAddressInstructions(
        deliveryId: String,
        isEnabled: Boolean
    ): Single<Outcome<DropoffAdditionalInstructions>> {
        return if (isEnabled) {
            taskManager.getDeliveryOrder(deliveryId)
        } else {
            Single.just(Outcome.success(DropoffAdditionalInstructions.empty))
        }
    }

    /**
     * Same gating as the instructions fetch: with the images flag off, a successful outcome with
     * the empty images object is returned without calling the loader.
     */
    private fun fetchAddressImages(
        deliveryId: String,
        isEnabled: Boolean,
        addressId: String
    ): Single<Outcome<DropoffAddressImages>> {
        return if (isEnabled) {
            DropoffImageLoader.getDropoffAddressImage(context, deliveryId, taskManager, addressId)
        } else {
            Single.just(Outcome.success(DropoffAddressImages.empty))
        }
    }

    /**
     * Experiments load first because their values decide whether each fetch runs; flatMap then
     * zips the flags with both fetch results into a Triple that the map step destructures.
     */
    private fun loadDeliveryAddressInstructions(
        deliveryId: String,
        deliveryAddress: DeliveryAddress
    ): Single<AddressAdditionalInstructionsUiModel> {
        // subscribeOn puts the subscription to the experiment lookups on the IO scheduler; the
        // fetches inside flatMap are subscribed from whichever thread delivers the experiment
        // result.
        return loadExperimentsSingle()
            .subscribeOn(ioScheduler)
            .flatMap { experimentsData: ExperimentsData ->
                Singles.zip( // combine the experiment values with the instruction and image outcomes
                    Single.just(experimentsData),
                    fetchDropoffAddressInstructions(
                        deliveryId,
                        experimentsData.isAdditionalInstructionsTreatment
                    ),
                    fetchAddressImages(
                        deliveryId,
                        experimentsData.isAddressImagesTreatment,
                        deliveryAddress.addressId
                    )
                )
            }.map { (experimentData, dropoffAdditionalInstructionsOutcome, dropoffImagesOutcome) ->

                val additionalInstructions = dropoffAdditionalInstructionsOutcome.value
                // Every use of these two values below goes through safe calls, so an outcome with
                // no value yields empty lists, false flags and an empty short name.
                val dropoffImages = dropoffImagesOutcome.value

                // Empty string when there are no instructions or no name.
                val shortNameOverride = additionalInstructions?.name?.shortname ?: ""

                // will show pin message?
                val doShowPinMessage =
                    deliveryAddress.isLocationOverriden && experimentData.isPinAdjustmentsTreatment

                // map images and instructions into item states
                val doShowAddressImages =
                    dropoffImages?.images?.isNotEmpty() ?: false
                // Example: a response with two instructions gives true here and two
                // InstructionItemStates below; a null instructions list gives false and an empty
                // list.
                val doShowAddressInstructions =
                    additionalInstructions?.instructions?.isNotEmpty() ?: false
                val images = dropoffImages?.images?.map { image ->
                    ImageItemState(image.id, image.thumbnailImageUrl)
                } ?: listOf()
                // Each item gets both the gray and the regular icon id, so either adapter mode can
                // read the one it needs.
                val instructions = additionalInstructions?.instructions?.map { instruction ->
                    InstructionItemState(
                        resolveGrayIconResource(instruction.icon),
                        resolveIconResource(instruction.icon),
                        instruction.text
                    )
                } ?: listOf()

                AddressAdditionalInstructionsUiModel(
                    shortNameOverride = shortNameOverride,
                    doShowPinMessage = doShowPinMessage,
                    doShowAddressImages = doShowAddressImages,
                    images = images,
                    doShowAddressInstructions = doShowAddressInstructions,
                    instructions = instructions
                )
            }
    }

    /**
     * Callers subscribe to the returned Single. Example: a delivery in GOING_TO_MX gets
     * AddressAdditionalInstructionsUiModel() with every flag false and both lists empty, and no
     * experiment or fetch is started.
     */
    fun getAddressInstructions(
        deliveryStateType: DeliveryStateType,
        deliveryId: String,
        deliveryAddress: DeliveryAddress
    ): Single<AddressAdditionalInstructionsUiModel> {
        // Only GOING_TO_CX starts loading; both other branches return the same default model.
        return when (deliveryStateType) {
            // get address data if in appropriate state GoingToCx
            DeliveryStateType.GOING_TO_CX -> {
                loadDeliveryAddressInstructions(deliveryId, deliveryAddress)
            }
            // just return an empty object if in any other state
            DeliveryStateType.GOING_TO_MX -> {
                Single.just(
                    AddressAdditionalInstructionsUiModel()
                )
            }
            // just return an empty object if in any other state
            else -> {
                Single.just(
                    AddressAdditionalInstructionsUiModel()
                )
            }
        }
    }

    /**
     * UNKNOWN and null share the info icon; because this when covers every case without else, a
     * new enum value stops it compiling until it is mapped here.
     */
    private fun resolveIconResource(icon: DropoffAdditionalInstructions.Instruction.InstructionIcon?): Int {
        return when (icon) {
            InstructionIcon.PARKING ->
                R.drawable.ic_parking_line_24
            InstructionIcon.MESSAGE ->
                R.drawable.ic_chat_default_line_24
            InstructionIcon.BUILDING ->
                R.drawable.ic_office_24
            InstructionIcon.UNKNOWN, null ->
                R.drawable.ic_info_circle_line_24
        }
    }

    /**
     * Gray counterpart of resolveIconResource with the same case split; add a new icon to both
     * tables together.
     */
    private fun resolveGrayIconResource(icon: DropoffAdditionalInstructions.Instruction.InstructionIcon?): Int {
        return when (icon) {
            InstructionIcon.PARKING ->
                R.drawable.ic_parking_line_gray_24
            InstructionIcon.MESSAGE ->
                R.drawable.ic_chat_default_line_gray_24
            InstructionIcon.BUILDING ->
                R.drawable.ic_office_gray_24
            InstructionIcon.UNKNOWN, null ->
                R.drawable.ic_info_circle_line_gray_24
        }
    }

    /**
     * value == true treats a false or absent value as off, so an outcome without a value disables
     * that feature. Arguments arrive in zip order but are passed to ExperimentsData as pin
     * adjustment, instructions, images.
     */
    object ExperimentsZipper : Function3<Outcome<Boolean>, Outcome<Boolean>, Outcome<Boolean>, ExperimentsData> {
        override fun apply(addressInstructions: Outcome<Boolean>, addressImages: Outcome<Boolean>, pinAdjustments: Outcome<Boolean>): ExperimentsData {
            return ExperimentsData(
                pinAdjustments.value == true, addressInstructions.value == true, addressImages.value == true
            )
        }
    }
}
