package com.lorrivia.pandawebview

import android.app.Application
import com.google.firebase.FirebaseApp

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        instance = this
        // Firebase from the app's own resources (res/values/firebase.xml), as the libraries'
        // FirebaseInitProvider would; the manifest keeps everything it collects on the device.
        FirebaseApp.initializeApp(this)
    }

    companion object {
        lateinit var instance: App
    }
}
