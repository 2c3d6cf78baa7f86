/*
 * Stand-in for net.nightwhistler.htmlspanner.FontFamily of HtmlSpanner, which no registry here serves,
 * under its R8 name uj.c: a named font family and its typeface.
 */
package uj

import android.graphics.Typeface

class c(val name: String, val typeface: Typeface)
