/*
 * Builds fragments with their arguments packed into a Bundle under fixed keys, and opens the web
 * screen with intent extras. It also serves as a Play services Task continuation whose then
 * ignores the task. Each factory creates the fragment, fills one bundle and attaches it before
 * returning, so the receiving screen must read the same key strings.
 */
package app.ui2;

import app.analogs.AnalogsFragment;
import app.articledetail.ArticleDetailFragment;
import app.checkout3.CheckoutFragment;
import app.sort.SortDialogFragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.os.BundleKt;

import com.cyroren.pz.ui.web.WebActivity;
import com.cyroren.pz.valueobject.OrderCheckResponseStore;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.List;

import kotlin.Pair;

public class AppHelper implements Continuation
{
    /**
     * Set once in the constructor and not read by any method here.
     */
    public final int kind;

    public AppHelper(int kind)
    {
        this.kind = kind;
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
        // Both values share one bundle; bundleOf throws IllegalArgumentException if store is of a
        // type a Bundle cannot hold.
        Bundle args = BundleKt.bundleOf(new Pair[]{new Pair("arg_store", store), new Pair("ARGS_PROMOCODE", promocode)});
        f.setArguments(args);
        return f;
    }

    /**
     * The list is stored as given, so bundleOf accepts it only if its runtime class is
     * Serializable.
     */
    public static SortDialogFragment newSortFragment(List sorts) {
        SortDialogFragment f = new SortDialogFragment();
        Bundle args = BundleKt.bundleOf(new Pair[]{new Pair("sorts_List", sorts)});
        f.setArguments(args);
        return f;
    }

    public static void startWebPage(int type, Context context) {
        Intent intent = new Intent(context, WebActivity.class);
        // Only the type travels here; no URL or title extras are set, unlike startWebPageWithUrl.
        intent.putExtra("extra_type", type);
        context.startActivity(intent);
    }

    public static void startWebPageWithUrl(Context context, String url, String title) {
        Intent intent = new Intent(context, WebActivity.class);
        // Type 5 is the one paired with an explicit URL and title.
        intent.putExtra("extra_type", 5);
        intent.putExtra("extra_url", url);
        intent.putExtra("extra_title", title);
        context.startActivity(intent);
    }

    /**
     * Ignores the finished task, including any failure, and returns null, so a task chained
     * through this gets a null result.
     */
    @Override
    public Object then(Task task)
    {
        return null;
    }
}
