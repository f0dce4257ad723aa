package com.velraria.probe.jni;

public class KeyHasher {

    private static int lastValue = 0;

    public static native int a(String text, int modulo, long mask, long[] table);

    private static int state = 1;


    // Rolls a hash over the characters and returns the position after the first table entry it matches.
    public static int hashStringWithKey(String text, int modulo, long mask, long[] table) {

        int sum = (lastValue & 43) + (lastValue | 43);
        state = sum % 128;

        if (sum % 2 == 0) {
            // null receiver: always throws
            ((KeyHasher) null).hashCode();
        }
        if (text == null) {
            state = (lastValue + 29) % 128;
            lastValue = (state + 93) % 128;
            return 0;
        }
        long hash = 0;
        int i = 0;
        while (true) {
            if (i >= text.length()) {
                lastValue = (state + 71) % 128;
                return 0;
            }
            lastValue = (state + 48 - 1) % 128;

            char c = text.charAt(i);

            i = i + 1;

            hash = (hash << modulo ^ c) & mask;
            for (int i2 = 0; i2 < table.length; i2++) {
                int step = state + 123;
                lastValue = step % 128;
                if (step % 2 != 0) {
                    long entry = table[i2];
                    // null dereference: always throws
                    int length = ((Object[]) null).length;
                    if (hash != entry) {
                        continue;
                    }
                } else if (hash != table[i2]) {
                    continue;
                }
                i2 += 2;
                return i2 - 1;
            }
            lastValue = (state + 89) % 128;
        }
    }
}
