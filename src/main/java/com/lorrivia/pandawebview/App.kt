package com.lorrivia.pandawebview

import android.app.Application
import app.navigation.callbacks.NavLambdaFunction
import com.google.firebase.FirebaseApp

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        instance = this
        // Firebase from the app's own resources (res/values/firebase.xml), as the libraries'
        // FirebaseInitProvider would; the manifest keeps everything it collects on the device.
        FirebaseApp.initializeApp(this)
        // Uncaught errors are recorded through NavLambdaFunction(14), then reach the platform.
        val platformHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            NavLambdaFunction(14).invoke(e)
            platformHandler?.uncaughtException(thread, e)
        }
    }

    companion object {
        lateinit var instance: App
    }
}
