/*
 * Carries a fixed raw class and type-argument array, answers the three ParameterizedType queries
 * from them and compares by value with any ParameterizedType.
 */
package com.valmelor.data;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;

/**
 * A ParameterizedType built at run time (raw type plus type arguments, no owner), so Gson can
 * parse generic envelopes such as BaseResponse<List<T>>.
 */
public class ParameterizedTypeImpl implements ParameterizedType {

    private final Class raw;
    private final Type[] args;

    public ParameterizedTypeImpl(Class raw, Type[] args) {
        this.raw = raw;
        this.args = args;
    }

    @Override
    public Type[] getActualTypeArguments() {
        // Returns a copy, so a caller that writes into the array cannot change this type.
        return args.clone();
    }

    @Override
    public Type getRawType() {
        return raw;
    }

    @Override
    public Type getOwnerType() {
        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ParameterizedType)) {
            return false;
        }
        ParameterizedType that = (ParameterizedType) o;
        // The other side's owner must be null too, matching getOwnerType here.
        return raw.equals(that.getRawType()) && that.getOwnerType() == null
                && Arrays.equals(args, that.getActualTypeArguments());
    }

    @Override
    public int hashCode() {
        // Built from the same two parts equals compares, so equal instances give equal hashes.
        return Arrays.hashCode(args) ^ raw.hashCode();
    }
}
