/*
 * Restyles a checkout filter button each time a boolean checked state arrives: true gives the
 * checked background with white text, false the unchecked background with black text. One class
 * serves both buttons; variant 0 styles filterButton and any other variant styles
 * additionalFilterButton. create builds a copy holding the unboxed boolean in checked, and invoke
 * runs that copy straight away; there is no suspension point, so every call ends in one step.
 */
package app.checkout2;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import app.binding2.ItemsCollector;
import com.cyroren.pz.R;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class FilterButtonStyleLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set on the copy made by create; the instance create is called on does not read its own
     * value.
     */
    public boolean checked;
    public final int variant;
    public final CheckOrderFragment fragment;

    public FilterButtonStyleLambda(CheckOrderFragment checkOrderFragment, Continuation $completion, int variant) {
        super(2, $completion);
        this.variant = variant;
        this.fragment = checkOrderFragment;
    }

    @Override
    public final Continuation create(Object $this$create, Continuation completion) {
        // Unboxing throws NullPointerException for a null value and ClassCastException for
        // anything other than Boolean.
        boolean checked = ((Boolean) $this$create).booleanValue();
        switch (variant) {
            case 0:
                return createFirst(checked, completion);
            default:
                return createSecond(checked, completion);
        }
    }

    @Override
    public final Object invoke(Object bool, Object obj2) {
        // Unboxes the same way as create, then the boolean is boxed again to match create's Object
        // parameter.
        return ((FilterButtonStyleLambda) create(((Boolean) bool).booleanValue(), ((Continuation) obj2))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutino_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before any view is touched.
        ResultKt.throwOnFailure($result);
        boolean b = checked;
        // The binding is fetched from the fragment on each run rather than kept in a field.
        ItemsCollector binding = fragment.getBinding();
        switch (variant) {
            case 0:
                // Example: checked true on variant 0 leaves filterButton with
                // bg_checkout_button_filter_checked and white_text_color.
                if (b) {
                    TextView button = binding.filterButton;
                    // The drawable is resolved against the button's own context theme.
                    button.setBackground(ResourcesCompat.getDrawable(fragment.getResources(), R.drawable.bg_checkout_button_filter_checked, button.getContext().getTheme()));
                    TextView button2 = binding.filterButton;
                    button2.setTextColor(ContextCompat.getColor(button2.getContext(), R.color.white_text_color));
                } else {
                    TextView button = binding.filterButton;
                    // The unchecked case uses the same theme lookup; only the drawable and the
                    // black text colour differ.
                    button.setBackground(ResourcesCompat.getDrawable(fragment.getResources(), R.drawable.bg_checkout_button_filter_unchecked, button.getContext().getTheme()));
                    TextView button2 = binding.filterButton;
                    button2.setTextColor(ContextCompat.getColor(button2.getContext(), R.color.black_text_color));
                }
                break;
            default:
                // styles the second button, taking theme and colors from the first one's context
                if (b) {
                    // The background is set through the View type, while the text colour below
                    // needs the field's own type.
                    View button = binding.additionalFilterButton;
                    View anchor = binding.filterButton;
                    // Only background and text colour change; no other state of the button is
                    // altered.
                    button.setBackground(ResourcesCompat.getDrawable(fragment.getResources(), R.drawable.bg_checkout_button_filter_checked, anchor.getContext().getTheme()));
                    binding.additionalFilterButton.setTextColor(ContextCompat.getColor(anchor.getContext(), R.color.white_text_color));
                } else {
                    View button = binding.additionalFilterButton;
                    View anchor = binding.filterButton;
                    button.setBackground(ResourcesCompat.getDrawable(fragment.getResources(), R.drawable.bg_checkout_button_filter_unchecked, anchor.getContext().getTheme()));
                    binding.additionalFilterButton.setTextColor(ContextCompat.getColor(anchor.getContext(), R.color.black_text_color));
                }
                break;
        }
        Unit unit = Unit.INSTANCE;
        return unit;
    }

    /**
     * Builds a variant-0 copy bound to the same fragment and sets checked on it before it runs.
     */
    private FilterButtonStyleLambda createFirst(boolean z, Continuation completion) {
        FilterButtonStyleLambda filterButtonStyleLambda = new FilterButtonStyleLambda(fragment, completion, 0);
        filterButtonStyleLambda.checked = z;
        return filterButtonStyleLambda;
    }

    /**
     * Same as createFirst but fixes the variant at 1, so the second button is styled.
     */
    private FilterButtonStyleLambda createSecond(boolean z, Continuation completion) {
        FilterButtonStyleLambda filterButtonStyleLambda = new FilterButtonStyleLambda(fragment, completion, 1);
        filterButtonStyleLambda.checked = z;
        return filterButtonStyleLambda;
    }
}
