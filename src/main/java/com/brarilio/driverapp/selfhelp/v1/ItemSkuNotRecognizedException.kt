/*
 * Unchecked exception with a fixed message about an unrecognized SKU.
 */
package com.brarilio.driverapp.selfhelp.v1

class ItemSkuNotRecognizedException : RuntimeException("The item SKU is not recognized.")
