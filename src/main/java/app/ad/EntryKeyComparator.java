/*
 * Orders Map.Entry objects by their String keys in natural order; compareValues places null keys
 * first.
 */
package app.ad;

import java.util.Comparator;
import java.util.Map;

import kotlin.comparisons.ComparisonsKt;

public final class EntryKeyComparator implements Comparator<Object> {
    @Override
    public int compare(Object o, Object o2) {
        return ComparisonsKt.compareValues((String) ((Map.Entry) o).getKey(), (String) ((Map.Entry) o2).getKey());
    }
}
