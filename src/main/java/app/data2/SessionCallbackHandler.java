/*
 * A ListPagingSource that can be built either from all four parts or from a loader plus a
 * repository.
 */
package app.data2;

import app.paging.ListPagingSource;

public final class SessionCallbackHandler extends ListPagingSource {
   public SessionCallbackHandler(ItemsRepository repository, kotlin.jvm.functions.Function3 loader) {
      // Uses ListSaver(1, repository) as the mapper and leaves the initial key and key mapper
      // null.
      super(loader, new ListSaver(1, repository), null, null);
   }

   public SessionCallbackHandler(kotlin.jvm.functions.Function3 loader, kotlin.jvm.functions.Function2 mapper, Integer initialKey, kotlin.jvm.functions.Function2 keyMapper) {
      super(loader, mapper, initialKey, keyMapper);
   }
}
