package transition;

/**
 * A transition from a target's current drawable to a request's result, run once by play.
 */
public interface Transition2 {
    void play();
}
