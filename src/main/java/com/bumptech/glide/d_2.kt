package com.bumptech.glide

/**
 * The base, under its R8 name, of the SPay SDK's screen click events (OpenAgreementConditionsClickedEvent
 * extends it); it is the SDK's own class, not Glide's.
 */
abstract class d_2
