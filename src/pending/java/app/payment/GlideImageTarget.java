package app.payment;

/**
 * Adds nothing to its Glide base class; INSTANCE is the shared object.
 */
public final class GlideImageTarget extends com.bumptech.glide.d_2 {
    public static final GlideImageTarget INSTANCE = new GlideImageTarget();
}
