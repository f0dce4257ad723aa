package com.lorrivel.stream;

/**
 * The round keys and S-boxes of FeistelDecryptInputStream. The key schedule serves only to read
 * the hidden resources, which this tree does not hold, so it is not written: creating a key fails.
 */
final class FeistelKey {
  final int[] currentState;
  final int[][] lastState;

  FeistelKey(int[] key, int rounds, boolean decrypt, boolean keep64bit) {
    throw new UnsupportedOperationException("the hidden resources' key schedule is not available");
  }
}
