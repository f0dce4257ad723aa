/*
 * Stand-in for a type of the resource-protection runtime, which is not served; CipherStreams only
 * names it in its type table.
 */
package com.lorrivel.runtime;

public class EngineParameters {
}
