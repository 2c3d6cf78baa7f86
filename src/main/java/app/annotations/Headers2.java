/*
 * Runtime-retained annotation taking a required array of strings plus an allowUnsafeNonAsciiValues
 * flag that is false by default.
 */
package app.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Headers2 {
    String[] value();

    boolean allowUnsafeNonAsciiValues() default false;
}
