/*
 * Banner data exposed as a HintText, whose title comes from deeplink and whose subtitle comes from
 * type.
 */
package app.payment

data class SingleHelperBannerItem(
    val header: String?,
    val text: String?,
    val deeplink: String?,
    val iconUrl: String?,
    val type: String,
) : HintText {

    override fun getTitle(): String? = deeplink

    override fun getSubtitle(): String = type
}
