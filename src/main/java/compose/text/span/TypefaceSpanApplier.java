package compose.text.span;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.Spanned;

import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.android.style.TypefaceSpan;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * Applies a span style to [start, end) of the spannable as a TypefaceSpan whose typeface comes
 * from the resolver. start and end must lie within the spannable or setSpan throws.
 */
public final class TypefaceSpanApplier implements Function3<SpanStyle, Integer, Integer, Unit> {

    public final Spannable spannable;
    public final Function4 resolver;

    public TypefaceSpanApplier(Spannable spannable, Function4 resolver) {
        this.spannable = spannable;
        this.resolver = resolver;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Unit invoke(SpanStyle spanStyle, Integer boxedStart, Integer boxedEnd) {
        int start = boxedStart.intValue();
        int end = boxedEnd.intValue();
        // A missing weight, style or synthesis falls back to a default: FontWeight.Normal, style 0
        // (Normal) and synthesis 65535 (All). Java cannot name the style and synthesis getters of
        // SpanStyle, so SpanStyleFonts reads those two.
        FontWeight fontWeight = spanStyle.getFontWeight();
        if (fontWeight == null) {
            fontWeight = FontWeight.Companion.getNormal();
        }
        Object fontStyle = SpanStyleFonts.fontStyleOrNormal(spanStyle);
        Object fontSynthesis = SpanStyleFonts.fontSynthesisOrAll(spanStyle);
        // The resolver result must be a Typeface, or the cast fails with ClassCastException.
        TypefaceSpan span = new TypefaceSpan((Typeface) this.resolver.invoke(spanStyle.getFontFamily(), fontWeight, fontStyle, fontSynthesis));
        Spannable spannable = this.spannable;
        // With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted at either edge is not
        // covered by the span.
        spannable.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return Unit.INSTANCE;
    }
}
