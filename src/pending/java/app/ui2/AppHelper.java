package app.ui2;

import app.analogs.AnalogsFragment;
import app.articledetail.ArticleDetailFragment;
import app.checkout3.CheckoutFragment;
import app.coroutines.actions.RequestKey;
import app.decoration.CallStateListener;
import app.sort.SortDialogFragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.os.BundleKt;

import app.cache2.DiskCache;
import app.bitmap.BitmapPool;
import app.analytics.MetadataSource;

import com.cyroren.pz.ui.web.WebActivity;
import com.cyroren.pz.valueobject.OrderCheckResponseStore;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.yandex.metrica.network.NetworkClient$Builder;
import com.yandex.metrica.network.Request$Builder;
import com.yandex.metrica.network.Response;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;

import kotlin.Pair;

import app.keys.OrderItemDialog;

import app.time.ScopedProvider;

import app.temporal.AppContext;
import app.temporal.CardViewModel;

import app.video.BotOptionsMessage;
import app.video.OrderDetailsFragment;

/**
 * One class serves many interfaces. Only query reads kind, with 17 and 18 as special cases and
 * every other value taking the default branch.
 */
public class AppHelper implements BitmapPool, DiskCache, AppContext, MetadataSource, CallStateListener, OrderDetailsFragment, Continuation
{
    public final int kind;

    public AppHelper(int kind)
    {
        this.kind = kind;
    }

    public static Response fetchWithEtag(String eTag, String url) {
        Request$Builder req = new Request$Builder(url);
        req.b = "GET";
        // A null or empty eTag sends a plain GET. Otherwise the server may answer not-modified
        // instead of sending the body again.
        if (!TextUtils.isEmpty(eTag)) {
            req.a("If-None-Match", eTag);
        }

        NetworkClient$Builder builder = new NetworkClient$Builder();

        builder.e = Boolean.TRUE;
        builder.c = null;
        // Both timeouts below take this same value.
        int timeout = com.yandex.metrica.networktasks.impl.a_2.a;
        builder.a = timeout;
        builder.b = timeout;

        return builder.a().a(req.b())
                .b();

    }

    public static AnalogsFragment newAnalogsFragment(long itemId) {
        AnalogsFragment f = new AnalogsFragment();
        Bundle args = BundleKt.bundleOf(new Pair[]{new Pair("item_id", itemId)});
        f.setArguments(args);
        return f;
    }

    public static ArticleDetailFragment newArticleFragment(long articleId) {
        ArticleDetailFragment f = new ArticleDetailFragment();
        Bundle args = BundleKt.bundleOf(new Pair[]{new Pair("ARG_ARTICLE_ID", articleId)});
        f.setArguments(args);
        return f;
    }

    public static CheckoutFragment newCheckoutFragment(OrderCheckResponseStore store, String promocode) {
        CheckoutFragment f = new CheckoutFragment();
        // These keys must match those CheckoutFragment reads. A null promocode is stored as a null
        // entry under its key.
        Bundle args = BundleKt.bundleOf(new Pair[]{new Pair("arg_store", store), new Pair("ARGS_PROMOCODE", promocode)});
        f.setArguments(args);
        return f;
    }

    public static SortDialogFragment newSortFragment(List sorts) {
        SortDialogFragment f = new SortDialogFragment();
        // bundleOf throws IllegalArgumentException unless the list's runtime type is one it
        // accepts, such as a Serializable ArrayList.
        Bundle args = BundleKt.bundleOf(new Pair[]{new Pair("sorts_List", sorts)});
        f.setArguments(args);
        return f;
    }

    public static void startWebPage(int type, Context context) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("extra_type", type);
        // FLAG_ACTIVITY_NEW_TASK is not added here, so context should be an Activity.
        context.startActivity(intent);
    }

    public static void startWebPageWithUrl(Context context, String url, String title) {
        Intent intent = new Intent(context, WebActivity.class);
        // Type 5 is the variant that carries extra_url and extra_title.
        intent.putExtra("extra_type", 5);
        intent.putExtra("extra_url", url);
        intent.putExtra("extra_title", title);
        context.startActivity(intent);
    }

    @Override
    public void trimMemory(int level) {}

    @Override
    public Bitmap obtainBitmap(int width, int height, Bitmap.Config config) {
        // Always allocates a new bitmap. Nothing is pooled, so trimMemory and clearMemory have
        // nothing to release.
        Bitmap bitmap = Bitmap.createBitmap(width, height, config);
        return bitmap;
    }

    @Override
    public void recycle(Bitmap bitmap) {
        // The bitmap must not be drawn or read after this call.
        bitmap.recycle();
    }

    @Override
    public File getFile(OrderItemDialog itemDialog) {
        return null;
    }

    @Override
    public void write(OrderItemDialog itemDialog, RequestKey key) {}

    @Override
    public void clearMemory() {}

    @Override
    public Bitmap obtainBitmapCopy(int width, int height, Bitmap.Config config) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, config);
        return bitmap;
    }

    public YouTubePlayerOwner getOwner() {
        YouTubePlayerOwner localInstance = YouTubePlayerOwner.instance;
        if (localInstance == null) {
            // The check is repeated under the lock because a thread that waited may find the
            // instance already created by the thread before it.
            synchronized(this) {
                localInstance = YouTubePlayerOwner.instance;
                if (localInstance == null) {
                    localInstance = new YouTubePlayerOwner();
                    YouTubePlayerOwner.instance = localInstance;
                }
            }

            return localInstance;
        } else {
            return localInstance;
        }
    }

    @Override
    public void setDataSource(MediaExtractor extractor, Object source) throws IOException {
        // source must be a ByteBuffer, or this cast throws ClassCastException.
        ByteBuffer buffer = (ByteBuffer) source;
        BotOptionsMessage dataSource = new BotOptionsMessage(buffer);
        extractor.setDataSource(dataSource);
    }

    @Override
    public void skipFirebaseLogging(Bundle bundle)
    {
        // Level 3 is Log.DEBUG, so the message appears only when debug logging is enabled for this
        // tag. The bundle is ignored.
        boolean loggable = Log.isLoggable("FirebaseCrashlytics", 3);
        if (loggable)
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null);
    }

    @Override
    public Object query(app.temporal.ViewModelFactory accessor) {
        switch (kind) {
            case 17:
                // Kind 17 hands this object itself to the accessor as the query.
                return (app.time.DateTimeValue) accessor.query(this);
            case 18:
                app.time.DateTimeValue value = (app.time.DateTimeValue) accessor.query(CardViewModel.PRIMARY_QUERY);
                if (value == null) {
                    // Kind 18 tries the primary query, then the fallback. It returns null when
                    // both yield nothing.
                    value = (app.time.DateTimeValue) accessor.query(CardViewModel.FALLBACK_QUERY);
                }
                return value;
            default:
                app.temporal.TimeField field = app.temporal.TimeField.NANO_OF_DAY;
                // Returns null when the accessor cannot supply nano-of-day, instead of throwing.
                return accessor.isSupported(field) ? ScopedProvider.ofNanoOfDay(accessor.getLong(field)) : null;
        }
    }

    @Override
    public void setRetrieverSource(MediaMetadataRetriever retriever, Object source) {
        // source must be a ByteBuffer, or this cast throws ClassCastException.
        ByteBuffer buff = (ByteBuffer) source;
        BotOptionsMessage dataSource = new BotOptionsMessage(buff);
        retriever.setDataSource(dataSource);
    }

    @Override
    public Object then(Task task)
    {
        return null;
    }
}
