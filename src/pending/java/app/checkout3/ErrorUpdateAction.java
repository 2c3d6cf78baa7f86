/*
 * Reports a client form field to ClientAdapter.events and records its layout's error: kind 0
 * handles the name field, any other kind the document field.
 */
package app.checkout3;

import android.util.Pair;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ErrorUpdateAction implements Function0 {
    public final int kind;
    public final ClientAdapter owner;
    public final ClientViewHolder state;

    public ErrorUpdateAction(ClientAdapter clientAdapter, ClientViewHolder clientViewHolder, int i) {
        this.kind = i;
        this.owner = clientAdapter;
        this.state = clientViewHolder;
    }

    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ClientAdapter clientAdapter = this.owner;
                // The pair carries the field view with the adapter's current position.
                clientAdapter.events.send(new Pair(this.state.getBinding().name, Integer.valueOf(clientAdapter.position)));
                // errorName keeps the layout's error text as it is now, or null when none is
                // shown.
                this.owner.errorName = this.state.getBinding().nameLayout.getError();
                return Unit.INSTANCE;
            default:
                ClientAdapter clientAdapter2 = this.owner;
                clientAdapter2.events.send(new Pair(this.state.getBinding().document, Integer.valueOf(clientAdapter2.position)));
                // errorDocument mirrors the document layout's error the same way.
                this.owner.errorDocument = this.state.getBinding().documentLayout.getError();
                return Unit.INSTANCE;
        }
    }
}
