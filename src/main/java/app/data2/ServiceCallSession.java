/*
 * A BlocksPagingSource built from a block fetcher and a list saver, adding nothing.
 */
package app.data2;

import app.paging.BlocksPagingSource;

public final class ServiceCallSession extends BlocksPagingSource {
   public ServiceCallSession(ItemsBlockFetcher fetcher, ListSaver saver) {
      super(fetcher, saver);
   }
}
