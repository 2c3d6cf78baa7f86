/*
 * Runtime-retained annotation whose one member is an allowUnsafeNonAsciiValues flag, false by
 * default.
 */
package app.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface QueryName {
    boolean allowUnsafeNonAsciiValues() default false;
}
