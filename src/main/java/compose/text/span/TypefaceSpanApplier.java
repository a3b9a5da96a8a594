package compose.text.span;

import android.graphics.Typeface;
import android.text.Spannable;

import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.android.style.TypefaceSpan;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontSynthesis;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Applies a span style to [start, end) of the spannable as a TypefaceSpan whose typeface comes
 * from the resolver. start and end must lie within the spannable or setSpan throws.
 */
public final class TypefaceSpanApplier implements Function3<SpanStyle, Integer, Integer, Unit> {

    public final Spannable spannable;
    public final androidx.compose.ui.text.platform.a_2 resolver;

    public TypefaceSpanApplier(Spannable spannable, androidx.compose.ui.text.platform.a_2 resolver) {
        this.spannable = spannable;
        this.resolver = resolver;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Unit invoke(SpanStyle spanStyle, Integer num, Integer num2) {
        int start = num.intValue();
        int end = num2.intValue();
        SpanStyle spanStyle2 = spanStyle;
        // A missing weight, style or synthesis falls back to a default: FontWeight.o, style 0 and
        // synthesis 65535.
        FontWeight fontWeight = spanStyle2.c;
        if (fontWeight == null) {
            fontWeight = FontWeight.o;
        }
        FontStyle fontStyle = spanStyle2.d;
        int i = fontStyle != null ? fontStyle.a : 0;
        FontSynthesis fontSynthesis = spanStyle2.e;
        // The resolver result must be a Typeface, or the cast fails with ClassCastException.
        TypefaceSpan span = new TypefaceSpan((Typeface) this.resolver.p(spanStyle2.f, fontWeight, new FontStyle(i), new FontSynthesis(fontSynthesis != null ? fontSynthesis.a : 65535)));
        Spannable spannable = this.spannable;
        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge is not
        // covered by the span.
        spannable.setSpan(span, start, end, 33);
        return Unit.a;
    }
}
