package com.cyroren.pz.api.typeadapter

import com.google.gson.Gson
import cs.l_2
import cs.m_2
import cs.y0_2
import app.annotations.i_2
import java.lang.reflect.Type

class GsonStringConverterFactory(private val gson: Gson) : l_2() {
	override fun stringConverter(type: Type, annotations: Array<Annotation>, retrofit: y0_2): m_2<*, String>? {
		// Parameters annotated with i_2 get no converter here. All others become their Gson JSON,
		// so strings arrive quoted.
		return if (annotations.findLast { it is i_2 } != null) null
		else ToStringConverter(gson)
	}

	class ToStringConverter(val gson: Gson) : m_2<Any?, String> {
		override fun convert(t: Any?): String {
			return gson.toJson(t)
		}
	}
}
