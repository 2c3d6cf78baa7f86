/*
 * Runtime-retained annotation carrying an encoding name that defaults to "binary".
 */
package app.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Charset2 {
    String encoding() default "binary";
}
