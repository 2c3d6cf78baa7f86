/*
 * Immutable pair of a ScreenEffect and a ConfigSet, each fixed once by the constructor.
 */
package app.payment;

public final class ConfigPair {
    public final ScreenEffect config;
    public final ConfigSet gateway;

    public ConfigPair(ScreenEffect screenEffect, ConfigSet configSet) {
        this.config = screenEffect;
        this.gateway = configSet;
    }
}
