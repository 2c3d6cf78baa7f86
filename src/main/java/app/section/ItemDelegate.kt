package app.section

/** A section that tells where its groups of rows start (SectionDecoration asks it). */
interface ItemDelegate {
    fun isSectionStart(position: Int): Boolean
}
