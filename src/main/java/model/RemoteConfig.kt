package model

import io.jaldafen.android.lib.models.Admin
import status.AppOnlineStatus

/**
 * The chat SDK's app settings as it keeps them after connect: the fields sdk/connect/ConnectSuccess
 * fills from the connect response, in its order; the tree reads them through app.messages.RegionManager
 * and the welcome message (app/chat/util/ArrayUtils).
 */
data class RemoteConfig(
    val id: String,
    val showVk: Boolean,
    val textLinkVk: String?,
    val showViber: Boolean,
    val textLinkViber: String?,
    val showFb: Boolean,
    val textLinkFb: String?,
    val showTelegram: Boolean,
    val textLinkTelegram: String?,
    val showInstagram: Boolean,
    val textLinkInstagram: String?,
    val showWhatsapp: Boolean,
    val textLinkWhatsapp: String?,
    /** The app colour as a hex value (the palette's resolution of themeColorKey). */
    val themeColorHex: String?,
    /** The app colour as the server sent it. */
    val themeColorKey: String?,
    /** The welcome message. */
    val body: String?,
    val avatarUrl: String?,
    val showPoweredBy: Boolean,
    val sourceData: String,
    val adminName: String?,
    val appId: String?,
    val hasKbLink: Boolean,
    val onlineStatus: AppOnlineStatus,
    val onlineMessage: String?,
    val offlineMessage: String?,
    val showOfflineMessage: Boolean,
    val admins: ArrayList<Admin>,
    /** The theme the app's settings ask for ("dark" or other). */
    val themeName: String?,
    val locale: String,
    val messengerPattern: String?
)
