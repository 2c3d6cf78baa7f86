package app.tracking

/** A tracked event's value and label, as AppUtils.newTrackedEvent gives it back. */
class TrackedEvent(val value: Long, val label: String?)
