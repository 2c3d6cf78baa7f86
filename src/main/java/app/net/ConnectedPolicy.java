/*
 * Two distinct ConnectedPolicy objects, one for connected and one for metered, told apart only by
 * identity.
 */
package app.net;

public final class ConnectedPolicy extends Policy {
    public static final ConnectedPolicy connectedInstance = new ConnectedPolicy();
    public static final ConnectedPolicy meteredInstance = new ConnectedPolicy();
}
