/*
 * Layout modifier that also serves as a SizeSource. Each measure pass stores its incoming
 * Constraints in a state flow. It then measures the child with those constraints unchanged and
 * takes the child's size as its own. resolveSize collects that flow, so size requests are answered
 * from the constraints layout actually received. The remaining Modifier and intrinsic methods
 * defer to the library's default helpers.
 */
package ui.image;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.IntrinsicMeasurable;
import androidx.compose.ui.layout.IntrinsicMeasureScope;
import androidx.compose.ui.layout.LayoutModifier;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.Constraints;

import app.search.TransformingFlow;
import app.session.Flows;
import app.session.ValueFlow;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import loader.Collector;
import target.SizeSource;

// Records the latest measurement constraints so the size can be resolved from them.
public final class BoxSizeModifier implements SizeSource, LayoutModifier {

    /**
     * Starts at the fixed zero constraints from PainterDefaults, which is what resolveSize sees
     * before the first measure pass.
     */
    public final ValueFlow constraints = Flows.createMutableStateFlow(Constraints.box_impl(PainterDefaults.zeroConstraints));

    @Override
    public final MeasureResult measure_3p2s80s(MeasureScope scope, Measurable measurable, long constraintsValue) {

        // The constraints are stored on every pass, before the child is measured, so the flow
        // always holds the most recent value.
        constraints.setValue(Constraints.box_impl(constraintsValue));
        Placeable placeable = measurable.measure_BRTryo0(constraintsValue);
        // The layout's size is the child's width and height. The placeable is wrapped in an
        // AppContext and passed as the placement argument.
        return MeasureScope.s(scope, placeable.getWidth(), placeable.getHeight(), null, new AppContext(placeable, 0), 4, null);
    }

    @Override
    public final boolean any(Function1 predicate) {

        // These Modifier.Element methods forward to the shared default helpers, passing this
        // element along with the caller's arguments.
        return androidx.compose.ui.e_2.b(this, predicate);
    }

    @Override
    public final boolean all(Function1 predicate) {

        return androidx.compose.ui.e_2.a(this, predicate);
    }

    @Override
    public final Object foldIn(Object initial, Function2 operation) {

        return androidx.compose.ui.e_2.c(this, initial, operation);
    }

    @Override
    public final Object foldOut(Object initial, Function2 operation) {

        return androidx.compose.ui.e_2.d(this, initial, operation);
    }

    @Override
    public final Modifier then(Modifier other) {

        return androidx.compose.ui.d_2.a(this, other);
    }

    @Override
    public final Object resolveSize(Collector collector) {

        // Wraps the constraints flow in a TransformingFlow and collects it into collector,
        // returning whatever collectFlow returns.
        return Flows.collectFlow(new TransformingFlow(constraints, 20), collector);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int height) {

        // All four intrinsic measurements forward to the default LayoutModifier helpers with this
        // modifier and the given arguments.
        return androidx.compose.ui.layout.e_2.b(this, scope, measurable, height);
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int width) {

        return androidx.compose.ui.layout.e_2.a(this, scope, measurable, width);
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int height) {

        return androidx.compose.ui.layout.e_2.d(this, scope, measurable, height);
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int width) {

        return androidx.compose.ui.layout.e_2.c(this, scope, measurable, width);
    }
}
