/*
 * Bundles a video url with a currentTime and a position as a Parcelable.
 */
package com.cyroren.pz.valueobject

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class CdnVideoPreview(val url: String, val currentTime: Long, val position: Int) : Parcelable
