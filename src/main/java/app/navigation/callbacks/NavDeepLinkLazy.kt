@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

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
                // The path regex string is private to NavDeepLink and nothing public gives it, so no
                // Regex is built.
                0 -> {
                    null
                }

                // The pattern is NavDeepLink's private QUERY_PATTERN, copied.
                1 -> {
                    val uriPattern = link.uriPattern
                    uriPattern != null && Regex("^[^?#]+\\?([^#]*).*").matches(uriPattern)
                }

                2 -> {
                    // Returns the fragment argument names together with the fragment regex, or
                    // null when the pattern has no fragment.
                    val uriPattern = link.uriPattern
                    if (uriPattern != null && NavUriUtils.parse(uriPattern).fragment != null) {
                        val fragmentArgs = mutableListOf<String>()
                        val fragmentRegex = buildString {
                            // NavDeepLink's buildRegex, which appended the regex here and added the
                            // names to fragmentArgs, is private, so both stay empty.
                        }
                        Pair(fragmentArgs, fragmentRegex)
                    } else {
                        null
                    }
                }

                3 -> {
                    // The lazy fragment Pair is private to NavDeepLink, so this yields a new empty
                    // list, as a null pair did.
                    mutableListOf<String>()
                }

                4 -> {
                    // The lazy fragment Pair is private to NavDeepLink, so this gives a null regex
                    // string, as a null pair did.
                    null
                }

                5 -> {
                    // The mime-type pattern is private to NavDeepLink, so this gives a null Regex,
                    // as a null pattern did.
                    null
                }

                else -> {
                    null
                }
            }
        }
    }
}
