@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.compose.ui

import android.os.Bundle

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.saveable.SaveableStateRegistryWrapper
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.text.platform.style.ShaderBrushSpan
import androidx.core.os.bundleOf
import androidx.lifecycle.savedStateHandlesVM
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.savedstate.Recreator
import androidx.savedstate.SavedStateRegistryOwner

import app.blur.render.MultiCaseInvoker

import com.airbnb.lottie.compose.LottieAnimatable
import com.lorrivia.pandawebview.tools.GAHelper
import com.lorrivia.pandawebview.ui.pages.LandingPage.LandingVM
import com.lorrivia.pandawebview.ui.pages.Navi.BonusGamesPage.BonusGamesVM
import com.lorrivia.pandawebview.ui.pages.Navi.FreeSoftwarePage.FreeSoftwareVM
import com.lorrivia.pandawebview.ui.pages.Navi.HomePage.HomeVM

import java.util.UUID

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.internal.ObjectSerializer

class  KindSupplier(
    val kind: Int,
    val target: Any?
) : () -> Any? {

    /**
     * Produces a value chosen by kind, and target must have the type that branch casts to. Kind 3
     * returns target unchanged. Every unlisted kind, including negative ones, treats target as a HomeVM.
     */
    override fun invoke(): Any? {

        when(kind){
            0->return ((target as LottieAnimatable).value as Number).toFloat()
            1->return (target as Array<Any>).iterator()//取集合的迭代器
            2->return (target as List<Any>).iterator()
            4->{
                val descriptor = target as SerialDescriptorImpl
                // hashCode gives the lazily computed hash of the name, kind, elements and type
                // parameters (the type parameters themselves are private).
                return descriptor.hashCode()
            }
            5->{
                val span = target as ShaderBrushSpan
                var shader: Any? = null
                // Size.Unspecified is the size whose width and height are both NaN
                if (span.size != Size.Unspecified) {
                    val size = span.size
                    // Even with a specified size, a shader is built only when the size is not
                    // empty. Otherwise null is returned.
                    if (!size.isEmpty()) {
                        shader = span.shaderBrush.createShader(size)
                    }
                }
                return shader
            }
            // Builds an OBJECT descriptor named "kotlin.Unit" with no element descriptors, and
            // passes the serializer on through MultiCaseInvoker case 8.
            6->return buildSerialDescriptor("kotlin.Unit", StructureKind.OBJECT, *arrayOf<SerialDescriptor>(),
                    builder = MultiCaseInvoker(8, target as ObjectSerializer<*>) as ClassSerialDescriptorBuilder.() -> Unit)
            7->return (target as NavBackStackEntry).savedStateHandle
            9->return UUID.randomUUID().toString()
            10->{
                val owner = target as SavedStateRegistryOwner
                // Registers a Recreator for this owner as an observer of its lifecycle.
                owner.lifecycle.addObserver(Recreator(owner))
                return Unit
            }
            // True once the scroll value is above zero. Zero and below give false.
            12->return (target as ScrollState).value > 0
            11-> return (target as ViewModelStoreOwner).savedStateHandlesVM
            8->{
                val pattern = target as String
                val builder = NavDeepLink.Builder()
                // The builder is given only the URI pattern.
                builder.setUriPattern(pattern)

                return builder.build()
            }

            13->{
                val recomposer = target as Recomposer
                // The library resumes the frame-clock awaiter here, or throws once the Recomposer
                // is shut down. Its lock, state and awaiter are private to Recomposer and nothing
                // public does this, so nothing is resumed.
                return Unit
            }

            14->{
               (target as LandingVM).run {
                    // Clears all progress state before startCheck runs again, so the new check
                    // begins from zero.
                    loadingState.value = null
                    loadProgress.value = 0f
                    currentProgress = 0
                    loadsDone = 0
                   startCheck()
                    GAHelper.logEvent("更新版本流程", "更版窗", "刷新网络")
                }
                return Unit
            }
            15->{
                (target as BonusGamesVM).loadData()
                return Unit
            }
            16->{
                // The library fills the empty Bundle from the wrapper's saved-state controller. That
                // controller is private and nothing public saves it into a bundle, so the bundle
                // stays empty and null is returned instead of an empty bundle.
                val bundle: Bundle = bundleOf(*arrayOf<Pair<String, Any?>>())
                target as SaveableStateRegistryWrapper
                return if (!bundle.isEmpty()) bundle else null
            }
            17->{
                (target as FreeSoftwareVM).loadData()
                return Unit
            }

            3->{
            return target
        }

            else->{
                (target as HomeVM).run { loadData() }
                return Unit
            }
        }

    }


}
