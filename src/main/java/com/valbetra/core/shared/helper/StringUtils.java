/*
 * Treats null and "" alike as empty. A blank " " is not empty.
 */
package com.valbetra.core.shared.helper;

public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(final String value) {
        return value == null || value.isEmpty();
    }
}
