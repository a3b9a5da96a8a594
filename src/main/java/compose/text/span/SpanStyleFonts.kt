@file:JvmName("SpanStyleFonts")

package compose.text.span

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis

// Java cannot call SpanStyle's value-class getters (their JVM names hold a '-'): these give
// TypefaceSpanApplier a span style's font style and synthesis, boxed, with the resolver's defaults.

fun fontStyleOrNormal(style: SpanStyle): Any = style.fontStyle ?: FontStyle.Normal

fun fontSynthesisOrAll(style: SpanStyle): Any = style.fontSynthesis ?: FontSynthesis.All
