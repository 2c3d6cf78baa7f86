/*
 * Click listener whose action is picked by the id given at construction.
 */
package app.home2;

import android.view.View;

import app.home2.HomeFragment;
import com.cyroren.pz.ui.order_details.qr.QrOrderActivity;

import com.cyroren.pz.ui.order_details.qr.QrOrderActivity;

public final class HomeClickListener implements View.OnClickListener {
    public final int id;

    public HomeClickListener(int id) {
        this.id = id;
    }

    @Override
    public final void onClick(View view) {
        // Id 0 reads HomeFragment.Companion and any other id reads QrOrderActivity.Companion;
        // neither branch does anything more before returning.
        switch (id) {
            case 0:
                {
                    HomeFragment.Companion companion0 = HomeFragment.Companion;
                    return;
                }
            default:
                {
                    QrOrderActivity.Companion companion = QrOrderActivity.Companion;
                    return;
                }
        }
    }
}
