/*
 * Stand-in for Crosswalk's web view, which is not served; it renders nothing.
 */
package org.xwalk.core;

public class XWalkView {
}
