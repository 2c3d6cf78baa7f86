/*
 * Holds one shared DefaultBase subclass instance, reachable through INSTANCE.
 */
package app.defaults;

public final class DefaultClassMap extends DefaultBase {
    public static final DefaultClassMap INSTANCE = new DefaultClassMap();
}
