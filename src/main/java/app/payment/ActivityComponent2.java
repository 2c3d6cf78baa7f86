package app.payment;

/**
 * The feature events BnplFlagsHandler takes: a new text (TextUpdateEvent) or a new list of
 * items (ItemsUpdateEvent).
 */
public abstract class ActivityComponent2 implements SdkMarker {
}
