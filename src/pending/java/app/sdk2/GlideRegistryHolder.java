package app.sdk2;

import android.content.Context;
import android.view.ViewGroup;

import androidx.tracing.Trace;

import app.notifications.NotificationHandler;

import com.bumptech.glide.util.GlideSuppliers.GlideSupplier;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import app.player2.OrderItemDialog;

import app.registry.RegistryInitializer;

import app.session3.AccountRepository;

import app.session3.WorkQueue;

import app.session3.WorkQueues;

import app.util.ServiceBinding;

/**
 * The fields hold different objects depending on the constructor used.
 */
public final class GlideRegistryHolder implements GlideSupplier<Object> {
    public final Object appid;
    public boolean ignoreMesh;

    /**
     * Only valid after the OrderItemDialog constructor. ignoreMesh marks expanded, so repeat calls
     * do nothing; -1 is MATCH_PARENT.
     */
    public void expand() {
        OrderItemDialog view = (OrderItemDialog) this.appid;
        if (!this.ignoreMesh) {
            this.ignoreMesh = true;
            ViewGroup.LayoutParams param = view.getLayoutParams();
            param.height = -1;
            param.width = -1;
            view.setLayoutParams(param);
            // Listeners are told only after the new layout params are set.
            Iterator<AccountRepository> iterator = ((HashSet) this.color).iterator();
            while (iterator.hasNext()) {
                ((AccountRepository) iterator.next()).onExpand();
            }
        }
    }

    /**
     * Reverses expand: height returns to WRAP_CONTENT (-2), width stays MATCH_PARENT.
     */
    public void collapse() {
        OrderItemDialog view = (OrderItemDialog) this.appid;
        if (this.ignoreMesh) {
            this.ignoreMesh = false;
            ViewGroup.LayoutParams param = view.getLayoutParams();
            param.height = -2;
            param.width = -1;
            view.setLayoutParams(param);
            Iterator<AccountRepository> iterator = ((HashSet) this.color).iterator();
            while (iterator.hasNext()) {
                ((AccountRepository) iterator.next()).onCollapse();
            }
        }
    }

    public GlideRegistryHolder(OrderItemDialog ev) {
        this.appid = ev;
        this.color = new HashSet();
    }

    public final Object color;

    public GlideRegistryHolder(Context context, String appid, boolean ignoreMesh) {
        this.appid = appid;
        this.color = context;
        this.ignoreMesh = ignoreMesh;
    }

    /**
     * appGlideModules is not stored; get() uses only the registry and the list.
     */
    public GlideRegistryHolder(com.bumptech.glide.b_2 mRegistry, ArrayList modelLoaderRegistryInitializers, NotificationHandler appGlideModules) {
        this.color = mRegistry;
        this.appid = modelLoaderRegistryInitializers;
    }

    /**
     * Here ignoreMesh guards reentry: a nested get() during create throws, and finally clears it
     * so a failed create does not block later calls.
     */
    @Override
    public Object get() {
        if (!this.ignoreMesh) {
            Trace.beginSection("Glide registry");
            this.ignoreMesh = true;
            try {
                Object obj = RegistryInitializer.create((com.bumptech.glide.b_2) this.color, (ArrayList) this.appid);
                return obj;
            } finally {
                this.ignoreMesh = false;
                Trace.endSection();
            }
        } else {
            throw new IllegalStateException("Recursive Registry initialization! In your AppGlideModule and LibraryGlideModules, Make sure you're using the provided Registry rather calling glide.getRegistry()!");
        }
    }

    /**
     * this is handed to ServiceBinding before appid is assigned, so the binding must not read
     * appid while being built.
     */
    public GlideRegistryHolder(Runnable callback) {
        WorkQueue queue = WorkQueues.DEFAULT.queue;
        this.ignoreMesh = false;
        this.color = new ServiceBinding(6, this, false, callback);
        this.appid = queue;
    }
}
