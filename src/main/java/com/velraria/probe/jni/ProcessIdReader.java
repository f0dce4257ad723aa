package com.velraria.probe.jni;

public class ProcessIdReader {

  public static native int b();

}
