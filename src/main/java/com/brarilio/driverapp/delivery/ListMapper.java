/*
 * Stateless RxJava function shared through INSTANCE: it passes its input list to
 * TaskManager.attachDeliveries and returns that same list object.
 */
package com.brarilio.driverapp.delivery;

import io.reactivex.functions.Function;

import java.util.List;

public final class ListMapper implements Function {

    public static final ListMapper INSTANCE = new ListMapper();

    private ListMapper() {
    }

    @Override
    public final Object apply(Object o) throws Exception {

        // Any input that is not a List fails here with a ClassCastException.
        List incomingTasks = (List) o;
        TaskManager.attachDeliveries(incomingTasks);
        return incomingTasks;
    }
}
