@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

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
            // Re-setting the alignment runs the manager's private refreshKeylineState().
            0-> (task as CarouselLayoutManager).run { setCarouselAlignment(carouselAlignment) }
            // The pending-flush counter this run lowered is private and nothing public lowers it,
            // so only the cast is left.
            1-> task as PlaybackVideoGraphWrapper
            2-> run {

                val spherical = task as SphericalGLSurfaceView

                // Only the surface is public. The listener list, the surface texture and the
                // fields are private, so notifying the listeners, releasing the texture and
                // clearing the fields are left to the library's own copy.
                val oldSurface=spherical.videoSurface

                if (oldSurface != null) oldSurface.release()
            }
            3-> run {
                val view=task as View
                view.context.getSystemService(InputMethodManager::class.java)!!.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
            }//showKeyboard
            4-> run{
                // Clearing the hover-exit flag, checking the last motion event and sending it
                // use private members of the view that nothing public reaches, so only the cast
                // is left.
                task as AndroidComposeView
            }
            5-> run{
                val delegate= task as AndroidComposeViewAccessibilityDelegateCompat
                        // The step has its own trace section, and finally closes it even when the
                        // step throws, so begin and end calls stay paired.
                        Trace.beginSection("measureAndLayout")
                        try {
                            delegate.view.measureAndLayout(true)
                        } finally {
                            Trace.endSection()
                        }
                        // checkForSemanticsChanges() and its checking flag are private and nothing
                        // public does their work, so that step and the flag's reset are left out.
            }
            6-> run {
                (task as TextInputLayout).editText!!.requestLayout()

            }
            // stopScrubbing(false) of the time bar and updateProgress() of the control view are
            // private and nothing public does them, so these kinds only cast.
            7-> task as DefaultTimeBar
            8-> task as PlayerControlView
            9-> (task as PlayerView).invalidate()
            // The dialog's super.onBackPressed() call is private to it, so only the cast is left.
            10-> task as ComponentDialog
            11-> run {
                val process = task as ProcessLifecycleOwner

                // ON_PAUSE is sent only when no activity is resumed, and the owner records that it
                // was sent.
                process.dispatchPauseIfNeeded()

                // ON_STOP needs no started activity and a pause already recorded, so a stop never
                // comes before its pause.
                process.dispatchStopIfNeeded()
            }
            // The task's notifyListenersInternal() and the ripple's reset runnable are private
            // and nothing public does them, so these kinds only cast.
            12-> task as LottieTask<*>
            13-> task as RippleHostView
            // The guard, store and scheduler are private; the public ensureContextsScheduled()
            // runs the same critical section through the initializer's executor.
            14-> (task as WorkInitializer).ensureContextsScheduled()
            // sendEvent(EVENT_PLAYER_RELEASED) is protected and the listener set private; the
            // public release() posts the collector's own releaseInternal(), which does both.
            else-> (task as DefaultAnalyticsCollector).release()
        }
    }

}
