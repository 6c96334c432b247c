/*
 * Declares an abstract insert, a nullable lookup by id and an update for ShopStateEntity rows,
 * with every body left to subclasses.
 */
package com.brarilio.driverapp.core.database.dao

import com.brarilio.driverapp.core.database.entities.ShopStateEntity

abstract class ShopDeliverStateDao {

    abstract fun insertCustomer(customer: ShopStateEntity): Long

    abstract fun getCustomer(id: String): ShopStateEntity?

    abstract fun updateCustomer(customer: ShopStateEntity): Int
}
