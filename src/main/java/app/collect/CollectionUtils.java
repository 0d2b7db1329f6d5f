/*
 * Makes a HashMap sized for the given initial capacity.
 */
package app.collect;

import java.util.HashMap;

public class CollectionUtils {

    public static <K, V> HashMap<K, V> newHashMap(int initialCapacity) {
        return new HashMap<>(initialCapacity);
    }
}
