/*
 * Runtime-retained annotation requiring a value string, with an allowUnsafeNonAsciiValues flag
 * defaulting to false.
 */
package app.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Query {
    String value();

    boolean allowUnsafeNonAsciiValues() default false;
}
