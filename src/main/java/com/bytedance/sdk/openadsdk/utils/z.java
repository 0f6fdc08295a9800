/*
 * Throws IllegalArgumentException with the given message when the object is null.
 */
package com.bytedance.sdk.openadsdk.utils;

public class z {
    public static void a(Object o, String message) {
        if (o == null) {
            throw new IllegalArgumentException(message);
        }
    }
}
