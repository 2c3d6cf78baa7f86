/*
 * Exposes the generated database and one multi-entity insert adapter as public final fields, for
 * direct use by callers; it declares no methods.
 */
package app.data3;

import com.cyroren.pz.db.PzDatabase_Impl;

import app.db.insert.MultiEntityInsertAdapter;

public final class AdvertBannerDao {

    public final PzDatabase_Impl database;
    public final MultiEntityInsertAdapter adapter;

    public AdvertBannerDao(PzDatabase_Impl database) {
        this.database = database;
        // Adapter 9 writes showed_advert_banners rows.
        this.adapter = new MultiEntityInsertAdapter(9);
    }
}
