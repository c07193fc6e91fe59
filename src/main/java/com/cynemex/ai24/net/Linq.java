/*
 * Copies the source into its own list once, at construction, so later changes to the source are
 * not seen. map builds a new list of mapped values and wraps it in a new Linq, and join hands the
 * items to TextUtils.join.
 */
package com.cynemex.ai24.net;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;

/**
 * A small sequence helper over arrays and iterables; a null source is an empty sequence.
 */
public class Linq<T> {
    private final List<T> items = new ArrayList<>();

    /**
     * A null source leaves items empty, so forEach does nothing and join returns an empty string.
     */
    private Linq(Iterable<T> source) {
        if (source != null) {
            for (T item : source) {
                items.add(item);
            }
        }
    }

    public static <T> Linq<T> of(T[] source) {
        // Arrays.asList only wraps the array, and the constructor then copies its elements; e.g.
        // of(new String[]{"a", "b"}).join(",") gives "a,b".
        return new Linq<>(source == null ? null : Arrays.asList(source));
    }

    public static <T> Linq<T> of(Iterable<T> source) {
        return new Linq<>(source);
    }

    public void forEach(Consumer<T> action) {
        for (T item : items) {
            action.accept(item);
        }
    }

    public <R> Linq<R> map(Function<T, R> mapper) {
        List<R> result = new ArrayList<>();
        for (T item : items) {
            result.add(mapper.apply(item));
        }
        return new Linq<>(result);
    }

    public String join(String separator) {
        return TextUtils.join(separator, items);
    }
}
