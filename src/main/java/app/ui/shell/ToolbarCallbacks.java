/*
 * Declares callbacks for setting a title, icon and progress, and for reporting sections being
 * selected, changed at a position, toggled with a basket flag, or removed.
 */
package app.ui.shell;

public interface ToolbarCallbacks {

   void setTitle(CharSequence title);

   void onSectionSelected(StateSink section);

   void onSectionChanged(int position, BaseFragment fragment);

   void onIconChanged(int iconRes);

   void onSectionToggled(StateSink section, boolean isBasket);

   void onProgressChanged(int progress);

   void onSectionRemoved(StateSink section);
}
