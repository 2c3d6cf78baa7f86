/*
 * NullPointerException subtype that can be thrown with or without a message.
 */
package app.core;

public final class NullValueException extends NullPointerException
{
    public NullValueException()
    {
    }

    public NullValueException(String s)
    {
        super(s);
    }
}
