package com.velraria.probe.jni;

public class ProcessCounter {

  public static native synchronized  int b();

}
