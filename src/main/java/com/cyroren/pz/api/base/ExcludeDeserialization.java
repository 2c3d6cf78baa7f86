/*
 * A field annotation with no attributes, kept at runtime so that reflection can check whether a
 * field carries it.
 */
package com.cyroren.pz.api.base;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ExcludeDeserialization {

}
