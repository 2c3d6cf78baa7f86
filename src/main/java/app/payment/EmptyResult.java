/*
 * Class with one shared instance and no state of its own.
 */
package app.payment;

public final class EmptyResult
{
    public static final EmptyResult INSTANCE = new EmptyResult();
}
