/*
 * Runtime-retained annotation that requires a value string and has an encoded flag defaulting to
 * false.
 */
package app.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface FieldName {
    boolean encoded() default false;

    String value();
}
