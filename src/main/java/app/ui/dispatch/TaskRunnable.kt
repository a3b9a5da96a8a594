package app.ui.dispatch

import android.os.Trace
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.activity.ComponentDialog
import androidx.compose.material.ripple.RippleHostView
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.media3.exoplayer.video.PlaybackVideoGraphWrapper
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import androidx.media3.ui.DefaultTimeBar
import androidx.media3.ui.PlayerControlView
import androidx.media3.ui.PlayerView

import app.actions.KindAction
import app.callbacks.KindCallback

import com.airbnb.lottie.LottieTask
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.textfield.TextInputLayout

import java.util.concurrent.CopyOnWriteArrayList

/*
* 将各种运行块打包成runnable进行切换
* */
class TaskRunnable (val kind: Int, val task: Any?) : Runnable {
    /**
     * Runs one action chosen by kind. task must have the type that branch casts to, otherwise
     * ClassCastException is thrown.
     */
    override fun run() {
        when(kind){
            0-> (task as CarouselLayoutManager).n0()
            // Each run lowers k by exactly one.
            1-> (task as PlaybackVideoGraphWrapper).k--
            2-> run {

                val spherical = task as SphericalGLSurfaceView

                // t is saved before it is cleared, so listeners are notified only when a surface
                // existed.
                val oldSurface=spherical.t
                if (oldSurface != null) {
                    for (listener in spherical.a as CopyOnWriteArrayList<SphericalGLSurfaceView.VideoSurfaceListener>) {
                        listener.A()
                    }
                }

                if (spherical.s != null) spherical.s.release()

                if (oldSurface != null) oldSurface.release()

                // Setting both fields to null lets a repeated run skip the releases instead of
                // releasing the same objects twice.
                spherical.s = null
                spherical.t = null
            }
            3-> run {
                val view=task as View
                view.context.getSystemService(InputMethodManager::class.java).showSoftInput(view, 1)
            }//showKeyboard
            4-> run{
                val androidView=task as AndroidComposeView

                // The flag is cleared before the check, so it stays cleared even if the exception
                // below is thrown.
                androidView.L0 = false
                // D0 must be non-null and still hold an ACTION_HOVER_EXIT event. Otherwise a
                // NullPointerException or IllegalStateException is thrown before F is called.
                if (androidView.D0!!.actionMasked!= MotionEvent.ACTION_HOVER_EXIT) {
                    throw IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.")
                }
                androidView.F(androidView.D0!!)
            }
            5-> run{
                val android= task as AndroidComposeViewAccessibilityDelegateCompat
                        // Each step has its own trace section, and finally closes it even when the
                        // step throws, so begin and end calls stay paired.
                        Trace.beginSection("measureAndLayout")
                        try {
                            android.d.s(true)
                        } finally {
                            Trace.endSection()
                        }
                        Trace.beginSection("checkForSemanticsChanges")
                        try {
                            android.n()
                        } finally {
                            Trace.endSection()
                        }
                        // L is reset only after both steps complete. If either step throws, L
                        // keeps its previous value.
                        android.L = false
            }
            6-> run {
                (task as TextInputLayout).p.requestLayout()

            }
            7-> (task as DefaultTimeBar).d(false)
            8-> (task as PlayerControlView).s()
            9-> (task as PlayerView).invalidate()
            10-> ComponentDialog.c(task as ComponentDialog)
            11-> run {
                val process = task as ProcessLifecycleOwner
                val registry = process.r

                // ON_PAUSE is sent only when b is zero, and o records that it was sent.
                if (process.b == 0) {
                    process.o = true
                    registry.e(Lifecycle.Event.ON_PAUSE)
                }

                // ON_STOP needs both a at zero and a pause already recorded in o, so a stop never
                // comes before its pause.
                if (process.a == 0 && process.o) {
                    registry.e(Lifecycle.Event.ON_STOP)
                    process.p = true
                }
            }
            12-> (task as LottieTask<*>).c()
            13-> RippleHostView.a(task as RippleHostView)
            14-> (task as WorkInitializer).run {
                // Wraps this initializer in a KindAction and hands it to the event store's l.
                val action = KindAction(19, this)
                (d as SQLiteEventStore).l(action)
            }
            else-> (task as DefaultAnalyticsCollector).run {
                P(I(), 1028, KindCallback(19))
                r.d()
            }
        }
    }

}
