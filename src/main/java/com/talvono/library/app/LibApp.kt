package com.talvono.library.app

import android.app.Application
import android.content.Context

open class LibApp : Application() {

    override fun onCreate() {
        super.onCreate()
        appContext = this
    }

    companion object {
        @JvmStatic
        lateinit var appContext: Context

        @JvmField
        var debugMode = false

        @JvmStatic
        fun getContext(): Context = appContext
    }
}
