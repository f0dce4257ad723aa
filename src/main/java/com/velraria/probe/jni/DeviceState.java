package com.velraria.probe.jni;

public class DeviceState {

  public static native int b();

}
