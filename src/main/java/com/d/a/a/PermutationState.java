package com.d.a.a;

public final class PermutationState {
    public static final Object sLock = new Object();
    public static int counterC;
    public static int counterD;

    // Chars whose mask bit equals the given bit fill the first four slots; the others go from index 4 on.
    public static char[] permuteChars(long mask, char[] input, int bit) {
        char[] output = new char[input.length];
        int tailIndex = 4;
        int headIndex = 0;
        for (int i = 0; i < input.length; i++) {
            if (((mask >>> i) & 1L) == bit && headIndex < 4) {
                output[headIndex] = input[i];
            } else {
                if (tailIndex < output.length) {
                    output[tailIndex] = input[i];
                    tailIndex++;
                    continue;
                }
                output[headIndex] = input[i];
            }
            headIndex++;
        }
        return output;
    }
}
