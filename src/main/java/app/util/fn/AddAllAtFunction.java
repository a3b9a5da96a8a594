/*
 * Invoking this Function1 with a List inserts the stored collection at the stored index via
 * List.addAll. It returns the Boolean result, true only when the list changed.
 */
package app.util.fn;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class AddAllAtFunction implements Function1 {
    public final int index;
    public final Collection collection;

    public AddAllAtFunction(int index, Collection collection) {
        this.index = index;
        this.collection = collection;
    }

    @Override
    public Object invoke(Object value) {
        List list;
        list = (List) value;
        return list.addAll(this.index, this.collection);
    }
}
