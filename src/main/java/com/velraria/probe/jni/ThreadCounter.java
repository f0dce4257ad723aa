package com.velraria.probe.jni;

public class ThreadCounter {


    public native static synchronized int b();

}
