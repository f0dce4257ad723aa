/*
 * Stand-in for the terminal library's hidden class table, which resolves its classes from encoded
 * numbers. The table and its classes are not part of the tree, so every lookup fails; the jobs
 * that go through it are listed in the README's Gaps.
 */
package com.sylatix.terminalsdk.internal;

public final class ClassLookup {

    private ClassLookup() {
    }

    public static Object load(int index, char key, int length) {
        throw new UnsupportedOperationException("the library's hidden class table is not available");
    }

    public static Object findClass(int index, char key, int length) {
        return load(index, key, length);
    }

    public static Object resolveClass(int index, char key, int length) {
        return load(index, key, length);
    }
}
