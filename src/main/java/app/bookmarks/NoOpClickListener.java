/*
 * A single shared dialog click listener that ignores every button press, for dialog buttons that
 * only need to close the dialog.
 */
package app.bookmarks;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener
{
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // intentionally empty
    }
}
