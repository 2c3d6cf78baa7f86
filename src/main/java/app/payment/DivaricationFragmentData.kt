/*
 * Holds four screen values with hand-written value semantics: two instances are equal exactly when
 * all four fields match, and hashCode and toString cover the same fields.
 */
package app.payment

class DivaricationFragmentData(
  val title: String, val subtitle: String, val loginButtonText: String, val isDataValid: Boolean
) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DivaricationFragmentData) return false
    if (isDataValid != other.isDataValid) return false
    if (title != other.title) return false
    if (subtitle != other.subtitle) return false
    if (loginButtonText != other.loginButtonText) return false
    return true
  }

  override fun hashCode(): Int {
    // Seeds with 1 or 0 for isDataValid, then folds in each string hash times 31, e.g.
    // ((1*31+h1)*31+h2)*31+h3 for a valid instance.
    var result = if (isDataValid) 1 else 0
    result = result * 31 + title.hashCode()
    result = result * 31 + subtitle.hashCode()
    return result * 31 + loginButtonText.hashCode()
  }

  override fun toString(): String =
    "DivaricationFragmentData(isDataValid=$isDataValid, title=$title, subtitle=$subtitle, loginButtonText=$loginButtonText)"
}
