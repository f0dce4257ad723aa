package com.velraria.probe.jni;

public class Flags {


    public static final int MASK_255 = 0xff;
    public static final int BIT_1    = 1;
    public static final int BIT_2    = 2;
    public static final int BIT_4    = 4;
    public static final int BIT_8    = 8;
    public static final int BIT_16   = 16;

    public static native int b(int code);

}
