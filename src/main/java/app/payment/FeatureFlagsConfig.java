/*
 * Interface whose only member is a constant referring to the companion's INSTANCE.
 */
package app.payment;

public interface FeatureFlagsConfig {

    static final FeatureFlagsConfigCompanion defaultInstance = FeatureFlagsConfigCompanion.INSTANCE;
}
