package com.google.android.libraries.navigation.internal.timeutil;

/**
 * Thread-local holder of the date format used for timestamps.
 */
final class DateFormatHolder extends ThreadLocal
{
	/**
	 * Returns the initial value for this thread-local variable. This is the
	 * value that will be returned to the calling thread the first time they
	 * access the value with the {@link #get} method.
	 */
	@Override
	protected final Object initialValue()
	{
		return TimestampUtils.newFormat();
	}
}
