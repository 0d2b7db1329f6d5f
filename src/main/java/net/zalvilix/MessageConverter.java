/*
 * Base converter whose typeMap maps int keys to the target classes used by subclasses.
 */
package net.zalvilix;

import android.util.SparseArray;

public abstract class MessageConverter<T> {

    public SparseArray<Class<?>> typeMap = new SparseArray<>();

    public abstract Object convert(T source);

}
