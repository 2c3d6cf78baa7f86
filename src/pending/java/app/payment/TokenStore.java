/*
 * FeatureFlagsConfig implementation holding two collaborators, both fixed at construction.
 */
package app.payment;

public final class TokenStore implements FeatureFlagsConfig {
    public final zg.p_2 tokenStore;
    public final gc.d_2 logger;

    public TokenStore(zg.p_2 b, gc.d_2 d) {
        this.tokenStore = b;
        this.logger = d;
    }
}
