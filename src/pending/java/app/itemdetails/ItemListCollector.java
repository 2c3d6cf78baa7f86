/*
 * Feeds flow values into the item details screen, and the kind fixed at construction picks one of
 * eight branches. They handle a Boolean flag, a reviews Resource, a loaded Resource, an info
 * Resource, a summary Resource, paging data, a text value and a plain list. Each branch casts the
 * value to the type it expects, pushes it into a fragment section or adapter, and sets visibility
 * from whether the data is empty. Branches 1 and 3 also read state from the fragment's section
 * view model.
 */
package app.itemdetails;

import androidx.paging.PagingData;

import kotlin.Lazy;
import kotlin.Pair;
import app.errors.UnmatchedBranchException;
import app.home2.TextHeaderItem;
import app.ordering.status.ReviewsSection;
import app.section.BannerVisibilityState;
import app.section.BaseSection;
import app.section.MenuSection;
import app.session.FlowCollector;

import com.cyroren.pz.valueobject.Item;
import com.cyroren.pz.valueobject.Resource;
import com.cyroren.pz.valueobject.Response;

import kotlin.coroutines.Continuation;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;

public final class ItemListCollector implements FlowCollector {
    public final int kind;
    public final ItemDetailsFragment owner;

    public ItemListCollector(ItemDetailsFragment itemDetailsFragment, int i) {
        this.kind = i;
        this.owner = itemDetailsFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation2) {
        int i = this.kind;
        ItemDetailsFragment itemDetailsFragment = this.owner;
        switch (i) {
            case 0: {
                // Unboxing fails on null. The flag is written straight into the field, then
                // notifyChanged(null) signals the change.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                ItemDetailsAdapter detailViewModel = itemDetailsFragment.getDetailViewModel();
                detailViewModel.promoPriceEnabled = booleanValue;
                detailViewModel.notifyChanged(null);
                return Unit.INSTANCE;
            }
            case 1: {
                Resource resource = (Resource) obj;
                // Non-success resources are ignored. A success is also ignored while the section
                // view model holds no item, because the item's rating is needed.
                if (resource.isSucceed()) {
                    Item item = (Item) ((Resource) itemDetailsFragment.sectionViewModel().item.state.getValue()).getData();
                    if (item != null) {
                        Response response = (Response) resource.getData();
                        Double rating = item.getRating();
                        // The rating block needs both a response and a rating above zero; e.g. a
                        // rating of 0.0 skips it, yet the reviews list and banner visibility below
                        // still update.
                        if (response != null && rating != null && rating.doubleValue() > 0.0d) {
                            ((RatingAdapter) itemDetailsFragment.relatedViewModel.getValue()).setData(new Pair(response.getTotal(), rating));
                            ItemDetailsAdapter detailViewModel = itemDetailsFragment.getDetailViewModel();
                            detailViewModel.rating = rating;
                            detailViewModel.notifyChanged(null);
                        }
                        ((ReviewsSection) itemDetailsFragment.recommendViewModel.getValue()).submitList(response == null ? null : response.getItems(), null);
                        // A null response submits null to the reviews section and hides the
                        // stockAdapter section, since null items count as empty.
                        BaseSection bannerSection = (BaseSection) itemDetailsFragment.stockAdapter.getValue();
                        List items = response == null ? null : response.getItems();
                        bannerSection.setVisible(!(items == null || items.isEmpty()), false);
                    }
                }
                return Unit.INSTANCE;
            }
            case 2:
                ItemDetailsFragment.onResourceLoaded(itemDetailsFragment, (Resource) obj);
                return Unit.INSTANCE;
            case 3: {
                Resource resource3 = (Resource) obj;
                Resource.Status status = resource3.getStatus();
                // Switching on a null status throws NullPointerException before any case. LOADING
                // leaves the info section as it is.
                switch (status) {
                    case LOADING:
                        break;
                    case SUCCESS: {
                        Collection collection = (Collection) resource3.getData();
                        // A non-empty collection is set and shown, and expanded is copied from
                        // infoExpanded before notifyChanged. Unboxing fails if infoExpanded holds
                        // null.
                        if (collection != null && !collection.isEmpty()) {
                            itemDetailsFragment.getInfoViewModel().setData(resource3.getData());
                            itemDetailsFragment.getInfoViewModel().setVisible(true, false);
                            ExpandableInfoSection infoSection = itemDetailsFragment.getInfoViewModel();
                            infoSection.expanded = ((Boolean) itemDetailsFragment.sectionViewModel().infoExpanded.getValue()).booleanValue();
                            infoSection.notifyChanged(null);
                            break;
                        }
                        // A null or empty collection hides the section, just as ERROR does.
                        itemDetailsFragment.getInfoViewModel().setVisible(false, false);
                        break;
                    }
                    case ERROR:
                        itemDetailsFragment.getInfoViewModel().setVisible(false, false);
                        break;
                    // Reached only by a Status constant not listed above.
                    default:
                        throw new UnmatchedBranchException();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Resource resource4 = (Resource) obj;
                // The data may be null. The list is submitted as it stands, and the summary and
                // bannerAdapter sections are shown only when it is non-empty.
                List list = (List) resource4.getData();
                itemDetailsFragment.getSummaryAdapter().submitList(list, null);
                BaseSection summaryAdapter = itemDetailsFragment.getSummaryAdapter();
                summaryAdapter.setVisible(!(list == null || list.isEmpty()), false);
                ((MenuSection) itemDetailsFragment.bannerAdapter.getValue()).setVisible(!(list == null || list.isEmpty()), false);
                return Unit.INSTANCE;
            }
            case 5: {
                PagingData pagingData = (PagingData) obj;
                // A null value becomes an empty PagingData, and the submission is tied to the
                // view's lifecycle rather than the fragment's.
                itemDetailsFragment.getItemAdapter().submitPagingData(itemDetailsFragment.getViewLifecycleOwner().getLifecycle(), pagingData == null ? PagingData.Companion.empty() : pagingData);
                return Unit.INSTANCE;
            }
            case 6: {
                String str = (String) obj;
                // The same lazy section is read twice, so both calls reach one instance. Null or
                // empty text hides the header after its data is set.
                Lazy lazy = itemDetailsFragment.reminderAdapter;
                ((TextHeaderItem) lazy.getValue()).setData(str);
                ((TextHeaderItem) lazy.getValue()).setVisible(!(str == null || str.length() == 0), false);
                return Unit.INSTANCE;
            }
            default: {
                // This branch expects a non-null list, because isEmpty is called on it without a
                // null check.
                List list2 = (List) obj;
                itemDetailsFragment.getCartControlAdapter().submitList(list2, null);
                ((MenuSection) itemDetailsFragment.videoAdapter.getValue()).setVisible(!list2.isEmpty(), false);
                return Unit.INSTANCE;
            }
        }
    }
}
