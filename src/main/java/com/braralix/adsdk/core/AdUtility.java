/*
 * Holds a four-argument consumer used as the ad result callback.
 */
package com.braralix.adsdk.core;

public class AdUtility {
    @FunctionalInterface
    public interface QuadConsumer<A, B, C, D> {
        void accept(A a, B b, C c, D d);
    }
}
