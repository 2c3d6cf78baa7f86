/*
 * Stateless MeasurePolicy shared through its static instance. measure ignores the measurables list
 * and returns a result at the incoming minimum width and height, with a DatabaseQuery(2) as the
 * placement argument. Intrinsic sizes come from the library's default helpers.
 */
package ui.image;

import androidx.compose.ui.layout.IntrinsicMeasureScope;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.g_2;
import androidx.compose.ui.unit.Constraints;

import app.database.DatabaseQuery;

import java.util.List;

/**
 * A MeasurePolicy that sizes the layout to the minimum constraints.
 */
public final class EmptyMeasurePolicy implements MeasurePolicy {

    @Override
    public final MeasureResult measure_3p2s80s(final MeasureScope measure, final List measurables, final long constraints) {

        // Example: constraints with a minimum of 0x0 and a maximum of 300x200 give a 0x0 layout.
        // Children are never measured here, so none of them gets a size.
        return MeasureScope.s(
            measure,
            Constraints.getMinWidth_impl(constraints),
            Constraints.getMinHeight_impl(constraints),
            null,
            new DatabaseQuery(2),
            4,
            (Object)null
        );

    }

    /**
     * Each intrinsic query forwards to the matching default MeasurePolicy helper, passing this
     * policy and its arguments.
     */
    @Override public final int minIntrinsicWidth(IntrinsicMeasureScope scope, List measurables, int height) {

        return g_2.d( this, scope, measurables, height );

    }

    @Override public final int minIntrinsicHeight(IntrinsicMeasureScope scope, List measurables, int width) {

        return g_2.c( this, scope, measurables, width );

    }

    @Override public final int maxIntrinsicWidth(IntrinsicMeasureScope scope, List measurables, int height) {

        return g_2.b( this, scope, measurables, height);

    }

    @Override public final int maxIntrinsicHeight(IntrinsicMeasureScope scope, List measurables, int width) {

        return g_2.a( this, scope, measurables, width);

    }

    /**
     * The policy holds no state, so a single instance can serve every layout that uses it.
     */
    public static final EmptyMeasurePolicy instance = new EmptyMeasurePolicy();
}
