/*
 * Unchecked exception that only passes its message on to RuntimeException.
 */
package app.core;

public final class InternalStateException extends RuntimeException
{

    public InternalStateException(String s)
    {
        super(s);
    }
}
