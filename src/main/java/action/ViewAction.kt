package action

/** A button action of the SPay SDK's screens that their view models act on. */
interface ViewAction
