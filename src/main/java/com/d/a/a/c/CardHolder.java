/*
 * Holds a card number, series, holder name and title set once at construction, each read back
 * through a getter. Every getter also advances two static counters, lastFlag and lastState, which
 * are shared by all instances. Each getter reads one counter and writes the other, so the values a
 * call sees depend on the calls made before it. On every path that returns, the stored field comes
 * back as it was given.
 */
package com.d.a.a.c;

public class CardHolder {

    // Rolling counters updated on every accessor call.
    private static int lastFlag;
    private static int lastState;

    static {
        lastFlag = 0;
        lastState = 1;
    }

    private final int cardNumber;
    private final int cardSeries;
    private final String holderName;
    private final String holderTitle;

    public CardHolder(int cardNumber, int cardSeries, String holderName, String holderTitle) {
        super();
        this.cardNumber = cardNumber;
        this.cardSeries = cardSeries;
        this.holderName = holderName;
        this.holderTitle = holderTitle;
    }

    public int getCardNumber() {
        // From lastFlag 0, step is 45 and lastState becomes 45; an odd step makes the test yield
        // 0, so the else branch reads cardNumber.
        int step = lastFlag + 45;
        lastState = step % 128;
        int parity = step % 2;
        int marker = 1;
        int result;
        if ((parity == 0 ? 1 : 0) != 0) {
            result = this.cardNumber;
            try {
                int quotient = 62 / 0;
            } catch (Throwable ex) {
                throw ex;
            }
        } else {
            result = this.cardNumber;
        }
        int state = lastState;
        // ((a | b) << 1) - (a ^ b) equals a + b, so this is lastState + 35; from 45 it gives 80,
        // which is even, so the if block is skipped and result is returned.
        int nextStep = ((state | 35) << 1) - (state ^ 35);
        lastFlag = nextStep % 128;
        if ((nextStep % 2 == 0 ? 0 : marker) != 0) {
            try {
                int length = ((Object[]) null).length;
                return result;
            } catch (Throwable ex) {
                throw ex;
            }
        }
        return result;
    }

    public int getCardSeries() {
        int flag = lastFlag;
        // This is lastFlag + 123, stored in lastState; an odd sum yields 72, so the else branch
        // reads cardSeries.
        int step = (flag & 123) + (flag | 123);
        lastState = step % 128;
        int result;
        if ((step % 2 == 0 ? 50 : 72) != 72) {
            result = this.cardSeries;
            try {
                ((CardHolder) null).baseHashCode();
            } catch (Throwable ex) {
                throw ex;
            }
        } else {
            result = this.cardSeries;
        }
        return result;
    }

    public String getHolderName() {
        int state = lastState;
        // This is lastState + 31; from 1 it gives 32, which is even, so the test yields 57, which
        // differs from 77, and the first branch reads holderName.
        int step = (state ^ 31) + ((state & 31) << 1);
        lastFlag = step % 128;
        String result;
        if ((step % 2 != 0 ? 77 : 57) != 77) {
            result = this.holderName;
        } else {
            result = this.holderName;
            try {
                int quotient = 66 / 0;
            } catch (Throwable ex) {
                throw ex;
            }
        }
        // lastFlag + 11 becomes the next lastState; from 32 that is 43.
        int nextStep = lastFlag + 11;
        lastState = nextStep % 128;
        int nextParity = nextStep % 2;
        return result;
    }

    public String getHolderTitle() {
        int state = lastState;
        // This is lastState + 11; an even sum yields 31, which differs from 57, so the first
        // branch reads holderTitle. From lastState 1 the sum is 12.
        int step = (state & 11) + (state | 11);
        lastFlag = step % 128;
        String result;
        if ((step % 2 != 0 ? 57 : 31) != 57) {
            result = this.holderTitle;
        } else {
            result = this.holderTitle;
            try {
                ((CardHolder) null).baseHashCode();
            } catch (Throwable ex) {
                throw ex;
            }
        }
        return result;
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
