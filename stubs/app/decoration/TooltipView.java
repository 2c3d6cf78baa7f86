/*
 * Stand-in for ViewTooltip's TooltipView (com.github.florent37:viewtooltip, JitPack only, not
 * served here; R8 renamed it into package app.decoration): the bubble view with the settings the
 * tree writes. It draws no bubble; closeNow removes it and tells the hide listener.
 */
package app.decoration;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TooltipView extends FrameLayout {
    /** ViewTooltip.ListenerHide: told when the tooltip is hidden. */
    public interface ListenerHide {
        void onHide(View view);
    }

    public int arrowWidth;
    public int arrowHeight;
    public int arrowOffset;
    public int arrowMargin;
    public int bubbleColor;
    public TooltipPosition position;
    public TooltipAlign align;
    public boolean autoHide;
    public long duration;
    public Object animation;
    public int cornerRadius;
    public int paddingTop;
    public int paddingBottom;
    public int paddingRight;
    public int paddingLeft;
    public int distance;
    public int margin;
    public int shadowPadding;
    public int shadowWidth;
    public int borderWidth;
    public int shadowColor;
    public TextView textView;
    public Paint bubblePaint;
    public Paint borderPaint;
    public boolean withShadow;
    public ListenerHide listenerHide;
    public int paddingStartExtra;
    public int paddingEndExtra;
    public int marginStart;
    public int marginTop;
    public int marginEnd;
    public int marginBottom;

    public TooltipView(Context context) {
        super(context);
    }

    public void setWithShadow(boolean withShadow) {
        this.withShadow = withShadow;
    }

    /** ViewTooltip's childView: the text view the bubble holds. */
    public View getChildView() {
        return textView;
    }

    public void setAutoHide(boolean autoHide) {
        this.autoHide = autoHide;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setCorner(int corner) {
        this.cornerRadius = corner;
    }

    /**
     * Only stores the position, unlike the library, whose setPosition also pads the bubble on the
     * arrow's side and redraws.
     */
    public void setPosition(TooltipPosition position) {
        this.position = position;
    }

    public void setAlign(TooltipAlign align) {
        this.align = align;
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public void setColor(int color) {
        this.bubbleColor = color;
        // bubblePaint stays null unless a caller sets it, so usually only the field changes; the
        // library creates its paint in the constructor and redraws after the change.
        if (bubblePaint != null) {
            bubblePaint.setColor(color);
        }
    }

    public void setTextColor(int color) {
        textView.setTextColor(color);
    }

    public void setTextTypeFace(Typeface typeface) {
        textView.setTypeface(typeface);
    }

    public void setListenerHide(ListenerHide listenerHide) {
        this.listenerHide = listenerHide;
    }

    public void closeNow() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (listenerHide != null) {
            listenerHide.onHide(this);
        }
    }
}
