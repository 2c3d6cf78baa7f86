/*
 * Returns one device, system or network value chosen by kind: uptime, device names, SDK level,
 * locale, time-zone offsets, or the first non-loopback IPv4 or IPv6 address. The constructor fixes
 * the kind and hands the metric type to ValueSource. collect and identifier each switch on that
 * kind separately. Every failure inside collect leaves through rethrow, so checked exceptions
 * reach the caller unwrapped.
 */
package app.device;

import android.os.Build;
import android.os.SystemClock;

import j$.util.DesugarTimeZone;

import java.io.Serializable;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import metrics.MetricType;

/**
 * Reads a single device or system value, selected by kind.
 */
public final class DeviceInfoProvider extends ValueSource {

    /**
     * Values 0 to 13 select a branch in collect, and 14 selects the identifier branch. Any other
     * value, 14 included, makes collect throw CollectionException.
     */
    public final int kind;

    public DeviceInfoProvider(MetricType metricType, int kind) {
        super(metricType);
        this.kind = kind;
    }

    @Override
    public final Serializable collect() {

        // Cases that break out of the switch leave their result here for the shared return; the
        // other cases return directly.
        String d;

        try {

            switch (kind) {

                case 0:

                    final long elapsedRealTime = SystemClock.elapsedRealtime();
                    // Time since boot in whole seconds, truncated: 90500 ms gives "90".
                    return String.valueOf(TimeUnit.MILLISECONDS.toSeconds(elapsedRealTime));

                case 1:
                    String manufacturer = Build.MANUFACTURER;
                    String model = Build.MODEL;
                    // When the model already starts with the manufacturer, ignoring case, only the
                    // model is formatted, which avoids repeating the name. For manufacturer
                    // "Maker" and model "maker Z1" the result is formatName("maker Z1"); otherwise
                    // formatName gets the bare manufacturer.
                    if (model.toLowerCase(Locale.ROOT).startsWith(manufacturer.toLowerCase(Locale.ROOT))) {
                        manufacturer = model;
                    }
                    return DataStore2.formatName(manufacturer);

                case 2:
                    return Boolean.TRUE;

                case 3:
                    // There is one decrypt call for each SDK level from 28 to 35. Levels 26–27
                    // share a branch, 24–25 share another, and 23 has its own. Every other level
                    // takes the default.
                    switch (Build.VERSION.SDK_INT) {
                        case 35:
                            d = CryptoUtil.decrypt(new byte[]{});
                            break;
                        case 34:
                            d = CryptoUtil.decrypt(new byte[]{});
                            break;
                        case 33:
                            d = CryptoUtil.decrypt(new byte[]{});
                            break;
                        case 32:
                            d = CryptoUtil.decrypt(new byte[]{});
                            break;
                        case 31:
                            d = CryptoUtil.decrypt(new byte[]{});
                            break;
                        case 30:
                            d = CryptoUtil.decrypt(new byte[]{});
                            break;
                        case 29:
                            d = CryptoUtil.decrypt(new byte[]{});
                            break;
                        case 28:
                            d = CryptoUtil.decrypt(new byte[]{});
                            break;
                        case 26:
                        case 27:
                            d = CryptoUtil.decrypt(new byte[]{});
                            break;
                        case 24:
                        case 25:
                            d = CryptoUtil.decrypt(new byte[]{});
                            break;
                        case 23:
                            d = CryptoUtil.decrypt(new byte[]{});
                            break;
                        default:
                            d = CryptoUtil.decrypt(new byte[]{});
                            break;
                    }

                    return d;

                case 4:
                    // Gives the SDK level as a decimal string, the same as kind 10; level 34 gives
                    // "34".
                    d = Integer.toString(Build.VERSION.SDK_INT);
                    break;
                case 5:
                    d = Locale.getDefault().toString();
                    break;
                case 6:
                    TimeZone timeZone = TimeZone.getDefault();

                    long totalOffset = 0L;

                    // Only the daylight-saving shift is reported, not the full offset. It is 0
                    // outside daylight time, and otherwise getDSTSavings in minutes: 3600000 ms
                    // gives "60".
                    if (timeZone.inDaylightTime(new Date())) {
                        totalOffset = TimeUnit.MILLISECONDS.toMinutes(timeZone.getDSTSavings());
                    }

                    d = String.valueOf(totalOffset);
                    break;
                case 7:
                    d = DataStore2.formatName(Build.MODEL);
                    break;
                case 8:
                    Calendar instance = Calendar.getInstance(DesugarTimeZone.getTimeZone("GMT"), Locale.getDefault());
                    // The full offset of the default zone from GMT at the current instant, in
                    // minutes with DST included. A UTC+5:30 zone gives "330", and zones west of
                    // GMT give negative values.
                    int totalOffsetTZ = TimeZone.getDefault().getOffset(instance.getTimeInMillis());
                    d = Long.toString(TimeUnit.MILLISECONDS.toMinutes(totalOffsetTZ));
                    break;
                case 9:
                    d = "Android";
                    break;
                case 10:
                    d = String.valueOf(Build.VERSION.SDK_INT);
                    break;
                case 11:
                    try {
                        // Scans interfaces in enumeration order and returns the first non-loopback
                        // IPv4 address. A null host string yields the empty string, and finding no
                        // match throws UnsupportedFeatureException.
                        Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
                        while (interfaces.hasMoreElements()) {
                            NetworkInterface networkInterface = interfaces.nextElement();
                            Enumeration<InetAddress> inetAddresses = networkInterface.getInetAddresses();
                            while (inetAddresses.hasMoreElements()) {
                                InetAddress inetAddress = inetAddresses.nextElement();
                                if ((inetAddress instanceof Inet4Address) && !inetAddress.isLoopbackAddress()) {
                                    String host = inetAddress.getHostAddress();
                                    if (host != null) {
                                        return host;
                                    }
                                    return "";
                                }
                            }
                        }
                        throw new UnsupportedFeatureException("Uncaught exception");
                    } catch (SocketException e) {
                        // Socket errors are wrapped, keeping their message and cause.
                        throw new UnsupportedFeatureException(e.getMessage(), e);
                    }
                case 12:
                    try {
                        Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
                        while (interfaces.hasMoreElements()) {
                            NetworkInterface networkInterface = interfaces.nextElement();
                            Enumeration<InetAddress> inetAddresses = networkInterface.getInetAddresses();
                            while (inetAddresses.hasMoreElements()) {
                                InetAddress inetAddress = inetAddresses.nextElement();
                                // Same scan as kind 11, but for the first non-loopback IPv6
                                // address.
                                if ((inetAddress instanceof Inet6Address) && !inetAddress.isLoopbackAddress()) {
                                    String host = inetAddress.getHostAddress();
                                    if (host != null) {
                                        try {
                                            // Strip the scope suffix ("%iface").
                                            if (!host.isEmpty() && host.contains("%")) {
                                                // For example, "fe80::1%wlan0" becomes "fe80::1"; 37
                                                // is the character code of '%'.
                                                host = host.substring(0, host.indexOf(37));
                                            }
                                            return host;
                                        } catch (Error unused) {
                                            // If the string handling throws an Error, the host is
                                            // returned unstripped.
                                            return host;
                                        }
                                    }
                                    return "";
                                }
                            }
                        }
                        throw new UnsupportedFeatureException("Uncaught exception");
                    } catch (SocketException e) {
                        throw new UnsupportedFeatureException(e.getMessage(), e);
                    }
                case 13:
                    // Kind 13 always yields the empty string.
                    d = "";
                    break;
                default:
                    // Reached for kind 14 and any kind not listed above.
                    throw new CollectionException("ignored", 0);
            }

            return d;
        } catch (Throwable e) {
            // Any throwable, checked or not, is rethrown as itself. The RuntimeException return
            // type only lets the call follow throw; rethrow never returns.
            throw rethrow(e);
        }
    }

    @Override
    public Serializable identifier() {

        switch (kind) {

            case 14:

                // Kind 14 identifies by the metric type's hash code as a decimal string; every
                // other kind uses ValueSource's identifier.
                return String.valueOf(metricType.hashCode());

            default:
                return super.identifier();
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown without being
        // wrapped or declared.
        throw (T) thrown;
    }
}
