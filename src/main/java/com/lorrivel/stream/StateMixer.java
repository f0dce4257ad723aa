package com.lorrivel.stream;

/**
 * Mixes inner state for {@link com.lorrivel.stream.KeystreamInputStream} usage.
 *
 */
public class StateMixer {
    /**
     * initialize state (long[4]).
     * @param salt1 int seed1
     * @param salt2 int seed2
     * @return inited state
     */
    static long[] initState(final int salt1, final int salt2) {
        long[] state = new long[4];

        // int seed.
        state[0] = (salt1 & 0xffffffffl) << 32 | (salt2 & 0xffffffffl);

        for (int i = 1; i < state.length; i++) {
            state[i] = initStateStep(state[i - 1], i);
        }
        return state;
    }

    private static long initStateStep(final long x0, final int x1) {
        return distStep(x0, 1812433253l, 30, x1);
    }

    static void mixState(final long[] val, final long[] inc, final int round) {
        long cur = val[round % 4] * 2147483085l;
        int thr = (round + 2) % 4;

        long rem = (cur + inc[thr]) % 2147483647l;
        int dst = (round + 3) % 4;
        inc[dst]= (val[dst] * 2147483085l + inc[thr]) / 2147483647l;
        val[dst] = rem;
    }

    private static long distStep(long x0, long x1, int x2, int x3) {
        return x1 * (x0 ^ x0 >> x2) + x3;
    }
}
