/*
 * Class with one shared instance and no state of its own.
 */
package app.payment;

public final class ResourceHolder
{
    public static final ResourceHolder INSTANCE = new ResourceHolder();
}
