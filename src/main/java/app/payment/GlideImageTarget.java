package app.payment;

/**
 * Adds nothing to its base class (the SDK's click-event base d_2, not Glide's); INSTANCE is the shared object.
 */
public final class GlideImageTarget extends com.bumptech.glide.d_2 {
    public static final GlideImageTarget INSTANCE = new GlideImageTarget();
}
