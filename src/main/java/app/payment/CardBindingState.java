/*
 * Holds two shared ScreenEvent instances, primary and secondary, which are told apart only by
 * identity.
 */
package app.payment;

import app.chat.util.SdkUtils;

public final class CardBindingState implements ScreenEvent
{

    public static final CardBindingState primary = new CardBindingState();
    public static final CardBindingState secondary = new CardBindingState();
}
