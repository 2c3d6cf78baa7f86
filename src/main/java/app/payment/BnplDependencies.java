/*
 * Immutable holder for a Context, a FeatureRegistry, a ConfigSet and a RecoveryTracker; the
 * constructor stores each argument as given, with no null checks.
 */
package app.payment;

import android.content.Context;

import app.datastore.recovery.RecoveryTracker;

public final class BnplDependencies {
    public final Context context;
    public final FeatureRegistry registry;
    public final ConfigSet config;
    public final RecoveryTracker tracker;

    public BnplDependencies(Context context, FeatureRegistry registry, ConfigSet config, RecoveryTracker tracker) {
        this.context = context;
        this.registry = registry;
        this.config = config;
        this.tracker = tracker;
    }
}
