/*
 * Stand-in for the Huawei location kit's VDR (dead reckoning) settings (location lite SDK, Huawei's
 * repository only): where the downloaded VDR file is kept. The stand-in kit keeps none, so the
 * path is empty (no file there).
 */
package vdrconfig

object VdrConfig {
    @JvmField
    var FILE_PATH: String = ""
}
