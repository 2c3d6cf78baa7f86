/*
 * A documented type annotation, kept at runtime, that holds one required name and a list of
 * alternate names that is empty unless given.
 */
package com.cyroren.pz.api.base;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface JsonListElement {

    String name();

    String[] alternate() default {};
}
