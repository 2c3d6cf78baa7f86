/*
 * Gson exclusion rule that skips each field annotated with ExcludeSerialization and never skips a
 * whole class.
 */
package com.cyroren.pz.api.base

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes

class ExcludeSerializationStrategy : ExclusionStrategy {

    override fun shouldSkipClass(clazz: Class<*>): Boolean {
        return false
    }

    override fun shouldSkipField(f: FieldAttributes): Boolean {
        return f.getAnnotation(ExcludeSerialization::class.java) != null
    }
}
