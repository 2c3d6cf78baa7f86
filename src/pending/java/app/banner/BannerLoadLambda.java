/*
 * Runs the coroutine steps of the orders history screen, one step per action code, using host as
 * the activity they act on. Action 0 takes a coroutine scope, then launches the view model's
 * banner and item flows. Each flow is wrapped with j0_2 together with a new action-2 or action-3
 * instance. Those instances receive a Resource through create and update the screen's sections.
 * Action 1 receives a URL string instead.
 */
package app.banner;

import app.checkout.j0_2;

import android.content.Intent;
import android.net.Uri;

import app.section.BannerSection;
import app.section.BaseSection;
import app.section.HeaderSection;
import app.section.ListSection;
import app.section.TitleSection;

import com.cyroren.pz.valueobject.OrderBanners;
import com.cyroren.pz.valueobject.Resource;

import java.util.Collection;
import java.util.List;

import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;

/*
 * Action 0 collects the banner and item flows in the given scope, 1 opens a link,
 * 2 shows the loaded banners, 3 shows the loaded items.
 */
public final class BannerLoadLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The argument passed to create: a CoroutineScope for action 0, a URL for action 1, and a
     * Resource for actions 2 and 3.
     */
    public Object value;
    public final int action;
    public final OrdersHistoryActivity host;

    /**
     * Always builds action 0; the three-argument constructor sets the other actions.
     */
    public BannerLoadLambda(Continuation continuation, OrdersHistoryActivity ordersHistoryActivity) {
        super(2, continuation);
        this.action = 0;
        this.host = ordersHistoryActivity;
    }

    /**
     * Builds a new instance with the same action and host, bound to the given continuation and
     * holding obj as value. Any action other than 0, 1 or 2 maps to 3.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.action) {
            case 0: {
                BannerLoadLambda bannerLoadLambda = new BannerLoadLambda(continuation, this.host);
                bannerLoadLambda.value = obj;
                return bannerLoadLambda;
            }
            case 1: {
                BannerLoadLambda bannerLoadLambda = new BannerLoadLambda(this.host, continuation, 1);
                bannerLoadLambda.value = obj;
                return bannerLoadLambda;
            }
            case 2: {
                BannerLoadLambda bannerLoadLambda = new BannerLoadLambda(this.host, continuation, 2);
                bannerLoadLambda.value = obj;
                return bannerLoadLambda;
            }
            default: {
                BannerLoadLambda bannerLoadLambda = new BannerLoadLambda(this.host, continuation, 3);
                bannerLoadLambda.value = obj;
                return bannerLoadLambda;
            }
        }
    }

    /**
     * Each call runs on a fresh instance from create, so the value from one call never carries
     * into another.
     */
    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((BannerLoadLambda) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        List list = null;
        OrdersHistoryActivity ordersHistoryActivity = this.host;
        switch (this.action) {
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the resumed value is a failure result; every branch opens with the
                // same check.
                ResultKt.throwOnFailure(obj);
                CoroutineScope scope = (CoroutineScope) this.value;
                Lazy viewModel = ordersHistoryActivity.viewModel;
                // viewModel is a Lazy, so the first getValue here may create the view model.
                cn.x_2 banners = ((OrdersHistoryViewModel) viewModel.getValue()).banners;
                BannerLoadLambda onBanners = new BannerLoadLambda(ordersHistoryActivity, null, 2);
                // launchIn returns at once, so this branch finishes without waiting for any value,
                // and both collections live as long as the scope.
                FlowKt.launchIn(new j0_2(banners, onBanners, 3), scope);
                dn.k_2 items = ((OrdersHistoryViewModel) viewModel.getValue()).items;
                BannerLoadLambda onItems = new BannerLoadLambda(ordersHistoryActivity, null, 3);
                FlowKt.launchIn(new j0_2(items, onItems, 3), scope);
                return Unit.INSTANCE;
            }
            case 1: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                String url = (String) this.value;
                try {
                    ordersHistoryActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                } catch (Throwable th) {
                    th.printStackTrace();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                Resource resource = (Resource) this.value;
                yl.p_2 topBannerSection = ordersHistoryActivity.topBannerSection;
                Resource.Status status = resource.getStatus();
                switch (status) {
                    // Loading and error leave the banner sections as they were.
                    case LOADING:
                    case ERROR:
                        break;
                    case SUCCESS: {
                        BannerSection bannerSection = (TopBannerSection) topBannerSection.getValue();
                        OrderBanners data = (OrderBanners) resource.getData();
                        bannerSection.setBanner(data != null ? data.getTopBanner() : null);
                        BaseSection topSection = (TopBannerSection) topBannerSection.getValue();
                        OrderBanners topData = (OrderBanners) resource.getData();
                        // The top section is shown only when a top banner exists; null data or a
                        // null banner hides it.
                        topSection.setVisible((topData != null ? topData.getTopBanner() : null) != null, false);
                        ListSection sliderSection = (SliderSection) ordersHistoryActivity.sliderSection.getValue();
                        OrderBanners sliderData = (OrderBanners) resource.getData();
                        List slider = sliderData != null ? sliderData.getSlider() : null;
                        sliderSection.setItems(slider, null);
                        BaseSection titleSection = (TitleSection) ordersHistoryActivity.sliderTitleSection.getValue();
                        OrderBanners titleData = (OrderBanners) resource.getData();
                        // list is always null here, so missing data hides the title just as an
                        // empty slider does.
                        Collection collection = (Collection) (titleData != null ? titleData.getSlider() : list);
                        titleSection.setVisible(!(collection == null || collection.isEmpty()), false);
                        break;
                    }
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
            }
            default: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                Resource resource = (Resource) this.value;
                // Status is not checked here: any resource, including one still loading with null
                // data, replaces the list.
                List data = (List) resource.getData();
                ListSection listSection = ordersHistoryActivity.getListSection();
                listSection.setItems(data, null);
                BaseSection section = ordersHistoryActivity.getListSection();
                Collection collection = (Collection) data;
                // The list and its header are shown only for a non-empty list; null counts as
                // empty.
                section.setVisible(!(collection == null || collection.isEmpty()), false);
                ((HeaderSection) ordersHistoryActivity.listHeaderSection.getValue()).setVisible(!(collection == null || collection.isEmpty()), false);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Used by create and by action 0, which passes a null continuation when it builds the action-2
     * and action-3 instances.
     */
    public BannerLoadLambda(OrdersHistoryActivity ordersHistoryActivity, Continuation continuation, int action) {
        super(2, continuation);
        this.action = action;
        this.host = ordersHistoryActivity;
    }
}
