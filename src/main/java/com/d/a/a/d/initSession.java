/*
 * Hashes text or a byte stream with shift-and-xor mixing, and reports whether a running hash
 * matches an entry of a supplied table. hashString folds each character into a 64-bit value
 * through mixChar. indexOfHash and findStreamMatch fold each character or byte through mixBits and
 * check the table after every step. On the first match they return a 1-based position, and
 * otherwise 0, so the hash of each prefix is a candidate. The two static counters are shared by
 * every method and persist across calls.
 */
package com.d.a.a.d;

import java.io.BufferedInputStream;
import java.io.IOException;

final class initSession {
    // Scrambling counters; every step writes them but their values never change a result.
    private static int currentState = 1;
    private static int lastState;

    /**
     * Returns 0 for a null string and otherwise the mixChar fold of its characters, starting from
     * 0.
     */
    public static long hashString(String s) {
        int state = lastState;
        // This expression equals lastState + 5, since xor plus twice the and of two values is
        // their sum.
        int next = (state ^ 5) + ((state & 5) << 1);
        currentState = next % 128;
        int branch = next % 2 == 0 ? 16 : 94;
        long hash = 0L;
        int zero = 0;
        nonNull: {
            if (branch != 94) {
                int trap = 42 / 0;
                int nullFlag = s == null ? 88 : 35;
                if (nullFlag == 35) {
                    break nonNull;
                }
            } else if ((s == null ? 30 : 2) == 2) {
                break nonNull;
            }
            int current = lastState;
            int step = (current & 1) + (current | 1);
            currentState = step % 128;
            if ((step % 2 != 0 ? 1 : zero) != 1) {
                ((initSession) null).hashCode();
                return 0L;
            }
            return 0L;
        }
        // Each pass feeds one character into the running hash, so the result depends on character
        // order as well as content.
        int index = 0;
        while ((index < s.length() ? 1 : 0) != 0) {
            int step = currentState + 104 - 1;
            lastState = step % 128;
            char charAt;
            if ((step % 2 != 0 ? 84 : 82) != 84) {
                charAt = s.charAt(index);
                index++;
            } else {
                charAt = s.charAt(index);
                index = ((index | 0xd4) << 1) - (index ^ 0xd4) - 113 - 1;
            }
            // Worked example: "ab" gives 0 then 97, then 97 << 5 = 3104, and 3104 ^ 98 = 3138,
            // because no upper bits are set yet.
            hash = mixChar(hash, charAt);
        }
        return hash;
    }

    // Shift-xor step: rotates the upper bits down and mixes in the character.
    private static long mixChar(long hash, char c) {
        int state = currentState;
        int next = ((state | 0x39) << 1) - (state ^ 0x39);
        lastState = next % 128;
        int parity = next % 2;
        int step = currentState + 39;
        lastState = step % 128;
        int stepParity = step % 2;
        // Shifts and xor bind tighter than ^ here. The value is (hash << 5) ^ ((hash with bits
        // below 27 cleared) >> 27) ^ c, and the arithmetic shift copies the sign bit down.
        return hash << 5 ^ (~0x7ffffffL & hash) >> 27 ^ c;
    }

    /**
     * Mixes one character into the hash using one of two formulas, chosen by the counter parity.
     */
    private static long mixBits(long hash, int shift, long mask, char c) {
        int state = lastState;
        int next = (state & 0x31) + (state | 0x31);
        currentState = next % 128;
        long result;
        if ((next % 2 == 0 ? 0 : 1) != 1) {
            // The xor variant returns a result that is not masked. With hash 0, shift 5, c 'A' and
            // mask 0x3FFFFFFF it gives 0x3FFFFFBE.
            result = hash >> shift ^ c ^ mask;
        } else {
            // The and variant keeps only the mask bits. With the same inputs it gives 65.
            result = (hash << shift ^ c) & mask;
        }
        int step = currentState + 65;
        lastState = step % 128;
        if ((step % 2 != 0 ? 8 : 46) != 8) {
            return result;
        }
        int trap = 45 / 0;
        return result;
    }

    // Returns the 1-based position in hashes of the first prefix hash of str found there, else 0.
    public static int indexOfHash(String str, int shift, long mask, long[] hashes) {
        int step = lastState + 5;
        currentState = step % 128;
        nonNull: {
            if (step % 2 == 0) {
                ((initSession) null).hashCode();
                int present = str == null ? 0 : 1;
                if (present == 1) {
                    break nonNull;
                }
            } else if (str != null) {
                break nonNull;
            }
            int state = currentState;
            int next = (state & 0x3f) + (state | 0x3f);
            lastState = next % 128;
            int parity = next % 2;
            int tail = lastState + 120 - 1;
            currentState = tail % 128;
            int tailParity = tail % 2;
            return 0;
        }
        // The hash accumulates across characters, so the table is probed against the hash of each
        // successively longer prefix.
        long hash = 0L;
        int start = currentState + 113;
        lastState = start % 128;
        int startParity = start % 2;
        int index = 0;
        while (true) {
            if ((index < str.length() ? 10 : 15) != 10) {
                return 0;
            }
            int state = lastState;
            int next = (state & 0x59) + (state | 0x59);
            currentState = next % 128;
            int candidate;
            if ((next % 2 == 0 ? 79 : 70) != 70) {
                char charAt = str.charAt(index);
                index += 95;
                hash = mixBits(hash, shift, mask, charAt);
                candidate = 1;
            } else {
                char charAt = str.charAt(index);
                index++;
                hash = mixBits(hash, shift, mask, charAt);
                candidate = 0;
            }
            // Scans the table linearly for the current prefix hash. If nothing is found, the outer
            // loop moves on to the next character.
            while (true) {
                if ((candidate < hashes.length ? 44 : 82) != 44) {
                    int tail = lastState + 75;
                    currentState = tail % 128;
                    break;
                }
                int probe = currentState + 103;
                lastState = probe % 128;
                mismatch: {
                    if ((probe % 2 != 0 ? 33 : 36) != 33) {
                        if (hash != hashes[candidate]) {
                            break mismatch;
                        }
                    } else {
                        long expected = hashes[candidate];
                        int trap = 62 / 0;
                        int equal = hash == expected ? 1 : 0;
                        if (equal == 0) {
                            break mismatch;
                        }
                    }
                    // Equals candidate + 1, turning the 0-based index into the 1-based position.
                    // For example, candidate 2 gives 6 - 3 = 3.
                    int position = ((candidate | 1) << 1) - (candidate ^ 1);
                    int done = currentState + 30 - 1;
                    lastState = done % 128;
                    int doneParity = done % 2;
                    return position;
                }
                candidate++;
            }
        }
    }

    // Hashes the stream byte by byte and returns the 1-based position of the first match in hashes, else 0.
    public static int findStreamMatch(BufferedInputStream stream, long[] hashes) {
        int step = currentState + 94 - 1;
        lastState = step % 128;
        int parity = step % 2;
        // The hash runs over every byte read so far, not per chunk.
        long hash = 0L;
        readLoop:
        while (true) {
            int marker = 77;
            finished: {
                failed: {
                    int read;
                    try {
                        read = stream.read();
                    } catch (IOException e) {
                        // A read failure leaves the read loop, reports through onReadError, and
                        // then ends like end of stream.
                        break failed;
                    }
                    // End of stream with no match goes on to return 0.
                    if (read == -1) {
                        break finished;
                    }
                    int state = currentState;
                    int next = ((state | 0x7d) << 1) - (state ^ 0x7d);
                    lastState = next % 128;
                    int variant = next % 2;
                    if ((variant != 0 ? 80 : 77) != 77) {
                        // Both variants use the mask 1073741823, which is 2^30 - 1, so the and
                        // variant keeps the low 30 bits of the hash.
                        hash = mixBits(hash, 4, 1073741823L, (char) read);
                    } else {
                        hash = mixBits(hash, 5, 1073741823L, (char) read);
                    }
                    int index = 0;
                    while (true) {
                        if (index >= hashes.length) {
                            // When no entry matches the hash after this byte, the loop reads the
                            // next byte.
                            continue readLoop;
                        }
                        int current = currentState;
                        int probe = ((current | 0x4d) << 1) - (current ^ 0x4d);
                        lastState = probe % 128;
                        int probeParity = probe % 2;
                        if ((hash == hashes[index] ? 26 : 51) != 26) {
                            // Equals index + 1. For example, 3 gives 2 + 2 = 4.
                            index = ((index & 1) << 1) + (index ^ 1);
                            continue;
                        }
                        int done = lastState + 22 - 1;
                        currentState = done % 128;
                        int doneParity = done % 2;
                        // Equals index + 1 as the 1-based position. For example, index 3 gives 1 +
                        // 3 = 4.
                        return (index & 1) + (index | 1);
                    }
                }
                setKeypadStyle.onReadError();
            }
            int state = lastState;
            int next = ((state | 0x6b) << 1) - (state ^ 0x6b);
            currentState = next % 128;
            if ((next % 2 == 0 ? 68 : marker) != 68) {
                // Reached after end of stream or a read error, returning 0 for no match.
                return 0;
            }
            int length = ((Object[]) null).length;
            return 0;
        }
    }
}
