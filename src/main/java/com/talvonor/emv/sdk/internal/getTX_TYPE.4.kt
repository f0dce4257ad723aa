package com.talvonor.emv.sdk.internal

public object getTX_TYPE {
  @JvmField
  public val adapter: EMVAdapter

  private var auxState: Int = 0

  private var mainState: Int = 0

  private var baseValue: Int = 0

  private var slotIndex: Int = 0

  private var nonceCache: Int = 0

  private var marker: Int = 0

  private var digestBuffer: Int = 0

  private var offsetBase: Int = 0

  private var checksumCode: Int = 0

  private var retryLimit: Int = 0

  private var padValue: Int = 0

  private var chunkSize: Int = 0

  private var maskBits: Int = 0

  private var keyHandle: Int = 0

  private var windowLength: Int = 0

  private var frameCount: Int = 0

  private var bufferMark: Int = 0

  private var sequenceNo: Int = 0

  private var statusFlag: Int = 0

  private var flagSet: Int = 0

  private var recordCount: Int = 0

  private var pollDelay: Int = 0

  private var blockSize: Int = 0

  private var rangeStart: Int = 0

  private var rangeEnd: Int = 0

  private var slotOffset: Int = 0

  private var responseCode: Int = 0

  private var statusCode: Int = 0

  private var scanLimit: Int = 0

  private var batchSize: Int = 0

  private var extraValue: Int = 0

  private var errorCode: Int = 0

  private var tagLength: Int = 0

  private var slotNumber: Int = 0

  private var slotCount: Int = 0

  // Each accessor forwards to a getter of getTX_TYPE while stepping two internal counters.
  class EMVAdapter {
    /**
     * Both counters are shared by every EMVAdapter instance and stay within 0..127. Each update
     * adds a positive constant to a value already in that range, then reduces it with % 128, so %
     * never sees a negative operand. Every accessor writes at least one counter, so the order of
     * calls across all instances decides what the next accessor sees.
     */
    companion object {
      /**
       * This starts odd and secondaryState starts even, so the first call to any accessor returns
       * its value. An accessor that reads primaryState first can only throw when that counter is
       * even; one that reads secondaryState first can only throw when it is odd.
       */
      private var primaryState: Int = 1

      private var secondaryState: Int = 0
    }

    /**
     * secondaryState becomes primaryState + 123 (mod 128); the bit expression reduces to that sum.
     * Throws NullPointerException when primaryState is even: 1 gives 124 and returns, while 2
     * gives 125 and throws.
     */
    public fun fetchNonceCache(): Int {
      val state = primaryState
      val common = state and 0x7b
      val next = common - ((state xor 0x7b) or common).inv() - 1
      secondaryState = next % 128
      val value: Int
      if ((if (next % 2 != 0) 1 else 0) != 1) {
        value = getTX_TYPE.getNonceCache()
      } else {
        value = getTX_TYPE.getNonceCache()
        // The getter has already run and the counter has already moved. A caller that catches the
        // exception still sees both effects but gets no value.
        try {
          (null as EMVAdapter?)!!.superHashCode()
        } catch (e: Throwable) {
          // Rethrows unchanged, so the exception reaches the caller.
          throw e
        }
      }
      return value
    }

    /**
     * Never throws. primaryState becomes secondaryState + 51, then secondaryState becomes that +
     * 115, both mod 128. From the initial state, 0 gives primaryState 51 and secondaryState 166 %
     * 128 = 38.
     */
    public fun fetchSlotIndex(): Int {
      val state = secondaryState
      val doubled = ((state xor 0x33) or (state and 0x33)) shl 1
      val negated = -((state.inv() and 0x33) or (state and 0x33.inv()))
      val next = ((doubled or negated) shl 1) - (negated xor doubled)
      primaryState = next % 128
      val parity = next % 2
      val value = getTX_TYPE.getSlotIndex()
      val current = primaryState
      val common = current and 0x73
      val rest = (current or 0x73) and common.inv()
      val carry = -(-(common shl 1))
      val following = (rest and carry) + (rest or carry)
      secondaryState = following % 128
      val followingParity = following % 2
      return value
    }

    /**
     * secondaryState becomes primaryState + 31. Throws NullPointerException when primaryState is
     * even.
     */
    public fun fetchDigestBuffer(): Int {
      val sum = primaryState + 32
      val next = sum.inv() + ((sum and 0.inv()) shl 1)
      secondaryState = next % 128
      val value: Int
      if ((if (next % 2 != 0) 38 else 16) != 38) {
        value = getTX_TYPE.getDigestBuffer()
      } else {
        value = getTX_TYPE.getDigestBuffer()
        try {
          (null as EMVAdapter?)!!.superHashCode()
        } catch (e: Throwable) {
          throw e
        }
      }
      return value
    }

    /**
     * Never throws. The first write to primaryState (secondaryState + 7) is overwritten before
     * anything reads it, leaving secondaryState + 111.
     */
    public fun fetchRetryLimit(): Int {
      val state = secondaryState
      val diff = state xor 7
      val doubled = ((state and 7) or diff) shl 1
      val negated = -diff
      val next = (doubled xor negated) + ((doubled and negated) shl 1)
      primaryState = next % 128
      val parity = next % 2
      val value = getTX_TYPE.getRetryLimit()
      val current = secondaryState
      val following = (current xor 0x6f) + ((current and 0x6f) shl 1)
      primaryState = following % 128
      val followingParity = following % 2
      return value
    }

    /**
     * primaryState becomes secondaryState + 3, then secondaryState becomes that + 75. Throws
     * NullPointerException when secondaryState is odd. The later ArithmeticException check is only
     * reached with an even secondaryState; its sum is then even and it returns.
     */
    public fun fetchOffsetBase(): Int {
      val state = secondaryState
      val next = ((state and 3.inv()) or (state.inv() and 3)) - ((state and 3) shl 1).inv() - 1
      primaryState = next % 128
      val value: Int
      if ((if (next % 2 == 0) 82 else 40) != 40) {
        value = getTX_TYPE.getOffsetBase()
        try {
          (null as EMVAdapter?)!!.superHashCode()
        } catch (e: Throwable) {
          throw e
        }
      } else {
        value = getTX_TYPE.getOffsetBase()
      }
      val current = primaryState
      val doubled = ((current xor 0x4b) or (current and 0x4b)) shl 1
      val negated = -((current.inv() and 0x4b) or (current and 0x4b.inv()))
      val following = (doubled xor negated) + ((negated and doubled) shl 1)
      secondaryState = following % 128
      if ((if (following % 2 != 0) 1 else 0) != 1) {
        return value
      }
      try {
        val quotient = 20 / 0
        return value
      } catch (e: Throwable) {
        throw e
      }
    }

    /**
     * Throws NullPointerException when primaryState is even. Otherwise secondaryState is
     * overwritten with primaryState + 25, which is then even, so the second check returns.
     */
    public fun fetchMarker(): Int {
      val next = primaryState + 104 - 1
      secondaryState = next % 128
      val parity = next % 2
      val fallback = 0
      val value: Int
      if ((if (parity != 0) 0 else 1) != 0) {
        value = getTX_TYPE.getMarker()
      } else {
        value = getTX_TYPE.getMarker()
        try {
          val length = (null as Array<Any>?)!!.size
        } catch (e: Throwable) {
          throw e
        }
      }
      val current = primaryState
      val following = (current and 0x19) + (current or 0x19)
      secondaryState = following % 128
      if ((if (following % 2 == 0) 1 else fallback) != 1) {
        try {
          val length = (null as Array<Any>?)!!.size
          return value
        } catch (e: Throwable) {
          throw e
        }
      }
      return value
    }

    /**
     * secondaryState ends as primaryState + 33, because the + 85 write is overwritten. Throws
     * NullPointerException when primaryState is even.
     */
    public fun fetchChecksumCode(): Int {
      val state = primaryState
      val common = state and 0x55
      val combined = (state xor 0x55) or common
      val next = (common and combined) + (combined or common)
      secondaryState = next % 128
      val parity = next % 2
      val value = getTX_TYPE.getChecksumCode()
      val current = primaryState
      val following = ((current and 0x21.inv()) or (current.inv() and 0x21)) + ((current and 0x21) shl 1)
      secondaryState = following % 128
      if ((if (following % 2 != 0) 68 else 73) != 68) {
        return value
      }
      try {
        (null as EMVAdapter?)!!.superHashCode()
        return value
      } catch (e: Throwable) {
        throw e
      }
    }

    /**
     * primaryState becomes secondaryState + 25, then secondaryState becomes that + 7. Throws
     * ArithmeticException when the starting secondaryState is odd, since the total added, 32, is
     * even.
     */
    public fun fetchKeyHandle(): Int {
      val next = secondaryState + 26 - 1
      primaryState = next % 128
      val parity = next % 2
      val value = getTX_TYPE.getKeyHandle()
      val current = primaryState
      val sum = (current and 8) + (current or 8)
      val following = (sum and 0.inv()) + (sum or -1)
      secondaryState = following % 128
      if ((if (following % 2 != 0) 96 else 79) != 96) {
        return value
      }
      try {
        val quotient = 18 / 0
        return value
      } catch (e: Throwable) {
        throw e
      }
    }

    /**
     * Throws NullPointerException when secondaryState is odd. primaryState ends as secondaryState
     * + 111.
     */
    public fun fetchPadValue(): Int {
      val state = secondaryState
      val common = state and 0x61
      val next = ((state or 0x61) and common.inv()) - (common shl 1).inv() - 1
      primaryState = next % 128
      val value: Int
      if ((if (next % 2 == 0) 1 else 0) != 1) {
        value = getTX_TYPE.getPadValue()
      } else {
        value = getTX_TYPE.getPadValue()
        try {
          (null as EMVAdapter?)!!.superHashCode()
        } catch (e: Throwable) {
          throw e
        }
      }
      val following = secondaryState + 111
      primaryState = following % 128
      val followingParity = following % 2
      return value
    }

    /**
     * primaryState ends as secondaryState + 79. Throws NullPointerException when secondaryState is
     * odd.
     */
    public fun fetchWindowLength(): Int {
      val state = secondaryState
      val common = state and 9
      val combined = (state xor 9) or common
      val next = (common and combined) + (combined or common)
      primaryState = next % 128
      val parity = next % 2
      val value = getTX_TYPE.getWindowLength()
      val following = secondaryState + 79
      primaryState = following % 128
      if ((if (following % 2 == 0) 1 else 0) != 0) {
        try {
          (null as EMVAdapter?)!!.superHashCode()
          return value
        } catch (e: Throwable) {
          throw e
        }
      }
      return value
    }

    /**
     * primaryState becomes secondaryState + 17. Throws NullPointerException when secondaryState is
     * odd.
     */
    public fun fetchMaskBits(): Int {
      val state = secondaryState
      val common = state and 0x11
      val doubled = ((state xor 0x11) or common) shl 1
      val negated = -((state or 0x11) and common.inv())
      val next = (doubled xor negated) + ((negated and doubled) shl 1)
      primaryState = next % 128
      val value: Int
      if ((if (next % 2 == 0) 0 else 1) != 0) {
        value = getTX_TYPE.getMaskBits()
      } else {
        value = getTX_TYPE.getMaskBits()
        try {
          val length = (null as Array<Any>?)!!.size
        } catch (e: Throwable) {
          throw e
        }
      }
      return value
    }

    /**
     * secondaryState becomes primaryState + 3, then primaryState becomes that + 73. Throws
     * NullPointerException when primaryState is even.
     */
    public fun fetchChunkSize(): Int {
      val state = primaryState
      val diff = state xor 3
      val next = ((((state and 3) or diff) shl 1) - (-diff).inv()) - 1
      secondaryState = next % 128
      val value: Int
      if ((if (next % 2 != 0) 9 else 24) != 9) {
        value = getTX_TYPE.getChunkSize()
      } else {
        value = getTX_TYPE.getChunkSize()
        try {
          val length = (null as Array<Any>?)!!.size
        } catch (e: Throwable) {
          throw e
        }
      }
      val following = secondaryState + 75 - 1 - 1
      primaryState = following % 128
      val followingParity = following % 2
      return value
    }

    /**
     * Never throws. secondaryState becomes primaryState + 17, then primaryState becomes that + 25.
     */
    public fun fetchStatusFlag(): Int {
      val state = primaryState
      val common = state and 0x11
      val combined = (state xor 0x11) or common
      val next = (common and combined) + (combined or common)
      secondaryState = next % 128
      val parity = next % 2
      val value = getTX_TYPE.getStatusFlag()
      val sum = secondaryState + 26
      val following = (sum and 0.inv()) + (sum or -1)
      primaryState = following % 128
      val followingParity = following % 2
      return value
    }

    /**
     * primaryState ends as secondaryState + 77. Throws ArithmeticException when secondaryState is
     * odd.
     */
    public fun fetchBufferMark(): Int {
      val state = secondaryState
      val doubled = ((state xor 0x67) or (state and 0x67)) shl 1
      val negated = -((state.inv() and 0x67) or (state and 0x67.inv()))
      val next = ((doubled or negated) shl 1) - (negated xor doubled)
      primaryState = next % 128
      val parity = next % 2
      val value = getTX_TYPE.getBufferMark()
      val current = secondaryState
      val common = current and 0x4d
      val following = common + ((current xor 0x4d) or common)
      primaryState = following % 128
      if ((if (following % 2 == 0) 1 else 0) != 1) {
        return value
      }
      try {
        val quotient = 25 / 0
        return value
      } catch (e: Throwable) {
        throw e
      }
    }

    /**
     * Never throws. secondaryState ends as primaryState + 91.
     */
    public fun fetchSequenceNo(): Int {
      val state = primaryState
      val common = state and 0x51
      val next = ((state or 0x51) and common.inv()) + (common shl 1)
      secondaryState = next % 128
      val parity = next % 2
      val value = getTX_TYPE.getSequenceNo()
      val sum = primaryState + 93 - 1
      val following = ((sum or -1) shl 1) - sum.inv()
      secondaryState = following % 128
      val followingParity = following % 2
      return value
    }

    /**
     * primaryState becomes secondaryState + 39. Throws ArithmeticException when secondaryState is
     * odd.
     */
    public fun fetchFrameCount(): Int {
      val state = secondaryState
      val doubled = (state or 0x27) shl 1
      val negated = -((state.inv() and 0x27) or (state and 0x27.inv()))
      val next = (doubled xor negated) + ((negated and doubled) shl 1)
      primaryState = next % 128
      val value: Int
      if ((if (next % 2 == 0) 1 else 0) != 1) {
        value = getTX_TYPE.getFrameCount()
      } else {
        value = getTX_TYPE.getFrameCount()
        try {
          val quotient = 89 / 0
        } catch (e: Throwable) {
          throw e
        }
      }
      return value
    }

    /**
     * secondaryState ends as primaryState + 55. Throws NullPointerException when primaryState is
     * even. Otherwise the later ArithmeticException check sees an even sum and returns.
     */
    public fun fetchFlagSet(): Int {
      val state = primaryState
      val next = ((state or 0x47) shl 1) - (state xor 0x47)
      secondaryState = next % 128
      val value: Int
      if ((if (next % 2 != 0) 77 else 41) != 77) {
        value = getTX_TYPE.getFlagSet()
      } else {
        value = getTX_TYPE.getFlagSet()
        try {
          val length = (null as Array<Any>?)!!.size
        } catch (e: Throwable) {
          throw e
        }
      }
      val current = primaryState
      val common = current and 0x37
      val following = common + ((current xor 0x37) or common)
      secondaryState = following % 128
      if ((if (following % 2 != 0) 49 else 58) != 58) {
        try {
          val quotient = 23 / 0
          return value
        } catch (e: Throwable) {
          throw e
        }
      }
      return value
    }

    /**
     * Never throws. primaryState ends as secondaryState + 111.
     */
    public fun fetchRangeStart(): Int {
      val state = secondaryState
      val next = (state and 0x15) + (state or 0x15)
      primaryState = next % 128
      val parity = next % 2
      val value = getTX_TYPE.getRangeStart()
      val sum = secondaryState + 112
      val following = (sum and 0.inv()) + (sum or -1)
      primaryState = following % 128
      val followingParity = following % 2
      return value
    }

    /**
     * primaryState ends as secondaryState + 79. Throws NullPointerException when secondaryState is
     * odd, so the second check is reached only with an even sum and returns.
     */
    public fun fetchPollDelay(): Int {
      val state = secondaryState
      val diff = (state and 9.inv()) or (state.inv() and 9)
      val carry = -(-((state and 9) shl 1))
      val next = ((diff or carry) shl 1) - (carry xor diff)
      primaryState = next % 128
      val value: Int
      if ((if (next % 2 == 0) 71 else 78) != 78) {
        value = getTX_TYPE.getPollDelay()
        try {
          (null as EMVAdapter?)!!.superHashCode()
        } catch (e: Throwable) {
          throw e
        }
      } else {
        value = getTX_TYPE.getPollDelay()
      }
      val current = secondaryState
      val sum = (current xor 0x50) + ((current and 0x50) shl 1)
      val following = ((sum or -1) shl 1) - sum.inv()
      primaryState = following % 128
      if ((if (following % 2 == 0) 27 else 37) != 37) {
        try {
          val quotient = 10 / 0
          return value
        } catch (e: Throwable) {
          throw e
        }
      }
      return value
    }

    /**
     * Never throws. For example, secondaryState 0 gives primaryState 113, then secondaryState 150
     * % 128 = 22.
     */
    public fun fetchRangeEnd(): Int {
      val state = secondaryState
      val doubled = (state or 0x71) shl 1
      val negated = -(state xor 0x71)
      val next = (doubled and negated) + (negated or doubled)
      primaryState = next % 128
      val parity = next % 2
      val value = getTX_TYPE.getRangeEnd()
      val current = primaryState
      val followingDoubled = (current or 0x25) shl 1
      val followingNegated = -(current xor 0x25)
      val following = (followingDoubled and followingNegated) + (followingNegated or followingDoubled)
      secondaryState = following % 128
      val followingParity = following % 2
      return value
    }

    /**
     * secondaryState becomes primaryState + 79, then primaryState becomes that + 63. Throws
     * ArithmeticException when primaryState is even. With an odd primaryState the second sum is
     * odd, so it returns.
     */
    public fun fetchBlockSize(): Int {
      val next = primaryState + 80 - 1
      secondaryState = next % 128
      val value: Int
      if ((if (next % 2 != 0) 57 else 7) != 7) {
        value = getTX_TYPE.getBlockSize()
        try {
          val quotient = 87 / 0
        } catch (e: Throwable) {
          throw e
        }
      } else {
        value = getTX_TYPE.getBlockSize()
      }
      val current = secondaryState
      val common = current and 0x3f
      val following = ((((current xor 0x3f) or common) shl 1) - ((current or 0x3f) and common.inv()))
      primaryState = following % 128
      if ((if (following % 2 == 0) 70 else 97) != 70) {
        return value
      }
      try {
        val length = (null as Array<Any>?)!!.size
        return value
      } catch (e: Throwable) {
        throw e
      }
    }

    /**
     * secondaryState ends as primaryState + 9. Throws ArithmeticException when primaryState is
     * even.
     */
    public fun fetchRecordCount(): Int {
      val state = primaryState
      val next = (state xor 0x11) + ((state and 0x11) shl 1)
      secondaryState = next % 128
      val parity = next % 2
      val value = getTX_TYPE.getRecordCount()
      val current = primaryState
      val common = current and 9
      val combined = current or 9
      val following = ((common or combined) shl 1) - (combined xor common)
      secondaryState = following % 128
      if ((if (following % 2 != 0) 1 else 0) != 1) {
        return value
      }
      try {
        val quotient = 52 / 0
        return value
      } catch (e: Throwable) {
        throw e
      }
    }

    /**
     * secondaryState ends as primaryState + 107. Throws NullPointerException when primaryState is
     * even.
     */
    public fun fetchResponseCode(): Int {
      val state = primaryState
      val doubled = ((state xor 0x21) or (state and 0x21)) shl 1
      val negated = -((state.inv() and 0x21) or (state and 0x21.inv()))
      val next = ((doubled or negated) shl 1) - (negated xor doubled)
      secondaryState = next % 128
      val value: Int
      if ((if (next % 2 != 0) 0 else 1) != 0) {
        value = getTX_TYPE.getResponseCode()
      } else {
        value = getTX_TYPE.getResponseCode()
        try {
          val length = (null as Array<Any>?)!!.size
        } catch (e: Throwable) {
          throw e
        }
      }
      val current = primaryState
      val common = current and 0x6b
      val followingDoubled = ((current xor 0x6b) or common) shl 1
      val followingNegated = -((current or 0x6b) and common.inv())
      val following = (followingDoubled xor followingNegated) + ((followingNegated and followingDoubled) shl 1)
      secondaryState = following % 128
      val followingParity = following % 2
      return value
    }

    /**
     * Never throws. secondaryState ends as primaryState + 121.
     */
    public fun fetchScanLimit(): Int {
      val state = primaryState
      val next = ((((state xor 0x15) or (state and 0x15)) shl 1) - ((state.inv() and 0x15) or (state and 0x15.inv())))
      secondaryState = next % 128
      val parity = next % 2
      val value = getTX_TYPE.getScanLimit()
      val sum = primaryState + 122
      val following = (sum and 0.inv()) + (sum or -1)
      secondaryState = following % 128
      val followingParity = following % 2
      return value
    }

    /**
     * Never throws. secondaryState ends as primaryState + 3.
     */
    public fun fetchSlotOffset(): Int {
      val state = primaryState
      val next = (state xor 0x1d) + ((state and 0x1d) shl 1)
      secondaryState = next % 128
      val parity = next % 2
      val value = getTX_TYPE.getSlotOffset()
      val following = primaryState + 4 - 1
      secondaryState = following % 128
      val followingParity = following % 2
      return value
    }

    /**
     * Never throws. primaryState becomes secondaryState + 73, then secondaryState becomes that +
     * 57.
     */
    public fun fetchBatchSize(): Int {
      val state = secondaryState
      val next = (state xor 0x49) + ((state and 0x49) shl 1)
      primaryState = next % 128
      val parity = next % 2
      val value = getTX_TYPE.getBatchSize()
      val current = primaryState
      val sum = (current and 0x3a) + (current or 0x3a)
      val following = sum.inv() + ((sum and 0.inv()) shl 1)
      secondaryState = following % 128
      val followingParity = following % 2
      return value
    }

    /**
     * Never throws. secondaryState becomes primaryState + 45, then primaryState becomes that + 11.
     */
    public fun fetchStatusCode(): Int {
      val state = primaryState
      val diff = state xor 0x2d
      val carry = -(-((state and 0x2d) shl 1))
      val next = ((diff or carry) shl 1) - (carry xor diff)
      secondaryState = next % 128
      val parity = next % 2
      val value = getTX_TYPE.getStatusCode()
      val current = secondaryState
      val common = current and 0xb
      val followingDoubled = ((current xor 0xb) or common) shl 1
      val followingNegated = -((current or 0xb) and common.inv())
      val following = (followingDoubled and followingNegated) + (followingNegated or followingDoubled)
      primaryState = following % 128
      val followingParity = following % 2
      return value
    }

    /**
     * primaryState becomes secondaryState + 85, then secondaryState becomes that + 79. Throws
     * NullPointerException when the starting secondaryState is odd.
     */
    public fun fetchSlotNumber(): Int {
      val state = secondaryState
      val next = ((state and 0x55.inv()) or (state.inv() and 0x55)) - ((state and 0x55) shl 1).inv() - 1
      primaryState = next % 128
      val parity = next % 2
      val value = getTX_TYPE.getSlotNumber()
      val current = primaryState
      val common = current and 0x4f
      val combined = -(-((current xor 0x4f) or common))
      val following = (common xor combined) + ((combined and common) shl 1)
      secondaryState = following % 128
      if ((if (following % 2 != 0) 0 else 1) != 1) {
        try {
          val length = (null as Array<Any>?)!!.size
          return value
        } catch (e: Throwable) {
          throw e
        }
      }
      return value
    }

    /**
     * secondaryState becomes primaryState + 101. Throws NullPointerException when primaryState is
     * even.
     */
    public fun fetchErrorCode(): Int {
      val state = primaryState
      val diff = state xor 0x65
      val doubled = ((state and 0x65) or diff) shl 1
      val negated = -diff
      val next = (doubled xor negated) + ((doubled and negated) shl 1)
      secondaryState = next % 128
      val value: Int
      if ((if (next % 2 == 0) 0 else 1) != 0) {
        value = getTX_TYPE.getErrorCode()
        try {
          val length = (null as Array<Any>?)!!.size
        } catch (e: Throwable) {
          throw e
        }
      } else {
        value = getTX_TYPE.getErrorCode()
      }
      return value
    }

    /**
     * secondaryState becomes primaryState + 85. Throws ArithmeticException when primaryState is
     * even.
     */
    public fun fetchSlotCount(): Int {
      val next = primaryState + 86 + 0 - 1
      secondaryState = next % 128
      val value: Int
      if ((if (next % 2 != 0) 56 else 60) != 60) {
        value = getTX_TYPE.getSlotCount()
        try {
          val quotient = 20 / 0
        } catch (e: Throwable) {
          throw e
        }
      } else {
        value = getTX_TYPE.getSlotCount()
      }
      return value
    }

    /**
     * primaryState becomes secondaryState + 33, then secondaryState becomes that + 53. Throws
     * NullPointerException when secondaryState is odd.
     */
    public fun fetchTagLength(): Int {
      val sum = secondaryState + 34
      val next = sum.inv() + ((sum and 0.inv()) shl 1)
      primaryState = next % 128
      val value: Int
      if ((if (next % 2 == 0) 99 else 51) != 51) {
        value = getTX_TYPE.getTagLength()
        try {
          (null as EMVAdapter?)!!.superHashCode()
        } catch (e: Throwable) {
          throw e
        }
      } else {
        value = getTX_TYPE.getTagLength()
      }
      val current = primaryState
      val following = (current xor 0x35) + ((current and 0x35) shl 1)
      secondaryState = following % 128
      if ((if (following % 2 != 0) 1 else 0) != 1) {
        return value
      }
      try {
        (null as EMVAdapter?)!!.superHashCode()
        return value
      } catch (e: Throwable) {
        throw e
      }
    }
  }
}
