package app.payment;

import app.chat.util.MessageUtils2;

public final class NoopEffect extends MessageUtils2
{
    /**
     * One shared instance with no fields of its own; compare it by identity.
     */
    public static final NoopEffect INSTANCE = new NoopEffect();
}
