/*
 * Stand-in for ViewTooltip itself (com.github.florent37:viewtooltip, JitPack only, not served here):
 * the builder ViewTooltip.on(fragment, view) returns, holding the anchor view and the bubble
 * (app.decoration.TooltipView) it shows. Used by app.ui.cart.BaseItemsSection.showSnackbar.
 */
package app.decoration;

import android.view.View;
import android.widget.TextView;

import app.host.FragmentHolder;

public class ViewTooltip {
    public final View view;
    public final TooltipView tooltipView;

    public ViewTooltip(FragmentHolder host, View view) {
        this.view = view;
        this.tooltipView = new TooltipView(host.getContext());
        tooltipView.textView = new TextView(host.getContext());
        tooltipView.addView(tooltipView.textView, -2, -2);
    }
}
