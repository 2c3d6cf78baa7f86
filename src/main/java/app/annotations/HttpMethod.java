/*
 * Runtime-retained annotation describing a request: a required method string, a path defaulting to
 * empty, and a hasBody flag defaulting to false.
 */
package app.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface HttpMethod {
   public abstract String path() default "";

   public abstract boolean hasBody() default false;

   public abstract String method();
}
