/*
 * Gson exclusion rule that skips each field annotated with ExcludeDeserialization and never skips
 * a whole class.
 */
package com.cyroren.pz.api.base

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes

class ExcludeDeserializationStrategy : ExclusionStrategy {

    override fun shouldSkipClass(clazz: Class<*>): Boolean {
        return false
    }

    override fun shouldSkipField(f: FieldAttributes): Boolean {
        return f.getAnnotation(ExcludeDeserialization::class.java) != null
    }
}
