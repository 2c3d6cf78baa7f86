// Stand-in for Firebase Crashlytics' SettingsProvider (Crashlytics is not served): the current
// settings, as settings.SettingsParser reads them; none are ever fetched here.
package settings

interface SettingsProvider {
    fun getSettingsSync(): AppSettings?
}
