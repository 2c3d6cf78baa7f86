/*
 * Turns a view click into a non-suspending send of Unit on a channel chosen by kind.
 */
package app.ui;

import android.view.View;

import channels.AccountSendChannel;
import channels.EditorActionScope;

import kotlin.Unit;

public final class UnitSendClickListener implements View.OnClickListener {

    public final EditorActionScope channel;

    public final int kind;

    public UnitSendClickListener(EditorActionScope channel, int kind) {
        this.kind = kind;
        this.channel = channel;
    }

    @Override
    public final void onClick(View view) {
        // Kind 1 sends on the sendChannel field, while kind 0 and any other kind send on the
        // object itself. Each branch casts channel to AccountSendChannel, which throws
        // ClassCastException on another type, and no branch checks the send result.
        switch (this.kind) {
            case 0:
                Unit unit = Unit.INSTANCE;
                ((AccountSendChannel) channel).trySend_JP2dKIU(unit);
                break;
            case 1:
                unit = Unit.INSTANCE;
                ((AccountSendChannel) channel).sendChannel.trySend_JP2dKIU(unit);
                break;
            default:
                unit = Unit.INSTANCE;
                ((AccountSendChannel) channel).trySend_JP2dKIU(unit);
        }
    }
}
