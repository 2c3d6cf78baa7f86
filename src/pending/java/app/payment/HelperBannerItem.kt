/*
 * Banner data shown as hint text: title returns deeplink, and subtitle returns type.
 */
package app.payment

internal data class HelperBannerItem(
    val header: String,
    val text: String,
    val deeplink: String,
    val iconUrl: String,
    val type: String,
) : HintText {

    override val title: String
        get() = deeplink

    override val subtitle: String
        get() = type
}
