/*
 * Produces a value on demand; ChipAnimationView asks it for the end point of each chip flight.
 */
package com.zalvelin.videopoker.util;

public interface Supplier<T> {
    T supply();
}
