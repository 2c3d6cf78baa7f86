/*
 * Supplies objects on demand through Function0.invoke, one kind per type code fixed at
 * construction. The kinds are RecyclerView section adapters, an OkHttpClient, a bitmap cache sized
 * from the heap, and kotlinx serialization descriptors for the JSON element kinds. Several section
 * adapters are hidden by calling setShown(false, false) before they are returned. Types with no
 * case, which are 21, 26 and any number outside 0..28, produce a new SbpPaymentDialog.
 */
package app.articledetail;

import app.search2.ArticlesSection;
import app.banks.BankAdapter;
import app.banks.SbpPaymentDialog;
import app.banner.HorizontalBannerAdapter;
import app.seldenex.SeldeNexSection;
import app.seldenex.BonusHistoryAdapter;
import app.ui.cart.ItemListAdapter;
import app.ui.cart.RelatedItemsAdapter;
import app.checkout3.CheckoutDateAdapter;
import app.checkout3.ClientAdapter;
import com.cyroren.pz.R;
import app.ui.filter.FacetAdapter;
import kotlin.jvm.functions.Function0;
import app.map.BitmapLruCache;
import okhttp3.OkHttpClient;
import ui.order_details.CartSummaryAdapter;
import ui.order_details.CertificateAdapter;
import ui.order_details.OrderInfoSectionAdapter;
import ui.order_details.OrderItemsSectionAdapter;
import ui.order_details.StoreSectionAdapter;
import app.ordering.status.ReviewsSection;
import app.section.BaseSection;
import app.privacy.StoresSection;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.json.JsonArraySerializer;
import kotlinx.serialization.json.JsonNullSerializer;
import kotlinx.serialization.json.JsonObjectSerializer;
import kotlinx.serialization.json.JsonPrimitiveSerializer;

// Creates the lazily provided instances; type selects which one.
public final class ProviderFactory implements Function0 {
    /**
     * Selects the instance built by invoke; 0..28 but 21 and 26 each have a case and any other
     * value falls through to a new SbpPaymentDialog.
     */
    public final int type;

    /**
     * The type code is stored once and never changes, so one factory always produces the same kind
     * of object.
     */
    public ProviderFactory(int n) {
        this.type = n;
    }

    /**
     * Each call builds a new object, except types 12 to 16, which hand back the descriptors of
     * kotlinx's JsonPrimitive, JsonNull, JsonLiteral, JsonObject and JsonArray serializers
     * (JsonElementSerializer's five elements), and type 17, which returns null, so callers of that
     * type must accept null.
     */
    @Override
    public final Object invoke() {
        // Cases 7 and 8 both produce a StoresSection. Cases 0 and 23 both produce an
        // ItemListAdapter, with the names "SpecialDetail" and "ItemsList". Case 14 builds a new
        // descriptor on each call, named kotlinx.serialization.json.JsonLiteral with the STRING
        // primitive kind.
        switch (this.type) {
            case 0: {
                return new ItemListAdapter("SpecialDetail");
            }
            case 1: {
                return new HorizontalBannerAdapter();
            }
            case 2: {
                BaseSection section = new StoreSectionAdapter();
                // Types 2, 3, 4 and 20 start hidden this way. The other adapters come back in
                // whatever state their constructors leave them.
                section.setShown(false, false);
                return section;
            }
            case 3: {
                BaseSection section = new OrderItemsSectionAdapter();
                section.setShown(false, false);
                return section;
            }
            case 4: {
                BaseSection section = new OrderInfoSectionAdapter();
                section.setShown(false, false);
                return section;
            }
            case 5: {
                return new CertificateAdapter();
            }
            case 6: {
                return new CartSummaryAdapter();
            }
            case 7: {
                return new StoresSection();
            }
            case 8: {
                return new StoresSection();
            }
            case 9: {
                // A fresh OkHttpClient is made per call, each with its own connection pool and
                // dispatcher. To share one client, keep the returned instance.
                return new OkHttpClient();
            }
            case 10: {
                return new ArticlesSection();
            }
            case 11: {
                // A sixteenth of the maximum heap, in kilobytes.
                int cacheSize = (int)(Runtime.getRuntime().maxMemory() / (long)1024);
                return new BitmapLruCache(cacheSize / 16);
            }
            case 12: {
                return JsonPrimitiveSerializer.INSTANCE.getDescriptor();
            }
            case 13: {
                return JsonNullSerializer.INSTANCE.getDescriptor();
            }
            case 14: {
                // kotlinx's JsonLiteralSerializer is not public: its descriptor, built as the library builds it.
                return SerialDescriptorsKt.PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING.INSTANCE);
            }
            case 15: {
                return JsonObjectSerializer.INSTANCE.getDescriptor();
            }
            case 16: {
                return JsonArraySerializer.INSTANCE.getDescriptor();
            }
            case 17: {
                return null;
            }
            case 18: {
                return new ReviewsSection(false);
            }
            case 19: {
                return new BonusHistoryAdapter();
            }
            case 20: {
                BaseSection section = new SeldeNexSection();
                section.setShown(false, false);
                return section;
            }
            case 22: {
                return new RelatedItemsAdapter("BannerItems", R.dimen.base_16, 8);
            }
            case 23: {
                return new ItemListAdapter("ItemsList");
            }
            case 24: {
                return new FacetAdapter();
            }
            case 25: {
                return new CheckoutDateAdapter();
            }
            case 27: {
                return new ClientAdapter();
            }
            case 28: {
                return new BankAdapter();
            }
        }
        // Reached by 21, 26 and any value below 0 or above 28. Each call builds a new dialog.
        return new SbpPaymentDialog();
    }
}
