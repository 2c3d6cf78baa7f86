/*
 * Builds a map of app install ages, or of the device's system features and shared libraries,
 * depending on which constructor was used. The two constructors differ only in argument order.
 * Context first sets kind 0 under INSTALLED_APPS; settings first sets kind 1 under SYSTEM_INFO.
 * collect reads the package manager through the stored context and includes each group only when
 * settings.enabledMetrics lists the matching metric.
 */
package app.device;

import android.content.Context;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.ToNumberPolicy;

import java.io.Serializable;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import app.json.JsonCodec;
import app.payment.AppInfoProvider;
import app.values.MapValue;
import app.metrics.MetricType;

/**
 * Gathers either the install age of tracked apps (kind 0) or the system
 * features and shared library names (kind 1).
 */
public final class SystemInfoCollector extends ValueSource {

    /**
     * 0 picks the install-age branch; any other value, set to 1 by the second constructor, picks
     * the system-info branch.
     */
    public final int kind;

    public final AppInfoProvider settings;

    public final Context context;

    public SystemInfoCollector(Context context, AppInfoProvider settings) {
        super(MetricType.INSTALLED_APPS);
        this.kind = 0;
        this.context = context;
        this.settings = settings;
    }

    public SystemInfoCollector(AppInfoProvider settings, Context context) {
        super(MetricType.SYSTEM_INFO);
        this.kind = 1;
        this.settings = settings;
        this.context = context;
    }

    @Override
    public final Serializable collect() {

        switch (kind) {
            case 0: {
                MapValue map = new MapValue();
                MapValue defaultValues = new MapValue();
                MapValue customValues = new MapValue();
                Set<String> defaultValuesPackage = MetricType.trackedPackages().keySet();

                for (Map.Entry<String, String> entry : MetricType.trackedPackages().entrySet()) {

                    // The entry value is the display name and the key is the package that is
                    // looked up. An empty value falls back to the key, and an entry whose name is
                    // still empty is skipped.
                    final String packageName = entry.getValue().isEmpty() ? entry.getKey() : entry.getValue();

                    if (packageName.isEmpty()) continue;

                    // Stays -1 for a package that is not installed, because NameNotFoundException
                    // leaves it unchanged.
                    int installedTime = -1;

                    try {
                        final PackageManager pm = context.getPackageManager();
                        final PackageInfo packageInfo = pm.getPackageInfo(entry.getKey(), PackageManager.GET_PERMISSIONS);
                        final TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                        // Whole hours since first install, truncated: an app installed 50 hours
                        // and 20 minutes ago gives 50.
                        installedTime = (int) timeUnit.toHours(System.currentTimeMillis() - packageInfo.firstInstallTime);
                    } catch (PackageManager.NameNotFoundException ignored) {
                    }

                    // Keys found in the trackedPackages key set go to Default, and all others go
                    // to Custom.
                    if (defaultValuesPackage.contains(entry.getKey())) {
                        defaultValues.put(packageName, installedTime);
                    } else {
                        customValues.put(packageName, installedTime);
                    }
                }

                // A group is added only when it has entries and its metric is enabled, so the
                // returned map can be empty.
                if (!defaultValues.isEmpty() && settings.enabledMetrics().contains(MetricType.DEFAULT_APPS)) map.put("Default", defaultValues);
                if (!customValues.isEmpty() && settings.enabledMetrics().contains(MetricType.CUSTOM_APPS)) map.put("Custom", customValues);

                return map;
            }
            default: {
                MapValue info = new MapValue();
                Serializable result = info;
                final PackageManager pm = context.getPackageManager();

                if (settings.enabledMetrics().contains(MetricType.SYSTEM_AVAILABLE_FEATURES)) {
                    FeatureInfo[] features = pm.getSystemAvailableFeatures();
                    LinkedList<String> featureNames = new LinkedList<>();
                    // The list is put into the map before it is filled, so the key appears even
                    // when no feature has a name. Features with null names are skipped.
                    info.put("SystemAvailableFeatures", featureNames);
                    for (FeatureInfo feature : features) {
                        if (feature.name != null) featureNames.add(feature.name);
                    }
                }

                if (settings.enabledMetrics().contains(MetricType.SYSTEM_SHARED_LIBRARY_NAMES)) {
                    String[] libraryNames = pm.getSystemSharedLibraryNames();
                    LinkedList<String> libraries = new LinkedList<>();
                    info.put("SystemSharedLibraryNames", libraries);
                    // A null array from the package manager leaves an empty list under the key.
                    if (libraryNames != null) libraries.addAll(Arrays.asList(libraryNames));
                }

                // Never taken: the list checked here is always empty.
                if (new LinkedList<>().contains(MetricType.SYSTEM_INFO)) {
                    try {
                        final ToNumberPolicy policy = ToNumberPolicy.LONG_OR_DOUBLE;
                        String json = new GsonBuilder().setObjectToNumberStrategy(policy).disableHtmlEscaping().create()
                                .toJson(result);
                        result = JsonCodec.encode(JsonCodec.toElement(JsonCodec.prepare(new GsonBuilder()
                                .setObjectToNumberStrategy(policy).disableHtmlEscaping().create()
                                .fromJson(json, JsonObject.class))).getAsJsonObject(), "TestKey");
                    } catch (Throwable e) {
                        result = "";
                    }
                }

                // Because the JSON branch above is not taken, the result is the info map itself.
                return result;
            }
        }
    }
}
