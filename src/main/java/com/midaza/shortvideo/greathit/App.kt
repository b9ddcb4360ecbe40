/*
 * Initialises SpUtils when the process starts, before any activity runs.
 */
package com.midaza.shortvideo.greathit

import android.app.Application
import unnamed.SpUtils

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        SpUtils.init(this)
    }
}
