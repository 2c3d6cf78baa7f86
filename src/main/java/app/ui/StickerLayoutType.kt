package app.ui

/**
 * How stickers are laid out. The order is the one StickerViewBuilder switches on: COMPACT and
 * TEXT_ONLY use small stickers, the REGULAR types large ones; COMPACT and REGULAR_ICON_EXPIRATION
 * show the expiration as an icon, the other two as text.
 */
enum class StickerLayoutType {
    COMPACT,
    REGULAR_TEXT_EXPIRATION,
    REGULAR_ICON_EXPIRATION,
    TEXT_ONLY
}
