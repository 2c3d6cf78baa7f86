package io.codec

/** The base (under its R8 name) of the SPay SDK's card-list events; CardSelected extends it. */
abstract class Dimension
