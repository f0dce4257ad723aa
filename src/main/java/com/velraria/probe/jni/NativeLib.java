package com.velraria.probe.jni;

public class NativeLib {

    public native static int c(String name);
    public native static int d(String name);
    public native static int e(String name);


}
