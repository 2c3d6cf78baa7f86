/*
 * Common base type for UI events such as ImageTappedEvent; it declares no members of its own.
 */
package app.chat3;

public abstract class UiEvent {
}
