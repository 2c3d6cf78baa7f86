/*
 * ClassCastException subtype that only forwards its message.
 */
package app.core;

public final class TypeMismatchException extends ClassCastException
{

    public TypeMismatchException(String s)
    {
        super(s);
    }
}
