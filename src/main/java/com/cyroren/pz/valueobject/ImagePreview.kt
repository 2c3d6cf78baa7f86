/*
 * Bundles a list of image strings, an ImageView and a position index.
 */
package com.cyroren.pz.valueobject

import android.widget.ImageView

class ImagePreview(val images: List<String>, val imageView: ImageView, val position: Int)
