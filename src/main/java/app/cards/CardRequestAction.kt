package app.cards

/**
 * The name the menu's activity results give the step that opens the add-card screen with the
 * account token (kind 2: navigate to SdkAdapter.newAddCardFragment(token, requestKey) when a token
 * is there), as app.camera's result handler builds it.
 */
typealias CardRequestAction = app.checkout.MultiActionSuspendLambda
