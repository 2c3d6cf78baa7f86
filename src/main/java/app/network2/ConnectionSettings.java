/*
 * Immutable set of four connection options, two integer timeouts and two boolean switches, with
 * value-based equals, hashCode and toString. withDefaults builds a new instance that keeps chosen
 * fields from an existing one and fills the rest with fixed defaults.
 */
package app.network2;

import app.task.TaskRunner;

public final class ConnectionSettings {
    public final int readTimeout;
    public final int connectTimeout;
    public final boolean retryOnConnectionFailure;
    public final boolean followRedirect;

    public ConnectionSettings(int readTimeout, int connectTimeout, boolean retryOnConnectionFailure, boolean followRedirect) {
        this.readTimeout = readTimeout;
        this.connectTimeout = connectTimeout;
        this.retryOnConnectionFailure = retryOnConnectionFailure;
        this.followRedirect = followRedirect;
    }

    // Each set bit of keepMask keeps the matching value of settings; a cleared bit takes the default
    public static ConnectionSettings withDefaults(ConnectionSettings settings, int keepMask) {
        // Bits 1, 2, 4 and 8 guard readTimeout, connectTimeout, retryOnConnectionFailure and
        // followRedirect; the defaults are 3000, 3000, true and true. For keepMask 5, the read
        // timeout and retry flag are kept, the connect timeout becomes 3000 and followRedirect
        // becomes true. settings is read only for set bits, so with keepMask 0 it may be null.
        int readTimeout = (keepMask & 1) != 0 ? settings.readTimeout : 3000;
        int connectTimeout = (keepMask & 2) != 0 ? settings.connectTimeout : 3000;
        boolean retryOnConnectionFailure = (keepMask & 4) != 0 ? settings.retryOnConnectionFailure : true;
        boolean followRedirect = (keepMask & 8) != 0 ? settings.followRedirect : true;
        return new ConnectionSettings(readTimeout, connectTimeout, retryOnConnectionFailure, followRedirect);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConnectionSettings)) {
            return false;
        }
        ConnectionSettings connectionSettings = (ConnectionSettings) obj;
        if (this.readTimeout != connectionSettings.readTimeout) {
            return false;
        }
        if (this.connectTimeout != connectionSettings.connectTimeout) {
            return false;
        }
        if (this.retryOnConnectionFailure != connectionSettings.retryOnConnectionFailure) {
            return false;
        }
        return this.followRedirect == connectionSettings.followRedirect;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in equals order with multiplier 31, counting booleans as 1 or 0, so
        // equal instances always hash alike.
        int result = ((this.readTimeout * 31) + this.connectTimeout) * 31;
        result = (result + (this.retryOnConnectionFailure ? 1 : 0)) * 31;
        return result + (this.followRedirect ? 1 : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ConnectionSettings(readTimeout=");
        sb.append(this.readTimeout);
        sb.append(", connectTimeout=");
        sb.append(this.connectTimeout);
        sb.append(", retryOnConnectionFailure=");
        sb.append(this.retryOnConnectionFailure);
        sb.append(", followRedirect=");
        // The last value and the closing parenthesis are handed to TaskRunner.finishToString to
        // complete the text.
        return TaskRunner.finishToString(sb, this.followRedirect, ')');
    }
}
