package com.cyroren.pz.valueobject

import androidx.annotation.DrawableRes

/**
 * One onboarding page: a drawable resource (0 for none) and its text.
 */
data class WelcomeSlide(
    @DrawableRes val image: Int,
    val text: String
)
