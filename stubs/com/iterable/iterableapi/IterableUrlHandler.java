// Stand-in for the Iterable SDK's URL handler type (not served); the app only carries it.
package com.iterable.iterableapi;

public interface IterableUrlHandler {
}
