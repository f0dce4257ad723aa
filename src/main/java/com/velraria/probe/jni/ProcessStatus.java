package com.velraria.probe.jni;

public class ProcessStatus {

  public static native int d();

}
