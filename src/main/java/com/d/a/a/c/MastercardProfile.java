/*
 * Keeps a profile id and slot fixed at construction and returns them through two getters. Each
 * getter also updates the static counters shared by every instance: getProfileSlot writes both
 * counters, and getProfileId writes only lastFlag.
 */
package com.d.a.a.c;

public class MastercardProfile {

    // Rolling counters updated on every accessor call.
    private static int lastFlag;
    private static int lastState;

    static {
        lastFlag = 0;
        lastState = 1;
    }

    private final int profileId;
    private final int profileSlot;

    public MastercardProfile(int profileId, int profileSlot) {
        this.profileId = profileId;
        this.profileSlot = profileSlot;
    }

    public int getProfileId() {
        int state = lastState;
        // This is lastState + 51; from 1 it gives 52, which is even, so the test yields 1 and the
        // else branch reads profileId.
        int step = ((state | 51) << 1) - (state ^ 51);
        lastFlag = step % 128;
        int result;
        if ((step % 2 != 0 ? 0 : 1) != 1) {
            result = this.profileId;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable ex) {
                throw ex;
            }
        } else {
            result = this.profileId;
        }
        return result;
    }

    public int getProfileSlot() {
        int state = lastState;
        // This is lastState + 15; an even sum makes the test 0 and the else branch reads
        // profileSlot. From lastState 1 the sum is 16.
        int step = (state & 15) + (state | 15);
        lastFlag = step % 128;
        int result;
        if ((step % 2 != 0 ? 1 : 0) != 0) {
            result = this.profileSlot;
            try {
                ((MastercardProfile) null).baseHashCode();
            } catch (Throwable ex) {
                throw ex;
            }
        } else {
            result = this.profileSlot;
        }
        // lastFlag + 49 feeds lastState, so the next call on this class starts from a different
        // value; from 16 it gives 65.
        int nextStep = lastFlag + 49;
        lastState = nextStep % 128;
        int nextParity = nextStep % 2;
        return result;
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
