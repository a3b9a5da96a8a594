/*
 * Guava predicate that tests for null. Kind 0 checks a map entry's key, and other kinds check the
 * input itself. For kind 0, a null or non-entry input throws.
 */
package util.filter;

import com.google.common.base.Predicate;

import java.util.Map;

public final class NonNullPredicate implements Predicate {
    public final int kind;

    public NonNullPredicate(int kind) {
        this.kind = kind;
    }

    @Override // com.google.common.base.Predicate
    public final boolean apply(Object input) {
        switch (this.kind) {
            case 0:
                return ((Map.Entry) input).getKey() != null;
            default:
                return ((String) input) != null;
        }
    }
}
