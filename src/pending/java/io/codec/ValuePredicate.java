/*
 * Predicate over one stored value, with behaviour chosen by mode. The inherited and, or and negate
 * compositions are used unchanged in every mode. Every mode other than 0 and 1 falls through to
 * the ClickstreamProfile helper.
 */
package io.codec;

import java.util.function.Predicate;

import platform.mobile.clickstream.models.meta.ClickstreamMeta;
import platform.mobile.clickstream.models.meta.ClickstreamProfile;

/**
 * Mode 0 tests whether the value is an instance of the given class; modes 1 and 2 delegate to the clickstream checks.
 */
public final class ValuePredicate implements Predicate {

    public final int mode;
    public final Object achievedList;

    public ValuePredicate(Object value, int mode) {
        this.mode = mode;
        this.achievedList = value;
    }

    public Predicate and(Predicate predicate) {
        int mode = this.mode;
        return Predicate.super.and(predicate);
    }

    public Predicate negate() {
        switch (this.mode) {
            case 0:
                return Predicate.super.negate();
            case 1:
                return Predicate.super.negate();
            default:
                return Predicate.super.negate();
        }
    }

    public Predicate or(Predicate predicate) {
        int mode = this.mode;
        return Predicate.super.or(predicate);
    }

    @Override
    public final boolean test(Object o) {
        switch (this.mode) {
            case 0:
                {
                    Object value = this.achievedList;
                    // In this mode the tested object is the Class and the stored value is the
                    // instance checked against it. For example, with "x" stored,
                    // test(String.class) is true. A non-Class argument throws ClassCastException.
                    return ((Class) o).isInstance(value);
                }
            case 1:
                // From mode 1 upward the stored value is cast to e_2, so a value of any other type
                // throws ClassCastException here.
                return ClickstreamMeta.a((androidx.room.support.e_2) this.achievedList, o);
            default:
                return ClickstreamProfile.b((androidx.room.support.e_2) this.achievedList, o);
        }
    }
}
