package com.brarilio.driverapp.appstart.exceptions

/**
 * Exception thrown for a permission issues
 */
class PermissionsException(val errorType: PermissionsErrorType) : IllegalStateException(errorType.message)
