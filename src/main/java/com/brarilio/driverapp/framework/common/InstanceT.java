package com.brarilio.driverapp.framework.common;

/**
 * A tiny wrapper class that makes sure an instance is set before its first use.
 */
public class InstanceT<T> {

    private String message = "";
    private T instance = null;

    public InstanceT() {
    }

    public InstanceT(String message) {
        this.message = message;
    }

    /**
     * Throws InitializationException until a non-null instance is set. A null message falls back
     * to this object's toString.
     */
    public T get() {
        T instance = getInstance();
        if (instance == null) {
            throw new InitializationException(message != null ? message : String.valueOf(this));
        }
        return instance;
    }

    public T getInstance() {
        // May be null until setInstance has been called
        return instance;
    }

    /**
     * Only the first non-null value is kept. Later calls are ignored, and passing null leaves it
     * unset.
     */
    public synchronized void setInstance(T instance) {
        if (this.instance == null) {
            this.instance = instance;
        }
    }

    public static class InitializationException extends RuntimeException {
        public InitializationException(String message) {
            super(message + " Instance must be initialized before use!");
        }
    }

}
