/*
 * Resolves an IBinder for one of two services, chosen by variant: 0 uses the first descriptor, and
 * any other value uses the second. The companion holds one shared instance for each case. The
 * result is typed Any, so callers cast it to the interface they expect.
 */
package identity.binder

import android.os.IBinder
import com.yandex.metrica.identifiers.impl.u_2

// Turns a service binder into its interface: a local one if present, otherwise a proxy around the binder.
public class BinderInterfaceResolver(
    private val variant: Int,
) : Function1<IBinder, Any> {
    override fun invoke(binder: IBinder): Any {
        return when (variant) {
            0 -> {
                com.yandex.metrica.identifiers.impl.b_2.a
                val localInterface = binder.queryLocalInterface("com.yandex.android.advid.service.YandexAdvIdInterface")
                // A local object registered under the descriptor but of another type fails this
                // check and falls through to the proxy.
                if (localInterface != null && localInterface is com.yandex.metrica.identifiers.impl.c) {
                    localInterface
                } else {
                    // A new proxy is built on each call; nothing is cached between calls.
                    AdvIdBinderProxy().apply { this.remote = binder }
                }
            }

            else -> {
                u_2.a
                val localInterface = binder.queryLocalInterface("com.uodis.opendevice.aidl.OpenDeviceIdentifierService")
                if (localInterface != null && localInterface is OpenDeviceIdentifierService) {
                    localInterface
                } else {
                    OpenDeviceIdentifierProxy().apply { this.remote = binder }
                }
            }
        }
    }

    companion object {
        @JvmField
        val ADVID_RESOLVER = BinderInterfaceResolver(0)

        @JvmField
        val OPEN_DEVICE_RESOLVER = BinderInterfaceResolver(1)
    }
}
