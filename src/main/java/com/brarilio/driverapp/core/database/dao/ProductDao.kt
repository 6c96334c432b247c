package com.brarilio.driverapp.core.database.dao

import com.brarilio.driverapp.core.database.entities.OrderItemGroupEntity

abstract class ProductDao {

    abstract fun insertProducts(products: List<OrderItemGroupEntity>)

    abstract fun getProducts(id: String): List<OrderItemGroupEntity>

    /**
     * The count uses the same id key as getProducts.
     */
    abstract fun countProducts(id: String): Int
}
