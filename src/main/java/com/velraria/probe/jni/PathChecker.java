package com.velraria.probe.jni;

public class PathChecker {

  public static native int e(String path, int simulator);

}
