/*
 * Shows a full-width QR code built from the order's display number, with the order read once from
 * the intent's "extra_order" parcel. The share button sends the order's link, or a text summary
 * when there is none. The copy button writes the shown bitmap to a PNG in the cache and puts its
 * FileProvider content URI on the clipboard. Tapping outside the QR closes the screen.
 */
package com.cyroren.pz.ui.order_details.qr

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.cyroren.pz.R
import com.cyroren.pz.databinding.ActivityQrOrderBinding
import com.cyroren.pz.valueobject.Order
import app.imaging.ImageUtils
import by.kirich1409.viewbindingdelegate.viewBinding
import java.io.File
import java.io.FileOutputStream

class QrOrderActivity : AppCompatActivity() {

    private val binding by viewBinding(ActivityQrOrderBinding::bind)
    /**
     * Evaluated on first access, once the intent is available. It is null when the extra is
     * absent, which both the share button and QR generation tolerate.
     */
    private val order: Order? by lazy { getOrderFromIntent(this) }

    companion object {
        fun getOrderFromIntent(activity: QrOrderActivity): Order? {
            return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                activity.intent?.getParcelableExtra("extra_order", Order::class.java)
            } else {
                @Suppress("DEPRECATION")
                activity.intent?.getParcelableExtra("extra_order")
            }
        }

        /**
         * A non-empty shareLink wins. A null or empty one falls back to three lines: the display
         * number, the store address and the total amount with the ruble sign.
         */
        fun buildShareText(order: Order): String {
            return if (!order.shareLink.isNullOrEmpty()) {
                "Ссылка на заказ: ${order.shareLink}"
            } else {
                // Если ссылки нет, формируем текст из данных
                val builder = StringBuilder()
                builder.append("Заказ №${order.displayNumber}")
                builder.append("\nАдрес: ${order.store?.address}")
                builder.append("\nСумма: ${order.totalAmount} ₽")
                builder.toString()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qr_order)
        ViewCompat.setOnApplyWindowInsetsListener(
            binding.root,
            { view, insets ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                insets
            }
        )

        // The empty listener on qrImage makes the image clickable, so taps on the QR are consumed
        // there instead of reaching root's listener and closing the screen.
        binding.apply {
            // 1. Кнопка "Поделиться"
            shareButton.setOnClickListener {
                // Without an order, the tap does nothing.
                val currentOrder = order ?: return@setOnClickListener
                val shareIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, buildShareText(currentOrder))
                }
                // A null chooser title leaves the system chooser's default heading.
                startActivity(Intent.createChooser(shareIntent, null))
            }

            // 2. Нажатие вне QR-кода закрывает экран
            root.setOnClickListener { finish() }

            // 3. Кнопка "Копировать"
            copyButton.setOnClickListener {
                // This works only when the image holds a BitmapDrawable, as set by setImageBitmap
                // below. If generation failed and no bitmap was set, the tap does nothing.
                val bitmap = (qrImage.drawable as? BitmapDrawable)?.bitmap ?: return@setOnClickListener
                val uri = saveQrToUri(bitmap) ?: return@setOnClickListener
                val clipboard = getSystemService(ClipboardManager::class.java)
                // The clip carries a content URI rather than pixels, so apps that paste it read
                // the PNG through the FileProvider.
                clipboard?.setPrimaryClip(ClipData.newUri(contentResolver, "QR", uri))
            }

            // 4. Нажатие на саму картинку QR
            qrImage.setOnClickListener { }
        }

        // Генерация QR
        try {
            val sizePx = resources.displayMetrics.widthPixels
            // The bitmap is square and as wide as the screen in pixels. Any exception while
            // building it shows a toast instead.
            val qrCodeBitmap = ImageUtils.createQrBitmap(sizePx, sizePx, order?.displayNumber)
            binding.qrImage.setImageBitmap(qrCodeBitmap)

        } catch (e: Exception) {
            Toast.makeText(this, "Ошибка генерации QR-кода", Toast.LENGTH_SHORT).show()
            e.printStackTrace()
        }
    }

    // --- Вспомогательный метод для сохранения в кэш ---
    fun saveQrToUri(bitmap: Bitmap): Uri? {
        try {
            // Every copy overwrites the same cache file. mkdirs returns false without failing when
            // the images folder already exists.
            val directory = File(cacheDir, "images")
            directory.mkdirs()
            val file = File(directory, "order_qr.png")

            // PNG is lossless, so the quality value of 90 has no effect.
            FileOutputStream(file).use { fos ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos)
            }

            // Получаем URI через FileProvider
            return FileProvider.getUriForFile(
                this,
                "com.cyroren.pz.authority",
                file
            )
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }
}
