/*
 * Carries a token URL as a TokenResult, with value equality on url alone; toString also prints a
 * fixed return URL.
 */
package app.payment

class AppToken(val url: String) : TokenResult() {
    override fun toString(): String {
        return "AppToken(url=$url, returnUrl=spaysdk://payment)"
    }

    override fun hashCode(): Int {
        // Equal urls give equal hashes because the offset is the same for every instance.
        return url.hashCode() * 31 - 1869215823
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppToken) return false

        if (url != other.url) return false

        return true
    }
}
