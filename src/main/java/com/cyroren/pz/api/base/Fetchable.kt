package com.cyroren.pz.api.base;

public interface Fetchable {

    /**
     * This is a boxed Long, so it may be null; callers must check before unboxing.
     */
    Long getVersion();
}
