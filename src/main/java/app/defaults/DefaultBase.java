package app.defaults;

/**
 * Base of the shared default instances; it declares nothing itself.
 */
public abstract class DefaultBase {
}
