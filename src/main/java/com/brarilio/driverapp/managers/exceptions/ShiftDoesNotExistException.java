package com.brarilio.driverapp.managers.exceptions;

/**
 * Thrown when a shift is requested that does not exist
 */
public class ShiftDoesNotExistException extends RuntimeException {
}
