/*
 * Stores a card expiry month and year and returns them through two getters that also advance two
 * static counters shared by every instance of this class. getExpiryMonth writes lastFlag from
 * lastState, and getExpiryYear writes lastState from lastFlag, so the order of calls sets the
 * counter values and which branch getExpiryYear takes. On every path that returns, the stored
 * field comes back unchanged.
 */
package com.d.a.a.c;

public class CardExpiry {

    // Rolling counters updated on every accessor call.
    private static int lastFlag;
    private static int lastState;

    static {
        lastFlag = 0;
        lastState = 1;
    }

    private final int expiryMonth;
    private final int expiryYear;

    public CardExpiry(int expiryMonth, int expiryYear) {
        super();
        this.expiryMonth = expiryMonth;
        this.expiryYear = expiryYear;
    }

    public int getExpiryMonth() {
        // Starting from the initial lastState of 1, step is 110, so lastFlag becomes 110.
        int step = lastState + 110 - 1;
        lastFlag = step % 128;
        int parity = step % 2;
        int result = this.expiryMonth;
        int state = lastState;
        // (a ^ b) + ((a & b) << 1) equals a + b, so this is lastState + 49: from 1 it gives 50,
        // and lastFlag ends at 50.
        int nextStep = (state ^ 49) + ((state & 49) << 1);
        lastFlag = nextStep % 128;
        int nextParity = nextStep % 2;
        return result;
    }

    public int getExpiryYear() {
        // With lastFlag at its initial 0, step is 19, which is odd, so the test yields 58 and the
        // first branch reads expiryYear.
        int step = lastFlag + 20 - 1;
        lastState = step % 128;
        int result;
        if ((step % 2 == 0 ? 43 : 58) != 43) {
            result = this.expiryYear;
        } else {
            result = this.expiryYear;
            try {
                ((CardExpiry) null).baseHashCode();
            } catch (Throwable ex) {
                throw ex;
            }
        }
        int flag = lastFlag;
        // (a & b) + (a | b) equals a + b, so nextStep is lastFlag + 125; taking % 128 keeps
        // lastState within 0 to 127.
        int nextStep = (flag & 125) + (flag | 125);
        lastState = nextStep % 128;
        if ((nextStep % 2 == 0 ? 94 : 26) != 94) {
            return result;
        }
        try {
            ((CardExpiry) null).baseHashCode();
            return result;
        } catch (Throwable ex) {
            throw ex;
        }
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
