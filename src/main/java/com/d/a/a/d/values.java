package com.d.a.a.d;

import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.d.a.a.RegistrationState;

import java.io.File;
import java.util.Scanner;

public class values {

    private static int counter = 1;

    private static int index = 0;

    private static int offset;

    private static char[] key;

    private static boolean byteMode;

    private static boolean charMode;

    // Looks up a class and invokes one of its static no-argument methods, both named by decoded strings.
    private static String readSystemProperty() {
        String value = null;
        index = (counter + 1) % 128;

        Class<?> targetClass;
        String methodName;
        try {
            targetClass = Class.forName(decodeString(null, null, (127 - (android.os.Process.myPid() >> 22)), ""));
            if (Build.VERSION.SDK_INT < 18) {
                methodName = decodeString(null, null, (127 + (ViewConfiguration.getScrollDefaultDelay() >> 16)), "");
            } else {
                int step = index + 5;
                counter = step % 128;
                methodName = (step % 2 != 0) ? decodeString(null, null, (127 + TextUtils.getCapsMode("", 0, 0)), "") : decodeString(null, null, (14 << TextUtils.getCapsMode("", 0, 1)), "");
            }
            value = (String) targetClass.getDeclaredMethod(methodName).invoke(null);
        } catch (Exception e) {
            return value;
        }
        index = (counter + 53) % 128;
        return value;
    }

    // Reads a per-process file (path built from decoded parts and the pid) into one string.
    private static String readProcessMaps() {
        String requestLine = "";
        Scanner scanner;

        try {
            int pid = android.os.Process.myPid();

            File file = new File(decodeString(null, null, ((byte) KeyEvent.getModifierMetaStateMask() + 128), "") + pid + decodeString(null, null, (127 - KeyEvent.keyCodeFromString("")), ""));

            scanner = new Scanner(file);
        } catch (Exception e) {
            return null;
        }
        counter = (index + 117) % 128;

        while (true) {
            try {
                if (!scanner.hasNextLine()) {
                    scanner.close();
                    return requestLine;
                }
                String breakLine = scanner.nextLine();
                requestLine = requestLine + breakLine;
            } catch (Exception e) {
                return null;
            }
            index = (counter + 87) % 128;
        }
    }

    public static boolean isHooked() {
        boolean hooked = false;
        String string = readSystemProperty();
        if (string != null) {
            int step = index + 47;
            counter = step % 128;
            hooked = string.contains(decodeString(null, null, (step % 2 != 0 ? 126 - TextUtils.lastIndexOf("", '0') : TextUtils.lastIndexOf("", 'v') + 50), "").intern());
        }
        if (!hooked) {
            String maps = readProcessMaps();
            if (maps != null) {
                int step = index + 43;
                counter = step % 128;
                hooked = maps.contains(decodeString(null, null, (step % 2 == 0 ? 65 - View.resolveSize(0, 1) : View.resolveSize(0, 0) + 127), "").intern());
            }
        }
        return hooked;
    }

    static {
        initFields();
        decodeString(null, null, (126 - TextUtils.indexOf("", '0')), "").intern();
        index = (counter + 11) % 128;
    }

    static void initFields() {
        offset = 75;
        byteMode = true;
        key = new char[]{};
        charMode = true;
    }

    // Decodes a string by looking up each source element (read back to front) in the key table.
    private static String decodeString(int[] keyparams, String param1, int MessageByteOffset, String param3) {
        try {
            byte[] messageBytes;
            char[] messageChars;
            if (param3 != null) {
                messageBytes = param3.getBytes("");
            } else {
                messageBytes = null;
            }
            if (param1 != null) {
                messageChars = param1.toCharArray();
            } else {
                messageChars = null;
            }
            synchronized (RegistrationState.sLock) {
                char[] table = key;
                int shift = values.offset;
                char[] result;
                if (charMode == true) {
                    RegistrationState.counterA = messageBytes.length;
                    result = new char[RegistrationState.counterA];
                    RegistrationState.counterB = 0;
                    while (RegistrationState.counterB < RegistrationState.counterA) {
                        result[RegistrationState.counterB] = (char) (table[messageBytes[(127 + RegistrationState.counterA - RegistrationState.counterB) + -128] + MessageByteOffset] - shift);
                        RegistrationState.counterB += 1;
                    }
                    return new String(result);
                } else if (byteMode == true) {
                    RegistrationState.counterA = messageChars.length;
                    result = new char[RegistrationState.counterA];
                    RegistrationState.counterB = 0;
                    while (RegistrationState.counterB < RegistrationState.counterA) {
                        result[RegistrationState.counterB] = (char) (table[messageChars[RegistrationState.counterA - 1 - RegistrationState.counterB] - MessageByteOffset] - shift);
                        RegistrationState.counterB += 1;
                    }
                    return new String(result);
                } else {
                    RegistrationState.counterA = keyparams.length;
                    result = new char[RegistrationState.counterA];
                    RegistrationState.counterB = 0;
                    while (RegistrationState.counterB < RegistrationState.counterA) {
                        result[RegistrationState.counterB] = (char) (table[keyparams[RegistrationState.counterA - 1 - RegistrationState.counterB] - MessageByteOffset] - shift);
                        RegistrationState.counterB += 1;
                    }
                    return new String(result);
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
