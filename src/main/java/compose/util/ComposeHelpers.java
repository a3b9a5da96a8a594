/*
 * Collects stateless static helpers for Compose and media code. They cover small hash and string
 * builders, functions that create an object and store it in the Composer's remembered slot, and
 * thin wrappers over media3 logging, format output and Compose's inline-class null-check error.
 */
package compose.util;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.internal.InlineClassHelperKt;
import androidx.compose.ui.unit.Density;
import androidx.constraintlayout.compose.ConstraintLayoutScope;
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl;
import androidx.constraintlayout.compose.Measurer2;
import androidx.media3.common.Format;
import androidx.media3.common.util.Log;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.TrackOutput;

import kotlin.KotlinNothingValueException;
import kotlin.Unit;

public abstract class ComposeHelpers {

    /**
     * Integer.hashCode(a) is a itself, so the result is (a + b) * c with int overflow wrapping;
     * for example, 1, 2, 31 gives 93.
     */
    public static int hashCombineInts(int a, int b, int c) {
        return (Integer.hashCode(a) + b) * c;
    }

    /**
     * A null c throws NullPointerException from hashCode; the sum and product wrap on overflow, as
     * in hashCombineInts.
     */
    public static int hashCombineString(int a, int b, String c) {
        return (c.hashCode() + a) * b;
    }

    /**
     * Structural equality means setting an equal value triggers no recomposition. The state is
     * written into the composer's current remembered slot, so later compositions can read back the
     * same instance.
     */
    public static MutableState rememberMutableState(Unit value, Composer composer){
        MutableState state = SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
        composer.updateRememberedValue(state);
        return state;
    }


    public static ConstraintLayoutScope rememberConstraintLayoutScope(Composer composer){
        ConstraintLayoutScope state = new ConstraintLayoutScope();
        composer.updateRememberedValue(state);
        return state;
    }

    /**
     * Uses the same create-then-remember pattern; the scope passed in is usually the one
     * rememberConstraintLayoutScope returned.
     */
    public static ConstraintSetForInlineDsl rememberConstraintSetDsl(ConstraintLayoutScope scope, Composer composer){
        ConstraintSetForInlineDsl state = new ConstraintSetForInlineDsl(scope);
        composer.updateRememberedValue(state);
        return state;
    }

    public static Measurer2 rememberMeasurer(Density density, Composer composer){
        Measurer2 measurer = new Measurer2(density);
        composer.updateRememberedValue(measurer);
        return measurer;
    }

    /**
     * Produces c + a + d + b; for example, 3, 4, "w=", " h=" gives "w=3 h=4".
     */
    public static String concatMixedWithInts(int a, int b, String c, String d) {
        return new StringBuilder(c).append(a).append(d).append(b).toString();
    }

    public static String concatIntStrings(int a, String b, String c) {
        return new StringBuilder(b).append(a).append(c).toString();
    }

    public static String concatLong(String a, long b) {
        return new StringBuilder(a).append(b).toString();
    }

    public static String concatStrings(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c).toString();
    }

    /**
     * Appends to the caller's builder, so the builder still holds the added text after the call.
     */
    public static String appendIntAndString(StringBuilder builder, int a, String b) {
        return builder.append(a).append(b).toString();
    }

    public static String appendStringAndChar(StringBuilder builder, String a, char b) {
        return builder.append(a).append(b).toString();
    }

    public static StringBuilder newStringBuilder(String initial) {
        return new StringBuilder().append(initial);
    }


    /**
     * The returned KotlinNothingValueException is only built if the helper call returns, and it
     * lets a caller write throw on the result.
     */
    public static KotlinNothingValueException throwInlineClassError(String message) {
        InlineClassHelperKt.throwIllegalStateExceptionForNullCheck(message);
        return new KotlinNothingValueException();
    }

    /**
     * Each intToStringMaxRadix result is discarded, so the method only performs the five
     * conversions.
     */
    public static void checkIntValues(int a, int b, int c, int d, int value) {
        Util.intToStringMaxRadix(a);
        Util.intToStringMaxRadix(b);
        Util.intToStringMaxRadix(c);
        Util.intToStringMaxRadix(d);
        Util.intToStringMaxRadix(value);
    }

    public static void logIntMessage(int bufferLength, String base, String tag) {
        Log.w(tag, base.concat(Integer.toString(bufferLength)));
    }


    public static void outputFormat(Format.Builder builder, TrackOutput output) {
        output.format(builder.build());
    }


    /**
     * Accepts only null; any non-null value throws ClassCastException.
     */
    public static void checkNull(Object value) {
        if (value != null) {
            throw new ClassCastException();
        }
    }


    public static void logStringMessage(String prefix, String suffix, String tag) {
        Log.w(tag, new StringBuilder(prefix).append(suffix).toString());
    }

}
