// Stand-in for Huawei Location Kit's remote config manager (HMS is not served here): no config is
// ever fetched, so every key reads empty.
package config

class ConfigManager private constructor() {
    fun getConfig(key: String): String = ""

    companion object {
        @JvmField val instance = ConfigManager()
    }
}
