/*
 * Subclass of SearchPagingSource that adds nothing; it passes both constructor arguments unchanged
 * to the superclass.
 */
package app.data2;

import app.paging.SearchPagingSource;

public final class RetryingRequest extends SearchPagingSource {
    public RetryingRequest(ItemsSearchCall2 itemsSearchCall, ListSaver listSaver) {
        super(itemsSearchCall, listSaver);
    }
}
