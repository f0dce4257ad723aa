/*
 * Stand-in for the Crosswalk engine of Cordova, which is not served; it runs nothing.
 */
package org.crosswalk.engine;

public class XWalkWebViewEngine {
}
