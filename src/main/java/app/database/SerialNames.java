/*
 * Runtime-retained annotation that carries an array of alternative serial names.
 */
package app.database;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SerialNames {
   String[] names();
}
