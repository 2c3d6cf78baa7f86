package app.device;

/**
 * The priority of the component.
 */
public interface Prioritized {
    int priority();
}
