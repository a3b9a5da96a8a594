package app.navigation.callbacks

import androidx.navigation.NavDeepLink
import androidx.navigation.NavUriUtils
import kotlin.Lazy
import kotlin.Pair
import kotlin.text.Regex

class NavDeepLinkLazy(val link: NavDeepLink, val mode: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        with(link) {
            return when (mode) {
                // No Regex is built when c is null.
                0 -> {
                    c?.let { Regex(it) }
                }

                1 -> {
                    val uriPattern = a
                    uriPattern != null && NavDeepLink.r.c(uriPattern)
                }

                2 -> {
                    // Returns the fragment argument names together with the fragment regex, or
                    // null when the pattern has no fragment.
                    val uriPattern = a
                    if (uriPattern != null && NavUriUtils.a(uriPattern).fragment != null) {
                        val fragmentArgs = mutableListOf<String>()
                        val fragmentRegex = buildString {
                            // NavDeepLink.a appends to the builder and adds names to fragmentArgs
                            // as it goes.
                            NavDeepLink.a(
                                NavUriUtils.a(uriPattern)
                                    .fragment!!, fragmentArgs, this
                            )
                        }
                        Pair(fragmentArgs, fragmentRegex)
                    } else {
                        null
                    }
                }

                3 -> {
                    // Reads the Pair held by h. A null pair yields a new empty list.
                    val v: Pair<MutableList<String>, String>? = (h as Lazy<*>).value as Pair<MutableList<String>, String>?
                    v?.first ?: mutableListOf()
                }

                4 -> {
                    // A null pair gives a null regex string.
                    val v: Pair<MutableList<String>, String>? = (h as Lazy<*>).value as Pair<MutableList<String>, String>?
                    v?.second
                }

                5 -> {
                    // A null pattern gives a null Regex.
                    val pattern: String? =
                        (j as Lazy<*>).value as String?

                    pattern?.let { Regex(it) }
                }

                else -> {
                    null
                }
            }
        }
    }
}
