package app.home2;

import android.view.View;

import app.logging.ChatLogger;
import app.qr.QrOrderActivityCompanion;

import com.cyroren.pz.ui.order_details.qr.QrOrderActivity;

public final class HomeClickListener implements View.OnClickListener {
    public final int id;

    public HomeClickListener(int id) {
        this.id = id;
    }

    @Override
    public final void onClick(View view) {
        // id 0 takes the LOGGER branch. Every other id, including negatives, takes the
        // QrOrderActivity branch.
        switch (id) {
            case 0:
                {
                    ChatLogger chatLogger = HomeFragment.LOGGER;
                    return;
                }
            default:
                {
                    QrOrderActivityCompanion companion = QrOrderActivity.Companion;
                    return;
                }
        }
    }
}
