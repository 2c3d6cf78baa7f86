package app.ui

/**
 * The main sticker kinds a product card can show, each enabled per list by its caller.
 */
enum class StickerType {
    HIT,
    BENEFIT,
    OFFER,
    ACCESSIBLE_PRICE,
    NEW,
    GIFT
}
