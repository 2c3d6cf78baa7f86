/*
 * Runtime-retained annotation with an optional value string and an encoding defaulting to
 * "binary".
 */
package app.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Decoder {
    String value() default "";

    String encoding() default "binary";
}
