/*
 * IllegalArgumentException type with one prebuilt shared instance, NULL_CONFIG, whose message is
 * Config is null.
 */
package app.payment;

public final class NullConfigException extends IllegalArgumentException
{
    public static final NullConfigException NULL_CONFIG;
    
    static {
        NULL_CONFIG = new NullConfigException("Config is null");
    }
    
    public NullConfigException(final String s) {
        super(s);
    }
}
