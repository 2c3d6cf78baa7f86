/*
 * Marker interface extending BaseCallback that adds no methods of its own.
 */
package app.payment;

public interface SdkFeatureCallback extends BaseCallback {
}
