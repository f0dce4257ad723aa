package com.d.a.a.c;

/**
 * Holds a selected index, status and label fixed at construction and returns each through a
 * getter. The getters update the static counters lastFlag and lastState, which every instance
 * shares. The stored field is returned unchanged whenever a getter returns.
 */
public class SelectedMastercardProfile {

    // Rolling counters updated on every accessor call.
    private static int lastFlag;
    private static int lastState;

    static {
        lastFlag = 0;
        lastState = 1;
    }

    private final int selectedIndex;
    private final int selectedStatus;
    private final String selectedLabel;

    public SelectedMastercardProfile(int selectedIndex, int selectedStatus, String selectedLabel) {
        this.selectedIndex = selectedIndex;
        this.selectedStatus = selectedStatus;
        this.selectedLabel = selectedLabel;
    }

    public int getSelectedIndex() {
        int flag = lastFlag;
        // lastFlag + 95 is stored in lastState, and lastFlag + 77 below overwrites it.
        int step = ((flag | 95) << 1) - (flag ^ 95);
        lastState = step % 128;
        int parity = step % 2;
        int result = this.selectedIndex;
        int nextFlag = lastFlag;
        int nextStep = (nextFlag & 77) + (nextFlag | 77);
        lastState = nextStep % 128;
        // From lastFlag 0, nextStep is 77, which is odd, so the test yields 1 and selectedIndex is
        // returned at once.
        if ((nextStep % 2 == 0 ? 0 : 1) != 0) {
            return result;
        }
        try {
            int length = ((Object[]) null).length;
            return result;
        } catch (Throwable ex) {
            throw ex;
        }
    }

    public int getSelectedStatus() {
        int state = lastState;
        int step = (state ^ 55) + ((state & 55) << 1);
        lastFlag = step % 128;
        int parity = step % 2;
        int result = this.selectedStatus;
        int flag = lastFlag;
        // This is lastFlag + 21, where lastFlag was just set to lastState + 55. From lastState 1
        // that is 56 + 21 = 77, which is odd, so selectedStatus returns immediately.
        int nextStep = (flag ^ 21) + ((flag & 21) << 1);
        lastState = nextStep % 128;
        if ((nextStep % 2 == 0 ? 0 : 1) != 0) {
            return result;
        }
        try {
            int quotient = 65 / 0;
            return result;
        } catch (Throwable ex) {
            throw ex;
        }
    }

    public String getSelectedLabel() {
        int flag = lastFlag;
        int step = (flag ^ 67) + ((flag & 67) << 1);
        lastState = step % 128;
        int parity = step % 2;
        String result = this.selectedLabel;
        int nextFlag = lastFlag;
        // This is lastFlag + 103; an odd sum yields 6 and skips the if. From lastFlag 0 the sum is
        // 103, so selectedLabel is returned.
        int nextStep = (nextFlag ^ 103) + ((nextFlag & 103) << 1);
        lastState = nextStep % 128;
        if ((nextStep % 2 == 0 ? 77 : 6) != 6) {
            try {
                int quotient = 51 / 0;
                return result;
            } catch (Throwable ex) {
                throw ex;
            }
        }
        return result;
    }
}
