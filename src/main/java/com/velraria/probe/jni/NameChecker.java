package com.velraria.probe.jni;

public class NameChecker {


  public static native int e(String name);

}
