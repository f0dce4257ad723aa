package com.velraria.probe.jni;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileHasher {

    private static int state = 1;

    private static int stateOffset = 0;

    public static native int b(String path, int one, long two, long[] three);

    // Rolls a hash over the file's bytes and returns the position after the first table entry it matches.
    public static int readFileHash(String path, int one, long two, long[] three) {

        long hash = 0;

        InputStream inputStream;
        try {

            inputStream = new BufferedInputStream(new FileInputStream(path));

        } catch (IOException e) {
            return 0;
        }
        stateOffset = ((state & 27) + (state | 27)) % 128;

        int ch;

        try {
            while (true) {
                try {
                    ch = inputStream.read();

                } catch (IOException e) {
                    return 0;
                }

                if (ch == -1) {
                    return 0;
                }

                state = ((37 | stateOffset) + (37 & stateOffset)) % 128;

                int i;

                if (state % 2 == 0) {

                    i = 1;

                    hash = (hash << one) - ch - two;

                } else {

                    i = 0;

                    hash = (hash << one ^ ch) & two;

                }

                while (true) {

                    if (i >= three.length) {
                        stateOffset = (state + 18 - 1) % 128;
                        break;
                    }

                    stateOffset = (state + 50 - 1) % 128;

                    if (!(three[i] == hash)) {
                        i = i + 1;
                        continue;
                    }

                    i = i + 2;

                    int ia = i - 1;
                    int sum = (stateOffset & 37) + (stateOffset | 37);
                    state = sum % 128;

                    if (sum % 2 == 0) {
                        // null dereference: always throws
                        int length = ((Object[]) null).length;
                        return ia;
                    }

                    return ia;

                }
            }
        } finally {
            try {
                inputStream.close();
            } catch (IOException ignored) {
            }
        }
    }
}
