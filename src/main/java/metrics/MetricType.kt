package metrics

/**
 * The device metrics the fingerprint collectors report. The first ten follow the kinds of
 * app.device.DeviceInfoProvider2 (1 to 10); the collectors' own metrics follow.
 */
enum class MetricType {
    PhoneNumbers,
    GoogleID,
    OS_ID,
    DeveloperTools,
    ScreenColorDepth,
    ScreenSize,
    UnknownSources,
    BootCount,
    VpnConnection,
    AccessibilityServices,
    PhoneCallDirection,
    INSTALLED_APPS,
    DEFAULT_APPS,
    CUSTOM_APPS,
    SYSTEM_INFO,
    SYSTEM_AVAILABLE_FEATURES,
    SYSTEM_SHARED_LIBRARY_NAMES,
}
