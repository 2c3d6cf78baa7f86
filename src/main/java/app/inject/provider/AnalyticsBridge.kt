/*
 * Holds two untyped slots, arg1 and arg2, plus a classId fixed by the chosen constructor, and each
 * method casts the slots to the type it needs. onAnalyticsMessage routes a named event by its "_o"
 * origin to a receiver in arg1 or arg2. responseType and adapt let the object serve as a Retrofit
 * CallAdapter, reading arg1 as the response Type and arg2 as an optional Executor. unregister
 * switches on classId to fill a fragment's injector and factory fields from the slots. A slot
 * holding another type makes the cast in the called method fail.
 */
package app.inject.provider

import android.content.ComponentCallbacks
import android.content.Context
import android.os.Bundle
import android.util.Log

import app.checkorder.CheckOrderListFragment
import app.core.contracts.CallbackUnregistrar
import app.db.insert.MultiEntityInsertAdapter
import app.device.TaggedDelegate
import app.factory.RateOrderFragment
import app.injection.ActivityComponent
import app.injection.AppComponent
import app.injection.AssistedViewModelFactoryProvider
import app.injection.SwitchProviderFactory
import app.injection2.AppInjector
import app.media.BufferSource
import app.metrics.PaymentMetricsRepo
import http.ExecutorCall
import retrofit2.Call
import retrofit2.CallAdapter
import app.store.choose.StoresFragment
import app.ui.orderprogress.FactorySupplier

import io.jaldafen.android.data.db.CarrotSdkDB_Impl

import java.lang.reflect.Type
import java.util.Locale
import java.util.concurrent.Executor

class AnalyticsBridge : CallAdapter<Any, Any>, CallbackUnregistrar {
    var arg1: Any? = null
    var arg2: Any? = null
    /**
     * unregister has branches only for 1 and 2, so the values 0, 6, 7 and 8 set by the other
     * constructors all take its StoresFragment branch.
     */
    val classId: Int

    /**
     * Both slots stay null here.
     */
    constructor() {
        this.classId = 6
    }

    constructor(classId: Int, arg1: Any?, arg2: Any?) {
        this.classId = classId
        this.arg1 = arg1
        this.arg2 = arg2
    }

    /**
     * The database goes in arg1 and a new MultiEntityInsertAdapter in arg2.
     */
    constructor(database: CarrotSdkDB_Impl) {
        this.classId = 0
        this.arg1 = database
        this.arg2 = MultiEntityInsertAdapter(5)
    }

    constructor(context: Context) {
        this.classId = 7
        this.arg1 = context
        // The lazy value runs the FactorySupplier, given this object, only on first access.
        this.arg2 = lazy(FactorySupplier(this, 5))
    }

    /**
     * Unlike the other constructors, the given object goes in arg2 and a new ShortArray in arg1.
     */
    constructor(source: BufferSource) {
        this.classId = 8
        this.arg2 = source
        this.arg1 = ShortArray(768)
    }

    fun onAnalyticsMessage(messageId: Int, messageData: Bundle) {
        // The isLoggable check means the message is only formatted when verbose logging is on for
        // that tag.
        if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", String.format(Locale.US, "Analytics listener received message. "
                    + "ID: %d, Extras: %s", messageId, messageData), null)
        }

        val eventName = messageData.getString("name")
        // Messages without a "name" string are dropped.
        if (eventName == null) {
            return
        }
        // Missing params become an empty Bundle, so origin is null and the event goes to arg2; a
        // null receiver in either slot drops it through the safe call.
        val params = messageData.getBundle("params") ?: Bundle()
        val origin = params.getString("_o")

        // Events with the "clx" origin go to the first receiver, all others to the second
        if ("clx" == origin) {
            (arg1 as PaymentMetricsRepo?)?.onEvent(eventName, params)
        } else {
            (arg2 as TaggedDelegate?)?.onEvent(eventName, params)
        }
    }

    override fun responseType(): Type {
        return this.arg1 as Type
    }

    override fun adapt(call: Call<Any>): Any {
        // With no executor the call is returned as is; otherwise it is wrapped in an ExecutorCall
        // on that executor.
        val executor = this.arg2 as Executor? ?: return call
        return ExecutorCall(executor, call)
    }

    /**
     * Every branch casts arg1 to AppComponent and takes a new value from its viewModelFactory
     * provider.
     */
    override fun unregister(lifecycle: ComponentCallbacks) {
        when (classId) {
            1 -> {
                val fragment = lifecycle as CheckOrderListFragment
                val injector = this.arg2 as SwitchProviderFactory
                fragment.apply {
                    this.injector = injector.createFactoryMap()
                    abstractFactory = (this@AnalyticsBridge.arg1 as AppComponent).viewModelFactory.get() as AssistedViewModelFactoryProvider
                }
            }
            2 -> {
                val fragment = lifecycle as RateOrderFragment
                val injector = this.arg2 as ActivityComponent
                fragment.apply {
                    this.injector = injector.createInjectorMap()
                    viewModelFactory = (this@AnalyticsBridge.arg1 as AppComponent).viewModelFactory.get() as AssistedViewModelFactoryProvider
                }
            }
            else -> {
                val fragment = lifecycle as StoresFragment
                val injector = this.arg2 as AppInjector
                fragment.apply {
                    this.injector = injector.buildServices()
                    storesAdapter = (this@AnalyticsBridge.arg1 as AppComponent).viewModelFactory.get() as AssistedViewModelFactoryProvider
                }
            }
        }
    }
}
