package app.checkout3

import app.section.BannerView

/** Rebinds a one-item section's row (if it has one) after its fields changed; [payload] goes to the bind. */
fun BannerView.update(payload: Any? = null) {
    if (getSectionItemCount() == 1) notifyRangeChanged(0, 1, payload)
}
