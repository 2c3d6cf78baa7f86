package app.data2;

import app.paging.ListPagingSource;

public final class SessionCallbackHandler extends ListPagingSource {
   public SessionCallbackHandler(ItemsRepository repository, nm.f_2 loader) {
      // Builds the default saver from repository; no initial key or key mapper is set.
      super(loader, new ListSaver(1, repository, null), null, null);
   }

   public SessionCallbackHandler(nm.f_2 loader, nm.e_2 mapper, Integer initialKey, nm.e_2 keyMapper) {
      super(loader, mapper, initialKey, keyMapper);
   }
}
