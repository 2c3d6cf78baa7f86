package extensions

/** 1 for true, 0 for false. */
fun Boolean.toInt(): Int = if (this) 1 else 0

/** True for any value other than 0. */
fun Int.toBoolean(): Boolean = this != 0
