package app.binding2

/**
 * SwitchFlow's name for the consent form binding: its kind 27 hands the binding to
 * DispatchingCollector kind 15, which reads it as ConsentFormBinding.
 */
typealias ScreenBinding = ConsentFormBinding
