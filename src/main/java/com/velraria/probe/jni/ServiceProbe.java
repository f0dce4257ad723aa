package com.velraria.probe.jni;

public class ServiceProbe {

  public static native int e();

}
