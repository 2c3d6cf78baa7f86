package app.sdk2;

import android.content.Context;

/**
 * The fields hold different objects depending on the constructor used. R8 merged three library
 * roles in here that no caller builds and that have no public counterpart (android-youtube-player's
 * full-screen helper, Glide's package-private lazy registry supplier, a work-queue task over a
 * service binding no file declares); they are left out. What is left is the chat SDK service
 * settings DependencyProvider kind 2 reads.
 */
public final class GlideRegistryHolder {
    public final Object appid;
    public boolean ignoreMesh;

    public final Object color;

    public GlideRegistryHolder(Context context, String appid, boolean ignoreMesh) {
        this.appid = appid;
        this.color = context;
        this.ignoreMesh = ignoreMesh;
    }
}
