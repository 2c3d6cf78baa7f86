/*
 * Function2 that forwards a String key and Bundle pair to ItemsFragment: kind 0 goes to
 * onSortResult, and any other kind goes to onFilterResult.
 */
package app.items2;

public final class BundleActionHandler implements kotlin.jvm.functions.Function2 {

    public final int kind;
    public final ItemsFragment owner;

    public BundleActionHandler(ItemsFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object key, Object value) {
        int kind = this.kind;
        // Non-null arguments that are not a String and a Bundle throw ClassCastException here.
        java.lang.String s2 = (java.lang.String) key;
        android.os.Bundle b2 = (android.os.Bundle) value;
        switch (kind) {
            case 0: {
                return ItemsFragment.onSortResult(owner, s2, b2);
            }
            default: {
                return ItemsFragment.onFilterResult(owner, s2, b2);
            }
        }
    }

}
