package app.ui.shell

/** Other names the bottom sheets use for [BaseBottomSheetDialog]. */
typealias BaseBottomSheet = BaseBottomSheetDialog

typealias BottomSheetFragment = BaseBottomSheetDialog

/** Other name some sections use for [StateSink]. */
typealias BaseLayoutFragment = StateSink
