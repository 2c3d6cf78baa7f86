package app.payment

/**
 * A state of the helpers screen that shows helper banners.
 */
abstract class BannerState {
    abstract val bannerData: List<*>
}
