/*
 * A ConcurrentHashMap subtype that TypeMapping uses for class-to-class tables.
 */
package app.mapping;

import java.util.concurrent.ConcurrentHashMap;

public final class ClassMap extends ConcurrentHashMap {
}
