/*
 * Event subclassing d_2 that holds an index and a uri string, and is equal to another only when
 * both match.
 */
package app.payment

import com.bumptech.glide.d_2

class OpenAgreementConditionsClickedEvent(
    val index: Int,
    val uri: String,
) : d_2() {
    override fun toString(): String {
        return "OpenAgreementConditionsClickedEvent(index=$index, uri=$uri)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenAgreementConditionsClickedEvent) return false

        if (index != other.index) return false
        if (uri != other.uri) return false

        return true
    }

    override fun hashCode(): Int {
        // The Int index is the hash seed itself, so index 2 gives 31*2 + uri.hashCode().
        var result = index
        result = 31 * result + uri.hashCode()
        return result
    }
}
