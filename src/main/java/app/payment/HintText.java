/*
 * Supplies a title string and a subtitle string for a hint.
 */
package app.payment;

public interface HintText {

    String getTitle();

    String getSubtitle();
}
