/*
 * Handles a failure reported while loading an animation composition, deciding whether the error is
 * logged or escalated.
 */
package app.lottie;

import java.io.InterruptedIOException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.nio.channels.ClosedChannelException;

import javax.net.ssl.SSLException;

import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.utils.Logger;

public final class ParseErrorHandler implements LottieListener {
    @Override
    public final void onResult(Object result) {
        // The result must be a Throwable; any other object fails this cast with
        // ClassCastException.
        Throwable error = (Throwable) result;
        // network failures are only logged, anything else is treated as a parse failure
        if ((error instanceof SocketException) || (error instanceof ClosedChannelException) || (error instanceof InterruptedIOException) || (error instanceof ProtocolException) || (error instanceof SSLException) || (error instanceof UnknownHostException) || (error instanceof UnknownServiceException)) {
            Logger.error("Unable to load composition.", error);
            return;
        }
        // Escalates on the thread that invoked the listener; for example a malformed composition
        // file, being none of the listed types, raises IllegalStateException with the original
        // error as cause.
        throw new IllegalStateException("Unable to parse composition", error);
    }
}
