package com.velraria.probe.jni;

public class SubstringMatcher {


    public static native int d(String text, String[] key);


    private static int state = 1;
    private static int lastIndex = 0;


    public static int containsAny( String text, String [] keys ){

        state = ((lastIndex ^ 17) + ((lastIndex & 17) << 1)) % 128;
        for (int i = ((state & 1) == 0)?1:0; i < keys.length; ) {
            lastIndex = ((state ^ 49) + ((state & 49) << 1)) % 128;
            if(text.contains(keys[i])){
                state = (((lastIndex | 89) << 1) - (lastIndex ^ 89)) % 128;
                return 1;
            }

            i = ((i ^ 1) + ((i & 1) << 1));
            lastIndex = ((state ^ 101) + ((state & 101) << 1)) % 128;

        }
        int sum = ((lastIndex | 87) << 1) - (lastIndex ^ 87);
        state = sum % 128;
        if (sum % 2 == 0) {
            // division by zero: always throws
            int zero = 65 / 0;
            return 0;
        }
        return 0;
    }
}
