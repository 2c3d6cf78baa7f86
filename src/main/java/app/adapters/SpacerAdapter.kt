package app.adapters

/**
 * The name the notifications list gives the one-row spacer section every list here starts with
 * (DummyAdapter(false), as the home, bonus card and notice lists add first).
 */
typealias SpacerAdapter = app.home2.DummyAdapter
