/*
 * Standalone helpers: a fixed list of sha256 pin strings, C-style escaping of a protobuf
 * ByteString, a lazily built default ChatState, KClass accessors that map primitive classes to
 * boxed Java classes, and a conversion that turns Int.MIN_VALUE into null. Only getDefaultInstance
 * keeps anything between calls, through ChatState.defaultInstance.
 */
package app.audio

import chat.ChatState
import com.google.crypto.tink.shaded.protobuf.ByteString
import java.lang.Boolean as JBoolean
import java.lang.Character as JCharacter
import java.lang.Byte as JByte
import java.lang.Short as JShort
import java.lang.Integer as JInteger
import java.lang.Float as JFloat
import java.lang.Long as JLong
import java.lang.Double as JDouble
import kotlin.reflect.KClass

/**
 * Builds a fresh mutable list on each call, in array order with repeats kept, so callers may
 * change it without affecting others.
 */
fun certificatePins(): ArrayList<String> {
    val elements = arrayOf(
        "sha256/EuG4NbeaEjeGJVbAbb9bk96XUaIaM2zMdYVRAJne+x8=",
        "sha256/N7la4XONxMaWYRRHFWaf25yT562zNjQi3rYcDzrPZcE=",
        "sha256/ArgiDAcHKNt3HZrFnlRSHE7drSGng7smz98ZwdsPrjc=",
        "sha256/sPSzThnWbyEHbHV9Q+Qtxb+wlNPflpWec1DpQuFLfc8=",
        "sha256/Y1db38krmbU9naZ99xCN/hN3Ci3u33cN24J9Om97rJk=",
        "sha256/BEeqSxjEi56NsW6RgJKG3Sfv1qULqA0whOuecLqOHco=",
        "sha256/ArgiDAcHKNt3HZrFnlRSHE7drSGng7smz98ZwdsPrjc=",
        "sha256/oNHdR0CKcZGG+FGn9IsMsGs+ilrTqeL3aMeN6Yf8fhg=",
        "sha256/9NgAHxfWfL27XKG+9YkSdkNOaGqtapvPKKUd4O4ZOD4=",
        "sha256/N7la4XONxMaWYRRHFWaf25yT562zNjQi3rYcDzrPZcE=",
        "sha256/ArgiDAcHKNt3HZrFnlRSHE7drSGng7smz98ZwdsPrjc=",
        "sha256/BEeqSxjEi56NsW6RgJKG3Sfv1qULqA0whOuecLqOHco=",
        "sha256/U5IlF7W9G45r0Iiv/qmBIjkM5TceyZV00hzTzsjd8bA=",
        "sha256/rk2I2etvSahZka3FPKyvABNS0NJaDCduKDeQ5Vvg/Xs=",
        "sha256/aTyaprJFs7AmFjd1CGPq22wkihblLW9LyQyGu/MtcEI=",
        "sha256/Tb22LDBy430TJDKrYKUH1v6aCPO0IZs2W9qWosjMg28=",
        "sha256/sCkq5UWXjg+7mKu9lMhhYF5bGLsy7VI/UNW3tccdR7w=",
        "sha256/sCkq5UWXjg+7mKu9lMhhYF5bGLsy7VI/UNW3tccdR7w=",
        "sha256/diGVwiVYbubAI3RW4hB9xU8e/CH2GnkuvVFZE8zmgzI=",
        "sha256/HyHdQcYkUtv47XN9ndoQO38g0Pp86lrflelZ2TDWbrY=",
        "sha256/kZwN96eHtZftBWrOZUsd6cA4es80n3NzSk/XtYz2EqQ=",
        "sha256/2hncWV99fh9eoyy4a61njrv148uv0VIg2MmVxw7i/iw=",
        "sha256/kZwN96eHtZftBWrOZUsd6cA4es80n3NzSk/XtYz2EqQ="
    )
    return arrayListOf(*elements)
}

// Escapes bytes C-style; non-printable bytes become three-digit octal escapes
fun escapeBytesForText(bytes: ByteString): String {
    val EscapedStringLiteral = StringBuilder(bytes.size())
    for (index in 0 until bytes.size()) {
        // byteAt yields a signed Byte, so bytes 128–255 arrive as negatives and take the value <
        // 32 branch.
        val value = bytes.byteAt(index).toInt()
        when (value) {
            7 -> EscapedStringLiteral.append("\\a")
            8 -> EscapedStringLiteral.append("\\b")
            9 -> EscapedStringLiteral.append("\\t")
            10 -> EscapedStringLiteral.append("\\n")
            11 -> EscapedStringLiteral.append("\\v")
            12 -> EscapedStringLiteral.append("\\f")
            13 -> EscapedStringLiteral.append("\\r")
            34 -> EscapedStringLiteral.append("\\\"")
            39 -> EscapedStringLiteral.append("\\'")
            92 -> EscapedStringLiteral.append("\\\\")
            else -> if (value < 32 || value > 126) {
                EscapedStringLiteral.append('\\')
                // The masks keep only the low 8 bits as three octal digits, hiding the sign: byte
                // 0xC8 (read as -56) becomes \310, and byte 1 becomes \001.
                EscapedStringLiteral.append((((value ushr 6) and 3) + 48).toChar())
                EscapedStringLiteral.append((((value ushr 3) and 7) + 48).toChar())
                EscapedStringLiteral.append(((value and 7) + 48).toChar())
            } else {
                EscapedStringLiteral.append(value.toChar())
            }
        }
    }
    return EscapedStringLiteral.toString()
}

/**
 * Creates the default state once with both texts empty, then returns the cached instance while
 * ChatState.defaultInstance stays set.
 */
fun ChatState.Companion.getDefaultInstance(): ChatState {
    if (ChatState.defaultInstance == null) {
        val state = ChatState()
        state.primaryText = ""
        state.secondaryText = ""
        ChatState.defaultInstance = state
    }
    return ChatState.defaultInstance!!
}

val KClass<*>.javaClass: Class<*>
    get() = this.java

/**
 * Maps a primitive class to its wrapper, e.g. Int::class gives Integer rather than int;
 * non-primitive classes come back unchanged.
 */
val KClass<*>.javaObjectType: Class<*>
    get() = this.java.let { javaClass ->
        if (javaClass.isPrimitive) {
            when (javaClass.name) {
                "boolean" -> JBoolean::class.java
                "char" -> JCharacter::class.java
                "byte" -> JByte::class.java
                "short" -> JShort::class.java
                "int" -> JInteger::class.java
                "float" -> JFloat::class.java
                "long" -> JLong::class.java
                "double" -> JDouble::class.java
                "void" -> Void::class.java
                else -> javaClass
            }
        } else javaClass
    }

/**
 * Treats Int.MIN_VALUE as absent: it maps to null, and any other Int is returned as is.
 */
fun Int.boxIntNullable(): Int? {
    val value = this
    return if (value == Int.MIN_VALUE) null else value
}
