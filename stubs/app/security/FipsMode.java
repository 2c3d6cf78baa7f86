/*
 * Stand-in for the statics of Tink's TinkFipsUtil (com.google.crypto.tink.config.internal; Tink is
 * served, in pz-libs) that R8 merged under this name: its FIPS switch and its logger, which Tink keeps
 * private. The switch reads Tink's own public TinkFips.useOnlyFips(); the logger is the one Tink
 * names after TinkFipsUtil.
 */
package app.security;

import com.google.crypto.tink.config.TinkFips;

import java.util.logging.Logger;

public final class FipsMode {

    public static final Logger LOG = Logger.getLogger("com.google.crypto.tink.config.internal.TinkFipsUtil");

    private FipsMode() {
    }

    /** Whether Tink is restricted to FIPS-validated primitives. */
    public static boolean isEnabled() {
        return TinkFips.useOnlyFips();
    }
}
