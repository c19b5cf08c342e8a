/*
 * Installs MultiDex in attachBaseContext, after super, so secondary dex classes load before
 * onCreate runs.
 */
package com.quavenex.drivingcar

import android.content.Context

import androidx.multidex.MultiDex

import io.flutter.app.FlutterApplication

/**
 * 实现分dex，防止65535
 */
class MyApp : FlutterApplication() {
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }
}
