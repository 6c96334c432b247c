/*
 * Keeps an in-memory view of deliveries loaded through DeliveryApiService and implements
 * ItemRepository over it. Two maps form the shared state: itemsById holds the last
 * available-delivery load and is replaced on each getAvailableDeliveries, while itemsByGroup holds
 * lists keyed by dash id or by the shift returned from an assignment. assignDelivery moves a
 * delivery from the first map into the second, and unassignDelivery removes it from the second.
 * getDelivery reads both maps synchronously, so it finds only what earlier calls have cached.
 */
package com.brarilio.driverapp.delivery;

import androidx.core.util.Pair;

import com.brarilio.android.core.OutcomeStatus;
import com.brarilio.driverapp.api.DeliveryApiService;
import com.brarilio.driverapp.core.models.domain.Vehicle;
import com.brarilio.driverapp.core.models.network.response.DeliveryAssignResponse;
import com.brarilio.driverapp.core.models.network.response.DeliveryResponse;
import com.brarilio.driverapp.core.models.network.response.PackageDetailsResponse;
import com.brarilio.driverapp.mapper.DeliveryMapper2;
import com.brarilio.driverapp.delivery2.VehicleRepository;
import com.brarilio.driverapp.models.domain.Delivery;
import com.brarilio.driverapp.models.domain.deliverystate.DeliveryLabels;
import com.brarilio.driverapp.util.DasherCurrencyUtils;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.rxkotlin.Singles;

import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CartRepository implements ItemRepository {
   private final DeliveryApiService api;
   /**
    * Keys are dash ids from getDashDeliveries or shifts from assignDelivery; unassignDelivery
    * edits these lists in place.
    */
   private Map<String, List<Delivery>> itemsByGroup = new HashMap<>();
   private Map<String, Delivery> itemsById = new HashMap<>();
   private final DasherStateManager localSource;
   private final DashManager syncManager;
   private final VehicleRepository schedulerProvider;

   public CartRepository(DeliveryApiService api, DasherStateManager localSource, DashManager syncManager, VehicleRepository schedulerProvider) {
      this.api = api;
      this.localSource = localSource;
      this.syncManager = syncManager;
      this.schedulerProvider = schedulerProvider;
   }

   private Single<DeliveryAssignResponse> createItem(String deliveryId, String dasherId, String vehicleType) {
      return this.api.assignDelivery(deliveryId, dasherId, vehicleType);
   }

   private Single<List<DeliveryResponse>> fetchItems(String vehicleType) {
      return this.api.getEarlyAssignDeliveries(vehicleType).subscribeOn(Schedulers.io());
   }

   /**
    * Runs the vehicle and dasher-state reads together on the io scheduler before fetching, because
    * the request needs the vehicle type and the mapping needs the currency code.
    */
   private Single<List<Delivery>> loadAllItems() {
      return Singles.INSTANCE.zip(this.schedulerProvider.getPreferredVehicle(), this.localSource.getDasherStateOrError())
         .subscribeOn(Schedulers.io())
         .flatMap(pair -> {
            Vehicle vehicle = pair.getFirst().getValue();
            String currencyCode = DasherCurrencyUtils.getCurrencyCode(pair.getSecond().getValue());
            String vehicleType;
            // A missing vehicle or vehicle type id sends a null vehicle type instead of failing
            // the load.
            if (vehicle != null && vehicle.getVehicleTypeId() != null) {
               vehicleType = vehicle.getVehicleTypeId().toString();
            } else {
               vehicleType = null;
            }

            return this.fetchItems(vehicleType).flatMap(responses -> {
               // Keyed by id, so a repeated id keeps the last response: responses A, B, A give two
               // deliveries, and the returned list follows HashMap order, not server order.
               Map<String, Delivery> deliveriesById = new HashMap<>();
               Iterator<DeliveryResponse> iterator = responses.iterator();

               while (iterator.hasNext()) {
                  Delivery delivery = DeliveryMapper2.fromResponse(iterator.next(), currencyCode);
                  deliveriesById.put(delivery.getId(), delivery);
               }

               // Set only after the fetch succeeds, so a failed load keeps the previous cache.
               this.itemsById = deliveriesById;
               return Single.just(new ArrayList<>(deliveriesById.values()));
            });
         });
   }

   /**
    * Keeps the server's order and caches nothing; getDashDeliveries decides what to store.
    */
   private Single<List<Delivery>> loadItemsByKey(String dashId) {
      return Singles.INSTANCE.zip(this.api.getDashDeliveries(dashId), this.localSource.getDasherStateOrError()).flatMap(pair -> {
         String currencyCode = DasherCurrencyUtils.getCurrencyCode(pair.getSecond().getValue());
         return Observable.fromIterable(pair.getFirst()).map(response -> DeliveryMapper2.fromResponse(response, currencyCode)).toList();
      });
   }

   private Single<PackageDetailsResponse> fetchItem(String deliveryId, String reason) {
      return this.api.unassignDelivery(deliveryId, reason, true);
   }

   @Override
   public Single<OutcomeStatus> unassignDelivery(String deliveryId, String reason) {
      // Any error from the server call or from the loop becomes OutcomeStatus.failure, so the
      // Single emits a status instead of failing.
      return this.fetchItem(deliveryId, reason).map(response -> {
         // Removes the id from every cached group and calls refreshShiftsOnline once per removed
         // entry; an id found in no group triggers no refresh, and itemsById is not touched.
         for (List<Delivery> deliveries : this.itemsByGroup.values()) {
            Iterator<Delivery> iterator = deliveries.iterator();

            while (iterator.hasNext()) {
               if (deliveryId.equals(iterator.next().getId())) {
                  iterator.remove();
                  this.syncManager.refreshShiftsOnline();
               }
            }
         }

         return OutcomeStatus.success();
      }).onErrorReturn(OutcomeStatus::failure);
   }

   @Override
   public Completable assignDelivery(String deliveryId) {
      return Single.zip(this.localSource.getDasherState(), this.schedulerProvider.getPreferredVehicle(), Pair::new)
         .flatMap(pair -> {
            String dasherId = pair.first.getId();
            Vehicle vehicle = pair.second.getValue();
            String vehicleType;
            if (vehicle != null && vehicle.getVehicleTypeId() != null) {
               vehicleType = vehicle.getVehicleTypeId().toString();
            } else {
               vehicleType = null;
            }

            return this.createItem(deliveryId, dasherId, vehicleType);
         })
         .flatMapCompletable(response -> {
            // Refreshes on every successful assign, whether or not the delivery was cached here.
            this.syncManager.refreshShiftsOnline();
            String shift = response.getShift();
            // Moves the delivery into the returned shift's group: with itemsById {A} and
            // itemsByGroup {S:[B]}, assigning A for shift S leaves itemsById empty and S:[B, A'],
            // where A' carries the shift and assigned time. If A was not cached, S's list is put
            // back unchanged.
            Delivery delivery = this.itemsById.remove(deliveryId);
            List<Delivery> deliveries = this.itemsByGroup.remove(response.getShift());
            if (delivery != null) {
               Delivery assignedDelivery = DeliveryLabels.INSTANCE.withDate(delivery, shift, response.getDasherAssignedTime());
               if (deliveries == null) {
                  deliveries = new ArrayList<>();
               }

               deliveries.add(assignedDelivery);
            }

            if (deliveries != null) {
               this.itemsByGroup.put(shift, deliveries);
            }
            return Completable.complete();
         });
   }

   @Override
   public Single<List<Delivery>> getAvailableDeliveries() {
      return this.loadAllItems();
   }

   @Override
   public Single<List<Delivery>> getDashDeliveries(String dashId) {
      return this.loadItemsByKey(dashId).flatMap(deliveries -> {
         // An empty result drops the dash's group rather than storing an empty list, and the
         // caller gets a new list from toList, so editing it leaves the cache alone.
         if (deliveries.isEmpty()) {
            this.itemsByGroup.remove(dashId);
         } else {
            this.itemsByGroup.put(dashId, deliveries);
         }

         return Observable.fromIterable(deliveries).toList();
      });
   }

   @Override
   public Maybe<Delivery> getDelivery(String deliveryId) {
      Delivery delivery;
      // A hit here wins; a key mapped to null gives empty without searching the groups.
      if (this.itemsById.containsKey(deliveryId)) {
         delivery = this.itemsById.get(deliveryId);
         return delivery == null ? Maybe.empty() : Maybe.just(delivery);
      } else {
         // Otherwise scans the groups in map order and returns the first delivery with a matching
         // id, or empty when none matches.
         Iterator<List<Delivery>> groups = this.itemsByGroup.values().iterator();

         do {
            if (!groups.hasNext()) {
               return Maybe.empty();
            }

            Iterator<Delivery> deliveries = groups.next().iterator();

            while (deliveries.hasNext()) {
               delivery = deliveries.next();
               if (deliveryId.equals(delivery.getId())) {
                  return Maybe.just(delivery);
               }
            }
         } while (true);
      }
   }
}
