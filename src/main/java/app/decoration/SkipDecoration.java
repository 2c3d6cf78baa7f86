package app.decoration;

/**
 * Marks a view holder whose row gets no decoration.
 */
public interface SkipDecoration {
}
