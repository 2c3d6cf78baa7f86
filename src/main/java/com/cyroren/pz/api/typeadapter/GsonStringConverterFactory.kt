package com.cyroren.pz.api.typeadapter

import com.google.gson.Gson
import retrofit2.Converter
import retrofit2.Retrofit
import app.annotations.Skip
import java.lang.reflect.Type

class GsonStringConverterFactory(private val gson: Gson) : Converter.Factory() {
	override fun stringConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<*, String>? {
		// Parameters annotated with Skip get no converter here. All others become their Gson JSON,
		// so strings arrive quoted.
		return if (annotations.findLast { it is Skip } != null) null
		else ToStringConverter(gson)
	}

	class ToStringConverter(val gson: Gson) : Converter<Any?, String> {
		override fun convert(t: Any?): String {
			return gson.toJson(t)
		}
	}
}
