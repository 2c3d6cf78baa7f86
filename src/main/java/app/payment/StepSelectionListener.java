package app.payment;

/**
 * Listener for step selection events.
 */
public interface StepSelectionListener {
    /**
     * Called when a step is selected.
     * @param step Step index
     */
    void onStepSelected(int step);
}
