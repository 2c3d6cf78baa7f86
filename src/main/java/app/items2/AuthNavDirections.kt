package app.items2

import androidx.core.os.bundleOf
import app.chat2.ConfirmCodeFragment
import app.ui.shell.StateSink

/**
 * Where the auth screen (app.auth.fragment.AuthFragment) goes on: the confirm-code screen, with the
 * arguments that screen reads. The session, the change-phone flag and the Yandex token are not
 * read by the confirm-code screen of this build, so they are not handed on.
 */
object AuthNavDirections {
    @JvmStatic
    fun toConfirmCode(
        phone: String,
        session: String,
        timeout: Int,
        isChangePhone: Boolean,
        authType: String,
        typeRegister: String?,
        yandexToken: String?
    ): StateSink = ConfirmCodeFragment().apply {
        arguments = bundleOf(
            "EXTRA_PHONE" to phone,
            "EXTRA_TIMEOUT" to timeout,
            "extra_type" to authType,
            "type_register" to typeRegister
        )
    }
}
