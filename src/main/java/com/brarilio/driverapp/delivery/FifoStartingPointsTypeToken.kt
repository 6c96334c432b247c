/*
 * Gives Gson the List<Int> type needed to deserialize starting-point ids.
 */
package com.brarilio.driverapp.delivery

import com.google.gson.reflect.TypeToken

class FifoStartingPointsTypeToken : TypeToken<List<Int>>()
