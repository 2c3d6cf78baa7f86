package app.payment;

/**
 * The no-matching-cards screen's events for its view model: the cancel tap (primary), the
 * issue-card tap (secondary), the screen's start (tertiary) and stop (quaternary).
 */
public final class ScreenLifecycleEvent {

    public static final ScreenLifecycleEvent primary = new ScreenLifecycleEvent();

    public static final ScreenLifecycleEvent secondary = new ScreenLifecycleEvent();

    public static final ScreenLifecycleEvent tertiary = new ScreenLifecycleEvent();

    public static final ScreenLifecycleEvent quaternary = new ScreenLifecycleEvent();
}
