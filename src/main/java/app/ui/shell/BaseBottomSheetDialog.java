package app.ui.shell;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Parent of the app's bottom sheet dialogs; each sheet supplies its theme and view.
 */
public abstract class BaseBottomSheetDialog extends BottomSheetDialogFragment {
}
