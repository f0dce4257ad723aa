/*
 * Describes a terminal by id and slot, plus six optional merchant strings, all fixed at
 * construction. The shorter constructor sets the strings to null. Every getter returns its stored
 * field on each path that returns, and along the way advances the static counters lastFlag and
 * lastState shared across instances.
 */
package com.d.a.a.c;

public class MerchantInfo {

    // Rolling counters updated on every accessor call.
    private static int lastFlag;
    private static int lastState;

    static {
        lastFlag = 0;
        lastState = 1;
    }

    private final int terminalId;
    private final int terminalSlot;
    private final String merchantName;
    private final String merchantCity;
    private final String merchantCode;
    private final String merchantRegion;
    private final String merchantCountry;
    private final String merchantPhone;

    /**
     * Every merchant string is set to null here, so the six String getters return null for an
     * instance built this way.
     */
    public MerchantInfo(int terminalId, int terminalSlot) {
        this.terminalId = terminalId;
        this.terminalSlot = terminalSlot;
        merchantName = null;
        merchantCity = null;
        merchantCode = null;
        merchantRegion = null;
        merchantCountry = null;
        merchantPhone = null;
    }

    public MerchantInfo(int terminalId, int terminalSlot, String merchantName, String merchantCity, String merchantCode, String merchantRegion, String merchantCountry, String merchantPhone) {
        super();
        this.terminalId = terminalId;
        this.terminalSlot = terminalSlot;
        this.merchantName = merchantName;
        this.merchantCity = merchantCity;
        this.merchantCode = merchantCode;
        this.merchantRegion = merchantRegion;
        this.merchantCountry = merchantCountry;
        this.merchantPhone = merchantPhone;
    }

    public int getTerminalId() {
        // This is lastState + 21; from 1 it gives 22, which is even, so the test yields 1 and the
        // first branch reads terminalId.
        int step = lastState + 22 - 1;
        lastFlag = step % 128;
        int result;
        if ((step % 2 != 0 ? 0 : 1) != 0) {
            result = this.terminalId;
        } else {
            result = this.terminalId;
            try {
                int quotient = 98 / 0;
            } catch (Throwable ex) {
                throw ex;
            }
        }
        return result;
    }

    public int getTerminalSlot() {
        // This is lastState + 21 again; an even sum yields 31, which differs from 55, so the first
        // branch reads terminalSlot. From lastState 1 the sum is 22.
        int step = lastState + 21;
        lastFlag = step % 128;
        int result;
        if ((step % 2 != 0 ? 55 : 31) != 55) {
            result = this.terminalSlot;
        } else {
            result = this.terminalSlot;
            try {
                ((MerchantInfo) null).baseHashCode();
            } catch (Throwable ex) {
                throw ex;
            }
        }
        return result;
    }

    public String getMerchantName() {
        int state = lastState;
        // This is lastState + 101; from 1 it gives 102, which is even, so the test yields 65,
        // which differs from 54, and merchantName is read in the first branch.
        int step = (state ^ 101) + ((state & 101) << 1);
        lastFlag = step % 128;
        String result;
        if ((step % 2 != 0 ? 54 : 65) != 54) {
            result = this.merchantName;
        } else {
            result = this.merchantName;
            try {
                int quotient = 55 / 0;
            } catch (Throwable ex) {
                throw ex;
            }
        }
        return result;
    }

    public String getMerchantCity() {
        int state = lastState;
        // This is lastState + 39; an even sum yields 1 and the else branch reads merchantCity.
        // From lastState 1 the sum is 40.
        int step = (state & 39) + (state | 39);
        lastFlag = step % 128;
        String result;
        if ((step % 2 != 0 ? 0 : 1) != 1) {
            result = this.merchantCity;
            try {
                ((MerchantInfo) null).baseHashCode();
            } catch (Throwable ex) {
                throw ex;
            }
        } else {
            result = this.merchantCity;
        }
        return result;
    }

    public String getMerchantCode() {
        int flag = lastFlag;
        // This is lastFlag + 51, stored in lastState; an odd sum yields 1 and the first branch
        // reads merchantCode. From lastFlag 0 the sum is 51.
        int step = (flag & 51) + (flag | 51);
        lastState = step % 128;
        String result;
        if ((step % 2 == 0 ? 0 : 1) != 0) {
            result = this.merchantCode;
        } else {
            result = this.merchantCode;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable ex) {
                throw ex;
            }
        }
        return result;
    }

    public String getMerchantRegion() {
        int state = lastState;
        // lastState + 111 goes to lastFlag, then lastState + 21 below replaces it.
        int step = ((state | 111) << 1) - (state ^ 111);
        lastFlag = step % 128;
        int parity = step % 2;
        String result = this.merchantRegion;
        int nextState = lastState;
        int nextStep = ((nextState | 21) << 1) - (nextState ^ 21);
        lastFlag = nextStep % 128;
        // From lastState 1, nextStep is 22, which is even, so the test yields 1 and merchantRegion
        // is returned at once.
        if ((nextStep % 2 != 0 ? 0 : 1) != 0) {
            return result;
        }
        try {
            int length = ((Object[]) null).length;
            return result;
        } catch (Throwable ex) {
            throw ex;
        }
    }

    public String getMerchantCountry() {
        int flag = lastFlag;
        // This is lastFlag + 87, stored in lastState; lastState + 123 then becomes lastFlag. The
        // field is read with no branch.
        int step = (flag ^ 87) + ((flag & 87) << 1);
        lastState = step % 128;
        int parity = step % 2;
        String result = this.merchantCountry;
        int nextStep = lastState + 124 - 1;
        lastFlag = nextStep % 128;
        int nextParity = nextStep % 2;
        return result;
    }

    public String getMerchantPhone() {
        int step = lastState + 103;
        lastFlag = step % 128;
        int parity = step % 2;
        String result = this.merchantPhone;
        int flag = lastFlag;
        // This is lastFlag + 43. From lastState 1 the first step is 104, so this gives 147, and %
        // 128 leaves lastState at 19.
        int nextStep = (flag ^ 43) + ((flag & 43) << 1);
        lastState = nextStep % 128;
        int nextParity = nextStep % 2;
        return result;
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
