package app.decoration

/**
 * The section a com.cyroren.pz.ui.widget.ShopperView hands its add/remove clicks to (its
 * shopperListener); CartButtonClickListener casts it back to the section that implements it.
 */
interface ItemDecorationSource
