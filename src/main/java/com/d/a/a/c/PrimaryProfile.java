/*
 * Stores a primary index and status set at construction and returns each through a getter. Both
 * getters write lastFlag from lastState, which is a static counter shared by all instances, and
 * neither getter writes lastState. So from the initial state they take the same branches on every
 * call.
 */
package com.d.a.a.c;

public class PrimaryProfile {

    // Rolling counters updated on every accessor call.
    private static int lastFlag;
    private static int lastState;

    static {
        lastFlag = 0;
        lastState = 1;
    }

    private final int primaryIndex;
    private final int primaryStatus;

    public PrimaryProfile(int primaryIndex, int primaryStatus) {
        this.primaryIndex = primaryIndex;
        this.primaryStatus = primaryStatus;
    }

    public int getPrimaryIndex() {
        // This is lastState + 101; from 1 it gives 102, which is even, so the test yields 73 and
        // the else branch reads primaryIndex.
        int step = lastState + 101;
        lastFlag = step % 128;
        int parity = step % 2;
        int marker = 29;
        int result;
        if ((parity != 0 ? 29 : 73) != 73) {
            result = this.primaryIndex;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable ex) {
                throw ex;
            }
        } else {
            result = this.primaryIndex;
        }
        int nextStep = lastState + 91;
        lastFlag = nextStep % 128;
        // marker is 29, so only an odd nextStep enters the if. From lastState 1, nextStep is 92,
        // which is even, and result is returned below.
        if ((nextStep % 2 == 0 ? 23 : marker) != 23) {
            try {
                ((PrimaryProfile) null).baseHashCode();
                return result;
            } catch (Throwable ex) {
                throw ex;
            }
        }
        return result;
    }

    public int getPrimaryStatus() {
        int state = lastState;
        int step = (state & 109) + (state | 109);
        lastFlag = step % 128;
        int parity = step % 2;
        int result = this.primaryStatus;
        int nextState = lastState;
        // lastFlag is set twice in a row, so it ends as lastState + 37 modulo 128; from 1 that is
        // 38.
        int nextStep = (nextState ^ 37) + ((nextState & 37) << 1);
        lastFlag = nextStep % 128;
        int nextParity = nextStep % 2;
        return result;
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
