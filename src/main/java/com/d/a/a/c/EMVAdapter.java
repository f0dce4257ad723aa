/*
 * Carries an issuer code, card index and label fixed at construction and returns them through
 * getters. Each getter also moves the static counters lastFlag and lastState, which all instances
 * share, so results of the branch tests depend on the calls made earlier. The stored values
 * themselves are never changed.
 */
package com.d.a.a.c;

public class EMVAdapter {

    // Rolling counters updated on every accessor call.
    private static int lastFlag;
    private static int lastState;

    static {
        lastFlag = 0;
        lastState = 1;
    }

    private final int issuerCode;
    private final int cardIndex;
    private final String cardLabel;

    public EMVAdapter(int issuerCode, int cardIndex, String cardLabel) {
        this.issuerCode = issuerCode;
        this.cardIndex = cardIndex;
        this.cardLabel = cardLabel;
    }

    public int getIssuerCode() {
        int state = lastState;
        // This is lastState + 5; from 1 it gives 6, which is even, so the test yields 14 and the
        // else branch returns issuerCode.
        int step = (state & 5) + (state | 5);
        lastFlag = step % 128;
        int result;
        if ((step % 2 != 0 ? 26 : 14) != 14) {
            result = this.issuerCode;
            try {
                ((EMVAdapter) null).baseHashCode();
            } catch (Throwable ex) {
                throw ex;
            }
        } else {
            result = this.issuerCode;
        }
        int flag = lastFlag;
        // This is lastFlag + 25; from 6 it gives 31, which is odd, so the if block is skipped.
        int nextStep = (flag & 25) + (flag | 25);
        lastState = nextStep % 128;
        if ((nextStep % 2 == 0 ? 1 : 0) != 0) {
            try {
                ((EMVAdapter) null).baseHashCode();
                return result;
            } catch (Throwable ex) {
                throw ex;
            }
        }
        return result;
    }

    public int getCardIndex() {
        int state = lastState;
        // This is lastState + 71; an even sum yields 1 and takes the first branch. From lastState
        // 1 the sum is 72, so cardIndex is read there.
        int step = ((state | 71) << 1) - (state ^ 71);
        lastFlag = step % 128;
        int result;
        if ((step % 2 != 0 ? 0 : 1) != 0) {
            result = this.cardIndex;
        } else {
            result = this.cardIndex;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable ex) {
                throw ex;
            }
        }
        return result;
    }

    public String getCardLabel() {
        // lastFlag + 67 is stored in lastState, but lastFlag + 95 below overwrites it before any
        // read.
        int step = lastFlag + 68 - 1;
        lastState = step % 128;
        int parity = step % 2;
        String result = this.cardLabel;
        int nextStep = lastFlag + 95;
        lastState = nextStep % 128;
        // From lastFlag 0, nextStep is 95, which is odd, so the test yields 85 and cardLabel is
        // returned at once.
        if ((nextStep % 2 == 0 ? 96 : 85) != 96) {
            return result;
        }
        try {
            int quotient = 14 / 0;
            return result;
        } catch (Throwable ex) {
            throw ex;
        }
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
