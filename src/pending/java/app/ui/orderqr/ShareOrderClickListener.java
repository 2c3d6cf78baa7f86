/*
 * Click handler for QrOrderActivity whose id picks the action: ids 0 and 1 both close the
 * activity, and any other id shares the current order. Sharing draws the qrContent view into an
 * ARGB_8888 bitmap of its current size, saves it through saveQrToUri and opens a chooser for a
 * send intent that carries a subject, text and the image URI.
 */
package app.ui.orderqr;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.cyroren.pz.R;
import com.cyroren.pz.ui.order_details.qr.QrOrderActivity;
import com.cyroren.pz.valueobject.Order;


public final class ShareOrderClickListener implements android.view.View.OnClickListener {

    public final /* synthetic */ int $r8$classId;
    public final QrOrderActivity f$0;

    public ShareOrderClickListener(QrOrderActivity qrOrderActivity, int i) {
        this.$r8$classId = i;
        this.f$0 = qrOrderActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.$r8$classId;
        QrOrderActivity qrOrderActivity = this.f$0;
        switch (i) {
            case 0:
                QrOrderActivity.Companion fragmentFactory = QrOrderActivity.Companion;
                qrOrderActivity.finish();
                return;
            case 1:
                QrOrderActivity.Companion fragmentFactory2 = QrOrderActivity.Companion;
                qrOrderActivity.finish();
                return;
            default:
                QrOrderActivity.Companion fragmentFactory3 = QrOrderActivity.Companion;
                try {
                    Order order = (Order) qrOrderActivity.order.getValue();
                    // With no order loaded the click does nothing.
                    if (order != null) {
                        View root = qrOrderActivity.getBinding().qrContent;
                        // createBitmap throws when the view has zero width or height, for example
                        // before layout; the catch below handles that.
                        Bitmap createBitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                        root.draw(new Canvas(createBitmap));
                        if (createBitmap == null) {
                            return;
                        }
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.SEND");
                        intent.setType("image/png");
                        intent.putExtra("android.intent.extra.SUBJECT", qrOrderActivity.getString(R.string.format_order_with_id, order.getDisplayNumber()));
                        intent.putExtra("android.intent.extra.TEXT", QrOrderActivity.buildShareText(order));
                        Uri saveQrToUri = qrOrderActivity.saveQrToUri(createBitmap);
                        intent.putExtra("android.intent.extra.STREAM", saveQrToUri);
                        // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app
                        // read the saved image URI.
                        intent.addFlags(1);
                        qrOrderActivity.startActivity(Intent.createChooser(intent, qrOrderActivity.getString(R.string.share_order)));
                    }
                } catch (Exception e) {
                    // Any failure, including saving the image, shows a short toast and logs the
                    // stack trace instead of crashing the activity.
                    Toast.makeText(qrOrderActivity, "Ошибка при отправке", 0).show();
                    e.printStackTrace();
                }
                return;
        }
    }
}
