package app.section

/** Timing of the banner carousel (see SectionCarousel). */
object BannerVisibilityState {
    /** Milliseconds between two automatic advances. */
    @JvmField
    var autoScrollDelay: Long = 5000L
}
