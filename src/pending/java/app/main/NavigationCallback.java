package app.main;

import com.cyroren.pz.ui.banner_items_dialog.HostActivity;
import com.cyroren.pz.ui.navigation.NavigationActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class NavigationCallback implements Function3<Object, Object, Object, Object> {
    /**
     * 0 and 3 send a lead request from an activity, 1 builds an in.b_2, 2 calls c, and any other
     * value passes the first argument on as a Throwable.
     */
    public final int kind;
    public final Object target;

    public NavigationCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        Object obj4 = this.target;
        switch (i) {
            case 0:
                NavigationActivity navigationActivity = (NavigationActivity) obj4;
                // The third argument is stored before the request is sent, using the first two
                // arguments.
                navigationActivity.activeRequestId = (String) obj3;
                MainViewModel.sendLeadRequest(navigationActivity.getViewModel(), (String) obj, (String) obj2);
                return unit;
            case 1:
                // This is the only kind that returns something other than Unit.
                return new in.b_2((in.g_2) obj4, obj2, 0);
            case 2:
                ((in.l_2) obj4).c();
                return unit;
            case 3:
                HostActivity hostActivity = (HostActivity) obj4;
                hostActivity.reviewText = (String) obj3;
                MainViewModel.sendLeadRequest((MainViewModel) hostActivity.viewModel$delegate.getValue(), (String) obj, (String) obj2);
                return unit;
            default:
                ((Function1) obj4).invoke((Throwable) obj);
                return unit;
        }
    }
}
