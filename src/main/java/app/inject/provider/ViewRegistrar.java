/*
 * Serves one of several roles chosen by its constructor; kind records which one, and owner and
 * data hold that role's collaborators. As a bitmap memory cache, data is a MemoryLruCache and
 * owner a MemoryCacheListener that receives bitmaps too large to store. As a Retrofit Callback, it
 * hands each result to a delegate on a given executor. Other constructors build a tooltip for an
 * anchor view, start a list with the constant polynomial 1, or wrap a push database. createDrbg
 * treats owner as a block cipher and data as personalization bytes, and unregister fills injection
 * fields on one of three fragment types.
 */
package app.inject.provider;

import app.injection.MainComponentInjector;
import app.injection.AppComponent;
import app.injection.AssistedViewModelFactoryProvider;
import app.injection.SwitchProviderFactory;

import android.content.ComponentCallbacks;
import android.content.ComponentCallbacks2;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.room.util.DBUtil;

import coil.memory.MemoryCache;

import retrofit2.Call;
import retrofit2.Response;
import http.ExecutorCall;
import retrofit2.Callback;

import io.jaldafen.android.data.db.PushDB_Impl;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.Executor;

import app.factory.RateOrderFragment;

import app.decoration.TooltipAlign;
import app.decoration.TooltipPosition;
import app.decoration.TooltipView;

import app.checkorder.CheckOrderListFragment;
import app.privacy.StoresListFragment;
import app.injection2.AppInjector;
import app.ui.cart.BaseItemsSection;
import app.audio.SdkHelper;
import app.ui2.AppHelper;
import app.callbacks.LambdaDispatcher;
import app.cache3.BitmapCacheValue;
import app.cache3.BitmapEntry;
import app.cache3.MemoryLruCache;
import app.core.contracts.CallbackUnregistrar;
import app.db.insert.MultiEntityInsertAdapter;

import bitmap.BitmapSizes;

import app.cache.MemoryCacheListener;

import org.bouncycastle.crypto.BlockCipher;

import drbg.Drbg;

import galois.FieldPolynomial;
import com.google.zxing.common.reedsolomon.GenericGF;

import listener.ResponseListener;
import org.bouncycastle.crypto.prng.EntropySource;

import tooltip.ScrollChangeHandler;

public final class ViewRegistrar implements CallbackUnregistrar, Callback, app.cache3.MemoryCache {

    /**
     * Set by every constructor; only unregister reads it.
     */
    public final int kind;
    public final Object owner;

    public final Object data;

    /**
     * Generic form used by the createDrbg and unregister roles, where the caller chooses kind and
     * the types of owner and data.
     */
    public ViewRegistrar(int kind, Object owner, Object data) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
    }

    /**
     * The thresholds come from ComponentCallbacks2. TRIM_MEMORY_BACKGROUND (40) and above clears
     * everything, and TRIM_MEMORY_RUNNING_LOW (10) up to just below TRIM_MEMORY_UI_HIDDEN (20)
     * halves the cache. Every other level, including UI_HIDDEN itself, leaves the cache alone.
     */
    @Override
    public void trimToSize(int level) {
        if (level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
            // The app is in the background, clear the entire cache.
            ((MemoryLruCache) data).evictAll();
        } else if (level >= ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW && level < ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            // Memory runs low while the app is running, clear half of the cache.
            MemoryLruCache cache = (MemoryLruCache) data;
            // Example: a cache holding 1000 units at level 15 is trimmed to 500; integer division
            // rounds an odd size down.
            cache.trimToSize(cache.size() / 2);
        }
    }

    /**
     * A miss returns null. A hit copies the stored bitmap and extras into a new BitmapEntry,
     * leaving out the stored size.
     */
    @Override
    public BitmapEntry get(MemoryCache.Key key) {
        BitmapCacheValue value = (BitmapCacheValue) ((MemoryLruCache) data).get(key);
        return value != null ? new BitmapEntry(value.bitmap, value.extras) : null;
    }

    /**
     * A bitmap bigger than the whole cache can never fit, so any older entry under the key is
     * dropped and the bitmap goes to the listener in owner together with its size. Example: with
     * maxSize 100, a size of 150 takes the listener path, while a size of exactly 100 is stored.
     */
    @Override
    public void put(MemoryCache.Key key, Bitmap bitmap, Map extras) {
        int size = BitmapSizes.sizeOf(bitmap);
        MemoryLruCache cache = (MemoryLruCache) data;
        if (size <= cache.maxSize()) {
            cache.put(key, new BitmapCacheValue(bitmap, extras, size));
        } else {
            cache.remove(key);
            ((MemoryCacheListener) owner).put(key, bitmap, extras, size);
        }
    }

    /**
     * Keeps the database in owner and a MultiEntityInsertAdapter built with 6 in data.
     */
    public ViewRegistrar(PushDB_Impl database) {
        kind = 0;
        this.owner = database;
        this.data = new MultiEntityInsertAdapter(6);
    }

    /**
     * Passes the dispatcher to Room's DBUtil.performBlocking on the push database with read-only
     * false and in-transaction true. The dispatcher therefore runs inside a write transaction, and
     * the call blocks until it returns.
     */
    public void runInTransaction(ShowedPush body) {
        LambdaDispatcher dispatcher = new LambdaDispatcher(22, this, body);
        DBUtil.performBlocking((PushDB_Impl) this.owner, false, true, dispatcher);
    }

    /**
     * The LRU cache is given maxSize and a reference to this instance.
     */
    public ViewRegistrar(int maxSize, MemoryCacheListener memoryCacheListener) {
        this.kind = 8;
        this.owner = memoryCacheListener;
        this.data = new MemoryLruCache(maxSize, this);
    }

    /**
     * Nothing is handled on the calling thread. The delegate and the throwable go to a
     * SwitchRunnable that runs on the ExecutorCall's executor, so the delegate is reached there
     * rather than on the thread that completed the call. The call argument is not passed on.
     */
    @Override
    public void onFailure(Call call, Throwable throwable) {
        Executor executor = ((ExecutorCall) this.data).executor;
        Callback delegate = (Callback) this.owner;
        androidx.car.app.utils.SwitchRunnable runnable = new androidx.car.app.utils.SwitchRunnable(this, delegate, throwable, 10);
        executor.execute(runnable);
    }

    /**
     * Same hand-off as onFailure, carrying the Response instead of a throwable and passing 9
     * rather than 10.
     */
    @Override
    public void onResponse(Call call, Response collectionException) {
        Executor executor = ((ExecutorCall) this.data).executor;
        Callback delegate = (Callback) this.owner;
        androidx.car.app.utils.SwitchRunnable runnable = new androidx.car.app.utils.SwitchRunnable(this, delegate, collectionException, 9);
        executor.execute(runnable);
    }

    /**
     * The argument order is swapped relative to the fields: the executor call goes into data and
     * the delegate into owner.
     */
    public ViewRegistrar(ExecutorCall callbackExecutor, Callback delegate) {
        this.kind = 4;
        this.data = callbackExecutor;
        this.owner = delegate;
    }

    /**
     * Builds a Drbg with owner as its block cipher and data as the personalization bytes. The
     * entropy source must return at least 32 bytes, or IllegalStateException is thrown. The seed
     * is the entropy followed by the personalization bytes, so 32 bytes of entropy and 16 of
     * personalization give a 48-byte seed; without personalization, a copy of the entropy alone is
     * used.
     */
    public Drbg createDrbg(EntropySource entropySource) {
        Object lock = Drbg.lock;
        BlockCipher engine = (BlockCipher) this.owner;
        byte[] personalizationStrring = (byte[]) this.data;
        Drbg rng = new Drbg();
        rng.reseedCounter = 0L;
        rng.reseedPending = false;
        rng.entropySource = entropySource;
        rng.engine = engine;
        rng.securityStrength = 384;
        rng.reseedPending = false;
        byte[] entropy = entropySource.getEntropy();
        if (entropy.length < 32) {
            throw new IllegalStateException("Insufficient entropy provided by entropy source");
        }
        byte[] seedMaterial = null;
        if (entropy == null) {
            seedMaterial = SdkHelper.Companion.cloneBytes(personalizationStrring);
        } else if (personalizationStrring == null) {
            seedMaterial = SdkHelper.Companion.cloneBytes(entropy);
        } else {
            seedMaterial = new byte[entropy.length + personalizationStrring.length];
            System.arraycopy(entropy, 0, seedMaterial, 0, entropy.length);
            System.arraycopy(personalizationStrring, 0, seedMaterial, entropy.length, personalizationStrring.length);
        }

        // derive is called with 384, the same value stored as securityStrength. update then
        // receives its result together with a fresh 32-byte key and 16-byte counter block, and
        // only after that is the reseed counter set to 1.
        byte[] digest = rng.derive(384, seedMaterial);
        rng.key = new byte[32];
        rng.counterBlock = new byte[16];
        rng.update(digest, rng.key, rng.counterBlock);
        rng.reseedCounter = 1L;
        return rng;
    }

    /**
     * The list in data starts with one entry, the constant polynomial 1 over the given field.
     */
    public ViewRegistrar(GenericGF field) {
        this.kind = 5;
        this.owner = field;
        ArrayList<FieldPolynomial> items = new ArrayList<FieldPolynomial>();
        items.add(new FieldPolynomial(field, new int[]{1}));
        this.data = items;
    }

    /**
     * Builds and styles a TooltipView in the activity of the listener's host, which must be a
     * BaseItemsSection; the tooltip goes in data and the anchor in owner. A scroll listener
     * wrapping the tooltip is added to the anchor's view tree. That same listener object and the
     * anchor are then given to the tooltip's hide listener.
     */
    public ViewRegistrar(ResponseListener orderRateInDialogFragment, View anchor) {
        kind = 7;
        this.owner = anchor;
        FragmentActivity activity = ((BaseItemsSection) (orderRateInDialogFragment.host)).getActivity();
        TooltipView tooltip = new TooltipView(activity);
        ((TooltipView) tooltip).arrowWidth = 15;
        ((TooltipView) tooltip).arrowHeight = 15;
        ((TooltipView) tooltip).arrowOffset = 0;
        ((TooltipView) tooltip).arrowMargin = 0;
        ((TooltipView) tooltip).bubbleColor = Color.parseColor("#1F7C82");
        ((TooltipView) tooltip).position = TooltipPosition.BOTTOM;
        ((TooltipView) tooltip).align = TooltipAlign.CENTER;
        ((TooltipView) tooltip).autoHide = true;
        ((TooltipView) tooltip).duration = 4000L;
        ((TooltipView) tooltip).animation = new AppHelper(24);
        ((TooltipView) tooltip).cornerRadius = 30;
        ((TooltipView) tooltip).paddingTop = 20;
        ((TooltipView) tooltip).paddingBottom = 30;
        ((TooltipView) tooltip).paddingRight = 30;
        ((TooltipView) tooltip).paddingLeft = 30;
        ((TooltipView) tooltip).distance = 0;
        ((TooltipView) tooltip).margin = 0;
        ((TooltipView) tooltip).shadowPadding = 4;
        ((TooltipView) tooltip).shadowWidth = 8;
        ((TooltipView) tooltip).borderWidth = 0;
        ((TooltipView) tooltip).shadowColor = Color.parseColor("#aaaaaa");
        ((TooltipView) tooltip).setWillNotDraw(false);

        ((TooltipView) tooltip).textView = new TextView(activity);
        ((TooltipView) tooltip).textView.setTextColor(-1);
        ((TooltipView) tooltip).addView(((TooltipView) tooltip).textView, -2, -2);
        ((TooltipView) tooltip).textView.setPadding(0, 0, 0, 0);

        ((TooltipView) tooltip).bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ((TooltipView) tooltip).bubblePaint.setColor(((TooltipView) tooltip).bubbleColor);
        ((TooltipView) tooltip).bubblePaint.setStyle(Paint.Style.FILL);
        ((TooltipView) tooltip).borderPaint = null;
        ((TooltipView) tooltip).setLayerType(View.LAYER_TYPE_SOFTWARE, ((TooltipView) tooltip).bubblePaint);
        ((TooltipView) tooltip).setWithShadow(true);
        this.data = tooltip;
        ScrollChangeHandler listen = new ScrollChangeHandler(this.data, 3);
        anchor.getViewTreeObserver().addOnScrollChangedListener(listen);
        ((TooltipView) this.data).setListenerHide(new androidx.car.app.notification.a_2(24, anchor, listen));
    }

    /**
     * Kind 1 expects a CheckOrderListFragment with a SwitchProviderFactory in data, and kind 2 a
     * RateOrderFragment with a MainComponentInjector. Any other kind expects a StoresListFragment
     * with an AppInjector. owner must be the AppComponent in every case, and its viewModelFactory
     * provider supplies the factory. A context of the wrong fragment type throws
     * ClassCastException.
     */
    @Override
    public void unregister(ComponentCallbacks context) {
        switch (this.kind) {
            case 1:
                CheckOrderListFragment checkOrder = (CheckOrderListFragment) context;
                ((CheckOrderListFragment) checkOrder).injector = ((SwitchProviderFactory) this.data).createFactoryMap();
                ((CheckOrderListFragment) checkOrder).abstractFactory = (AssistedViewModelFactoryProvider) ((AppComponent) this.owner).viewModelFactory.get();
                break;
            case 2:
                RateOrderFragment orderFragment = (RateOrderFragment) context;
                orderFragment.injector = ((MainComponentInjector) this.data).buildInjector();
                orderFragment.viewModelFactory = (AssistedViewModelFactoryProvider) ((AppComponent) this.owner).viewModelFactory.get();
                break;
            default:
                StoresListFragment storesList = (StoresListFragment) context;
                ((StoresListFragment) storesList).injector = ((AppInjector) this.data).buildServices();
                ((StoresListFragment) storesList).viewModelFactory = (AssistedViewModelFactoryProvider) ((AppComponent) this.owner).viewModelFactory.get();
                break;
        }
    }
}
