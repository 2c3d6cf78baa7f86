package com.cyroren.pz.ui.widget.verificationcode

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * The input of the phone verification form's code (databinding.PhoneVerificationBinding's
 * verification view): an edit text; no member of its own is called.
 */
open class VerificationCodeEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs)
