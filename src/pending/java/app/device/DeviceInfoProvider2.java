/*
 * Reads one device property per instance, chosen by kind. The property is one of: phone numbers of
 * active SIMs, the first Google account name, the Android ID, the developer-settings flag, a
 * screen density bucket, screen size, the unknown-sources setting, boot count, VPN state, or
 * accessibility settings. The constructor maps kind to the MetricType handed to ValueSource, and
 * readValue and readAccessibilitySettings switch on the same kind on every call. Missing
 * permissions and unreadable settings surface as PermissionDeniedException or
 * DefaultValueException. Every throwable leaves both read methods unchanged through sneakyThrow.
 */
package app.device;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.provider.Settings;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import metrics.MetricType;
import util.ComposeTraceCheck;
import values.MapValue;

import androidx.core.content.ContextCompat;

import java.io.Serializable;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

public final class DeviceInfoProvider2 extends ValueSource {

    /**
     * Fixed at construction, so a given instance reads the same property on every call.
     */
    public final int kind;
    public final Context context;

    public DeviceInfoProvider2(final Context context, final int kind) {
        // Kinds 1 to 9 each get their own metric type, and any other value falls to
        // AccessibilityServices; for example, kind 4 gives DeveloperTools, while kinds 0 and 12
        // both give AccessibilityServices.
        super(
                kind == 1 ? MetricType.PhoneNumbers :
                        kind == 2 ? MetricType.GoogleID :
                                kind == 3 ? MetricType.OS_ID :
                                        kind == 4 ? MetricType.DeveloperTools :
                                                kind == 5 ? MetricType.ScreenColorDepth :
                                                        kind == 6 ? MetricType.ScreenSize :
                                                                kind == 7 ? MetricType.UnknownSources :
                                                                        kind == 8 ? MetricType.BootCount :
                                                                                kind == 9 ? MetricType.VpnConnection :
                                                                                        MetricType.AccessibilityServices);
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Serializable readValue() {
        // Exceptions raised below, checked or not, are not wrapped: the outer catch hands them to
        // sneakyThrow, which rethrows the same object.
        try {
            switch (kind) {
                case 0: {
                    // Kind 0 yields an empty map here; readAccessibilitySettings is where its
                    // content is filled in.
                    return new MapValue();
                }
                case 1: {
                    final MapValue value;
                    // Below API 28 the phone-number map is returned empty.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                        value = new MapValue();
                    } else {
                        value = new MapValue();
                        SubscriptionManager subscriptionManager = (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
                        if (subscriptionManager != null) {
                            // The permission is checked only once the subscription service exists;
                            // if the service is missing, the empty map is returned without any
                            // check.
                            if (!DataStore2.hasPermission(context, "android.permission.READ_PHONE_STATE")) {
                                throw new PermissionDeniedException(SwitchingProvider.READ_PHONE_STATE);
                            }
                            final List<SubscriptionInfo> subscriptions = subscriptionManager.getActiveSubscriptionInfoList();
                            // Numbers are recorded only when two or more subscriptions are active,
                            // keyed by 1-based position as text, so two SIMs give keys "1" and
                            // "2"; with zero or one subscription the map stays empty.
                            if (subscriptions != null && subscriptions.size() >= 2) {
                                int number = 0;
                                for (SubscriptionInfo subInfo : subscriptions) {
                                    value.put(String.valueOf(++number), subInfo.getNumber());
                                }
                            }
                        }
                    }
                    return value;
                }
                case 2: {
                    try {
                        final AccountManager accountManager = AccountManager.get(context);
                        Account[] accounts = accountManager.getAccountsByType("com.google");
                        // An empty account array makes this index throw, which lands in the catch
                        // below like any other failure of the account query.
                        return accounts[0].name;
                    } catch (Throwable e) {
                        // READ_CONTACTS is checked before GET_ACCOUNTS, and only when both are
                        // granted is the original error wrapped in a ValueException with code 1.
                        if (ContextCompat.checkSelfPermission(context, "android.permission.READ_CONTACTS") != PackageManager.PERMISSION_GRANTED) {
                            throw new PermissionDeniedException(SwitchingProvider.READ_CONTACTS);
                        }
                        if (ContextCompat.checkSelfPermission(context, "android.permission.GET_ACCOUNTS") != PackageManager.PERMISSION_GRANTED) {
                            throw new PermissionDeniedException(SwitchingProvider.GET_ACCOUNTS);
                        }
                        throw new ValueException(e.toString(), 1);
                    }
                }
                case 3: {
                    // The value is returned as the platform gives it and may be null.
                    return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                }
                case 4: {
                    // Defaults to 0 when the setting is absent; any value other than 0 or 1 is
                    // rejected with a DefaultValueException that includes the value.
                    final int state = Settings.Secure.getInt(
                            context.getContentResolver(),
                            Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0);
                    if (state != 1 && state != 0) {
                        throw new DefaultValueException(ComposeTraceCheck.withPrefix(state, "Unknown result state: "));
                    }
                    return state;
                }
                case 5: {
                    // density is the scale relative to 160 dpi and is rounded down to the nearest
                    // bucket: 2.75 yields "~320 dpi", 1.0 yields "~160 dpi", and anything under
                    // 1.0, such as 0.75, yields "~120 dpi".
                    final double density = context.getResources().getDisplayMetrics().density;
                    if (density >= 4.0) {
                        return "~640 dpi";
                    }
                    if (density >= 3.0) {
                        return "~480 dpi";
                    }
                    if (density >= 2.0) {
                        return "~320 dpi";
                    }
                    if (density >= 1.5) {
                        return "~240 dpi";
                    }
                    if (density >= 1.0) {
                        return "~160 dpi";
                    }
                    return "~120 dpi";
                }
                case 6: {
                    final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
                    return androidx.compose.animation.c.l(metrics.widthPixels, metrics.heightPixels, "", "x");
                }
                case 7: {
                    // From API 26 on, this kind always ends in a DefaultValueException rather than
                    // a value.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // Not read from API 26 on.
                        throw new DefaultValueException("Build.VERSION.SDK_INT >= Build.VERSION_CODES.O");
                    }
                    try {
                        // getInt without a default throws SettingNotFoundException when the key is
                        // missing; that is turned into a DefaultValueException that keeps the
                        // cause.
                        @SuppressWarnings("deprecation")
                        final int mUnknownSourcesSetting = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.INSTALL_NON_MARKET_APPS);
                        return mUnknownSourcesSetting;
                    } catch (Settings.SettingNotFoundException e) {
                        throw new DefaultValueException(e.getMessage(), e);
                    }
                }
                case 8: {
                    // The BOOT_COUNT setting exists only from API 24.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        throw new DefaultValueException("The bootCount parameter is not supported on API below API 24");
                    }
                    try {
                        return Settings.Global.getInt(context.getContentResolver(),
                                Settings.Global.BOOT_COUNT);
                    } catch (Settings.SettingNotFoundException e) {
                        // Only the message is carried over here, not the cause as in kind 7.
                        throw new DefaultValueException(e.getMessage());
                    }
                }
                default: {
                    // Reached for kind 9 and for any kind with no case above; the result is true
                    // only when the active network's capabilities include the VPN transport, and
                    // false when the service or the capabilities are null.
                    ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    boolean isVpnConnected = false;
                    if (connectivityManager != null) {
                        final Network network = connectivityManager.getActiveNetwork();
                        final NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
                        isVpnConnected = capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
                    }
                    return isVpnConnected;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * For the Accessibility services kind, adds to the base value whether Accessibility is
     * enabled and which services are enabled.
     *
     * @return the base value, filled in for the Accessibility services kind
     */
    @Override
    public Serializable readAccessibilitySettings() {
        // Only kind 0 extends the base value; every other kind returns the superclass result
        // untouched.
        try {
            switch (kind) {
                case 0: {
                    // The base value must be a MapValue or null for this cast; a null base is
                    // returned as is, with no settings read.
                    final MapValue mapValue = (MapValue) super.readAccessibilitySettings();
                    if (mapValue != null) {
                        try {
                            // getInt without a default throws SettingNotFoundException if
                            // ACCESSIBILITY_ENABLED is absent, and that surfaces as a
                            // DefaultValueException.
                            final int enabled = Settings.Secure.getInt(
                                    context.getApplicationContext().getContentResolver(),
                                    Settings.Secure.ACCESSIBILITY_ENABLED);
                            final boolean enabledOverall = (enabled == 1);
                            String packages = null;
                            if (enabledOverall) {
                                final String serviceSettingName = Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES;
                                packages = Settings.Secure.getString(
                                        context.getApplicationContext().getContentResolver(), serviceSettingName);

                                // Only lists longer than 300 characters are deduplicated:
                                // LinkedHashSet keeps each service once, in first-seen order, so
                                // "a:b:a" becomes "a:b", while shorter lists keep their
                                // duplicates.
                                final int maxServiceSettingLimit = 300;
                                if (packages != null && packages.length() > maxServiceSettingLimit) {
                                    String[] splittedPackages = packages.split(":");
                                    packages = TextUtils.join(":", new LinkedHashSet<>(Arrays.asList(splittedPackages)));
                                }
                            }
                            // "enabled" is always written, but "packages" only when a non-empty
                            // list was read, so when accessibility is disabled there is no
                            // packages key.
                            mapValue.put("enabled", enabledOverall);
                            if (!(packages == null || packages.length() == 0)) {
                                mapValue.put("packages", packages);
                            }
                        } catch (Settings.SettingNotFoundException e) {
                            throw new DefaultValueException(e.getMessage());
                        }
                    }
                    return mapValue;
                }
            }
            return super.readAccessibilitySettings();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast to T unchecked, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...), since no
        // value is ever returned.
        throw (T) thrown;
    }
}
