package app.compose.ui

import android.os.Bundle

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.SnapshotMutableIntStateImpl
import androidx.compose.runtime.SnapshotMutableStateImpl
import androidx.compose.runtime.saveable.SaveableStateRegistryWrapper
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.text.platform.style.ShaderBrushSpan
import androidx.core.os.BundleKt
import androidx.lifecycle.SavedStateHandleSupport
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.savedstate.Recreator
import androidx.savedstate.SavedStateRegistryOwner

import app.functions.KindFunction

import com.airbnb.lottie.compose.LottieAnimatable
import com.lorrivia.pandawebview.tools.GAHelper
import com.lorrivia.pandawebview.ui.pages.LandingPage.LandingVM
import com.lorrivia.pandawebview.ui.pages.Navi.BonusGamesPage.BonusGamesVM
import com.lorrivia.pandawebview.ui.pages.Navi.FreeSoftwarePage.FreeSoftwareVM
import com.lorrivia.pandawebview.ui.pages.Navi.HomePage.HomeVM

import java.util.UUID
import java.util.concurrent.CancellationException

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.descriptors.SerialDescriptorsKt
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptorKt

class  KindSupplier(
    val kind: Int,
    val rhs: Any?
) : () -> Any? {

    /**
     * Produces a value chosen by kind, and rhs must have the type that branch casts to. Kind 3
     * returns rhs unchanged. Every unlisted kind, including negative ones, treats rhs as a HomeVM.
     */
    override fun invoke(): Any? {

        when(kind){
            0->return ((rhs as LottieAnimatable).value as Number).toFloat()
            1->return (rhs as Array<Any>).iterator()//取集合的迭代器
            2->return (rhs as List<Any>).iterator()
            4->{
                val descriptor = rhs as SerialDescriptorImpl
                return PluginGeneratedSerialDescriptorKt.a(descriptor, descriptor.j_3)
            }
            5->{
                val span = rhs as ShaderBrushSpan
                var shader: Any? = null
                // 9205357640488583168L is the packed value of a size whose width and height are both NaN (unspecified)
                if (((span.c as SnapshotMutableStateImpl<*>).value as Size).a != 9205357640488583168L) {
                    val state: MutableState<*> = span.c
                    // Even with a specified size, a shader is built only when Size.e returns false
                    // for it. Otherwise null is returned.
                    if (!Size.e(((state as SnapshotMutableStateImpl<*>).value as Size).a)) {
                        val packedSize = ((state as SnapshotMutableStateImpl<*>).value as Size).a
                        shader = span.a.b(packedSize)
                    }
                }
                return shader
            }
            // Builds an OBJECT descriptor named "kotlin.Unit" with no element descriptors, and
            // passes the serializer on through KindFunction.
            6->return SerialDescriptorsKt.a("kotlin.Unit", StructureKind.OBJECT.a, arrayOf<SerialDescriptor>(),
                    KindFunction(8, rhs as ObjectSerializer<*>))
            7->return (rhs as NavBackStackEntry).t.value
            9->return UUID.randomUUID().toString()
            10->{
                val owner = rhs as SavedStateRegistryOwner
                // Registers a Recreator for this owner through q().a.
                owner.q().a(Recreator(owner))
                return Unit
            }
            // True once the scroll value read by h() is above zero. Zero and below give false.
            12->return ((rhs as ScrollState).d as SnapshotMutableIntStateImpl).h() > 0
            11-> return SavedStateHandleSupport.c(rhs as ViewModelStoreOwner)
            8->{
                val pattern = rhs as String
                val builder = NavDeepLink.Builder()
                // The builder is given only the URI pattern.
                builder.a = pattern

                return NavDeepLink(builder.a)
            }

            13->{
                val recomposer = rhs as Recomposer
                // The awaiter and the state check are read together under the lock b, so they
                // agree. At or below ShuttingDown the awaiter would never resume, so the code
                // throws instead, with d attached as the cause.
                val continuation: CancellableContinuation<*>? = synchronized(recomposer.b) {
                    val awaiter = recomposer.t()
                    if ((recomposer.t.value as Recomposer.State).compareTo(Recomposer.State.ShuttingDown) <= 0) {
                        throw CancellationException(
                                "Recomposer shutdown; frame clock awaiter will never resume"
                            ).apply {
                                initCause(recomposer.d)
                        }
                    }
                    awaiter
                }
                // A null result means nobody was waiting. The resume runs outside the lock.
                if (continuation != null) {
                    (continuation as CancellableContinuationImpl<Unit>).l(Unit)
                }
                return Unit
            }

            14->{
               (rhs as LandingVM).run {
                    // Clears all progress state before startCheck runs again, so the new check
                    // begins from zero.
                    loadingProgress.value = null
                    loadProgress.value = 0f
                    currentProgress = 0
                    _downloading = 0
                   startCheck()
                    GAHelper.logEvent("更新版本流程", "更版窗", "刷新网络")
                }
                return Unit
            }
            15->{
                (rhs as BonusGamesVM).refresh()
                return Unit
            }
            16->{
                // The empty Bundle is filled by b.c. If nothing was written, null is returned
                // instead of an empty bundle.
                val bundle: Bundle = BundleKt.a(*arrayOf<Pair<*, *>>())
                (rhs as SaveableStateRegistryWrapper).b.c(bundle)
                return if (!bundle.isEmpty()) bundle else null
            }
            17->{
                (rhs as FreeSoftwareVM).refresh()
                return Unit
            }

            3->{
            return rhs
        }

            else->{
                (rhs as HomeVM).run { refresh() }
                return Unit
            }
        }

    }


}
