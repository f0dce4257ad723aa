package com.velraria.probe.jni;

public class ValueReader {

  public static native long b(String key);

}
