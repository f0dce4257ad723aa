package com.sylatix.terminalsdk.internal;

import com.sylatix.terminalsdk.emv.Tag;
import com.sylatix.terminalsdk.exception.ExceptionCode;
import com.sylatix.terminalsdk.exception.L1RSPException;
import com.sylatix.terminalsdk.exception.LibraryCheckedException;
import com.sylatix.terminalsdk.exception.LibraryUncheckedException;
import com.sylatix.terminalsdk.exception.ReaderBusyException;
import com.sylatix.terminalsdk.iso8825.BerTlv;
import com.sylatix.terminalsdk.iso8825.TlvList;
import com.sylatix.terminalsdk.listeners.CardCommunicationProvider;
import com.sylatix.terminalsdk.listeners.DEKListener;
import com.sylatix.terminalsdk.listeners.DETListener;
import com.sylatix.terminalsdk.objects.ApplicationInput;
import com.sylatix.terminalsdk.objects.ContentType;
import com.sylatix.terminalsdk.objects.DiscretionaryData;
import com.sylatix.terminalsdk.objects.OutcomeParameterSet;
import com.sylatix.terminalsdk.objects.PaymentData;
import com.sylatix.terminalsdk.objects.ReaderOutcome;
import com.sylatix.terminalsdk.objects.TransactionType;
import com.sylatix.terminalsdk.utility.ByteArrayWrapper;
import com.sylatix.terminalsdk.utility.ByteUtility;
import com.sylatix.terminalsdk.utility.TLVUtility;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ThreadPoolExecutor;

final class TransactionThread extends Thread implements OutcomeHandler, DEKListener {

  private static char cipherKey;
  private static char[] cipherTable;
  private boolean aborted = false;
  private boolean connected = false;
  private boolean inProgress = false;

  private static boolean kernelReady;
  private Object kernelHandler = null;
  // Tag store instance; it is only reached through reflective calls.
  private Object tagReader;

  private SdkConfiguration session;
  private ArrayList<BerTlv> tlvs;

  private int sequence = 0;

  static {
    initCipherTables();
    kernelReady = false;
  }

  TransactionThread(SdkConfiguration config) throws LibraryCheckedException {
    try {
      this.session = config;
      this.session.setTransactionThread(this);

      if (this.session.getDekListener() == null) {
        this.session.withDekListner(this);
      }

      HashMap<Integer, Tag> tags = TagDictionary.getInstance().getTags();
      Object reader;
      try {
        reader = ((Class) ClassLookup.load(592, '\u1dcf', 37))
            .getDeclaredConstructor(HashMap.class, Boolean.TYPE, CardCommunicationProvider.InterfaceType.class)
            .newInstance(tags, true,
                CardCommunicationProvider.InterfaceType.CONTACT);
      } catch (Throwable ex) {
        Throwable cause = ex.getCause();
        if (cause != null) {
          throw cause;
        }
        throw ex;
      }
      tagReader = reader;
      loadSessionTlvs();
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  private final ArrayList<BerTlv> parseTlvs(ByteArrayWrapper bytes) {
    try {
      try {
        ((Class) ClassLookup.load(6642, '\0', 38)).getMethod("").invoke(null);
      } catch (Throwable ex) {
        Throwable cause = ex.getCause();
        if (cause != null) {
          throw cause;
        }
        throw ex;
      }
      ArrayList<BerTlv> result;
      try {
        result = TLVUtility.parseTlv(bytes.getBytes(), ContentType.TLV,
            decode("", (byte) 111, 1).intern());
      } catch (LibraryUncheckedException ignored) {
        return new ArrayList<>();
      }

      if (result.size() > 0) {
        this.tlvs.addAll(result);
      }

      for (BerTlv tagValue : result) {
        BerTlv tlv;
        try {
          tlv = (BerTlv) ((Class) ClassLookup.load(592, '\u1dcf', 37)).getMethod("", int.class)
              .invoke(tagReader, tagValue.getNTag());
        } catch (Throwable ex) {
          Throwable cause = ex.getCause();
          if (cause != null) {
            throw cause;
          }
          throw ex;
        }
        if (tlv != null) {
          tlv.setRawBytes(tagValue.getRawBytes());
        }
      }

      return result;
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  private final ArrayList<BerTlv> readResponseTlvs(ByteArrayOutputStream output) {
    try {
      try {
        ((Class) ClassLookup.load(6642, '\0', 38)).getMethod("").invoke(null);
      } catch (Throwable ex) {
        Throwable cause = ex.getCause();
        if (cause != null) {
          throw cause;
        }
        throw ex;
      }

      ArrayList<BerTlv> responseTags;
      try {
        BerTlv tagsToRead;
        try {
          tagsToRead = (BerTlv) ((Class) ClassLookup.load(592, '\u1dcf', 37)).getMethod("", int.class)
              .invoke(tagReader, ConstantsHolder.TAGS_TO_READ.getIntTag());
        } catch (Throwable ex) {
          Throwable cause = ex.getCause();
          if (cause != null) {
            throw cause;
          }

          throw ex;
        }

        output.write(tagsToRead.toByteArray());
        writeTagValue(ConstantsHolder.TAGS_TO_READ);

        boolean hasBeforeGenAc;
        try {
          hasBeforeGenAc = (Boolean) ((Class) ClassLookup.load(592, '\u1dcf', 37)).getMethod("", int.class)
              .invoke(tagReader, ConstantsHolder.TAGS_TO_WRITE_BEFORE_GEN_AC.getIntTag());
        } catch (Throwable ex) {
          Throwable cause = ex.getCause();
          if (cause != null) {
            throw cause;
          }

          throw ex;
        }

        if (hasBeforeGenAc) {
          BerTlv tlv;
          try {
            tlv = (BerTlv) ((Class) ClassLookup.load(592, '\u1dcf', 37)).getMethod("", int.class)
                .invoke(tagReader, ConstantsHolder.TAGS_TO_WRITE_BEFORE_GEN_AC.getIntTag());
          } catch (Throwable ex) {
            Throwable cause = ex.getCause();
            if (cause != null) {
              throw cause;
            }
            throw ex;
          }

          output.write(tlv.toByteArray());
          writeTagValue(ConstantsHolder.TAGS_TO_WRITE_BEFORE_GEN_AC);
        }

        boolean hasAfterGenAc;
        try {
          hasAfterGenAc = (Boolean) ((Class) ClassLookup.load(592, '\u1dcf', 37)).getMethod("", int.class)
              .invoke(tagReader, ConstantsHolder.TAGS_TO_WRITE_AFTER_GEN_AC.getIntTag());
        } catch (Throwable ex) {
          Throwable cause = ex.getCause();
          if (cause != null) {
            throw cause;
          }

          throw ex;
        }

        if (hasAfterGenAc) {
          BerTlv tlv;
          try {
            tlv = (BerTlv) ((Class) ClassLookup.load(592, '\u1dcf', 37)).getMethod("", int.class)
                .invoke(tagReader, ConstantsHolder.TAGS_TO_WRITE_AFTER_GEN_AC.getIntTag());
          } catch (Throwable ex) {
            Throwable cause = ex.getCause();
            if (cause != null) {
              throw cause;
            }

            throw ex;
          }

          output.write(tlv.toByteArray());
          writeTagValue(ConstantsHolder.TAGS_TO_WRITE_AFTER_GEN_AC);
        }

        BerTlv tag;
        try {
          tag = (BerTlv) ((Class) ClassLookup.load(592, '\u1dcf', 37)).getMethod("", int.class)
              .invoke(tagReader, ConstantsHolder.PROCEED_INDICATOR.getIntTag());
        } catch (Throwable ex) {
          Throwable cause = ex.getCause();
          if (cause != null) {
            throw cause;
          }

          throw ex;
        }

        output.write(tag.toByteArray());

        responseTags = TLVUtility.parseTlv(output.toByteArray(), ContentType.TLV,
            decode("", (byte) 111, 1).intern());
      } catch (IOException | LibraryUncheckedException ignored) {
        return new ArrayList<>();
      }
      return responseTags;
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  private final ByteArrayOutputStream buildResponse(ArrayList<BerTlv> cardTlvs,
      ArrayList<BerTlv> onlineTlvs) {
    try {
      try {
        ((Class) ClassLookup.load(6642, '\0', 38)).getMethod("").invoke(null);
      } catch (Throwable ex) {
        Throwable cause = ex.getCause();
        if (cause != null) {
          throw cause;
        }
        throw ex;
      }

      new ByteArrayOutputStream();
      byte[] onlineStatus = new byte[1];

      ArrayList<BerTlv> copy = copyTags(onlineTlvs);
      ApplicationInput input = session.getDataListener().onDataReceived(cardTlvs, onlineTlvs);

      ArrayList<BerTlv> pretap = mergeTlvs(copy, input.additionalTlvs());

      byte[] tagsToRead = input.tagsToRead();
      ArrayList<BerTlv> data = input.tlvsToWriteBeforeGenAC();
      ArrayList<BerTlv> dataPost = input.tlvsToWriteAfterGenAC();

      onlineStatus[0] = (byte) (input.continueWithTransaction() && !this.aborted ? 1 : 0);

      byte[] onlineStatusTag = ConstantsHolder.TAGS_TO_WRITE_AFTER_GEN_AC.getTagBytes();
      byte[] postTap = serializeTlvs(dataPost).toByteArray();
      try {
        ((Class) ClassLookup.load(592, '\u1dcf', 37))
            .getMethod("", byte[].class, boolean.class, byte[].class, boolean.class)
            .invoke(tagReader, onlineStatusTag, false, postTap, true);
      } catch (Throwable ex) {
        Throwable cause = ex.getCause();
        if (cause != null) {
          throw cause;
        }
        throw ex;
      }

      byte[] tagBytes = ConstantsHolder.TAGS_TO_WRITE_BEFORE_GEN_AC.getTagBytes();
      postTap = serializeTlvs(data).toByteArray();
      try {
        ((Class) ClassLookup.load(592, '\u1dcf', 37))
            .getMethod("", byte[].class, boolean.class, byte[].class, boolean.class)
            .invoke(tagReader, tagBytes, false, postTap, true);
      } catch (Throwable ex) {
        Throwable cause = ex.getCause();
        if (cause != null) {
          throw cause;
        }
        throw ex;
      }

      tagBytes = ConstantsHolder.PROCEED_INDICATOR.getTagBytes();
      try {
        ((Class) ClassLookup.load(592, '\u1dcf', 37))
            .getMethod("", byte[].class, boolean.class, byte[].class, boolean.class)
            .invoke(tagReader, tagBytes, false, onlineStatus, true);
      } catch (Throwable ex) {
        Throwable cause = ex.getCause();
        if (cause != null) {
          throw cause;
        }
        throw ex;
      }

      tagBytes = ConstantsHolder.TAGS_TO_READ.getTagBytes();
      try {
        ((Class) ClassLookup.load(592, '\u1dcf', 37))
            .getMethod("", byte[].class, boolean.class, byte[].class, boolean.class)
            .invoke(tagReader, tagBytes, false, tagsToRead, true);
      } catch (Throwable ex) {
        Throwable cause = ex.getCause();
        if (cause != null) {
          throw cause;
        }
        throw ex;
      }

      return serializeTlvs(pretap);
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  private final ArrayList<BerTlv> copyTags(ArrayList<BerTlv> tagsSource) {
    try {
      try {
        ((Class) ClassLookup.load(6642, '\0', 38)).getMethod("").invoke(null);
      } catch (Throwable ex) {
        Throwable cause = ex.getCause();
        if (cause != null) {
          throw cause;
        }
        throw ex;
      }

      ArrayList<BerTlv> copy = new ArrayList<BerTlv>();
      Iterator<BerTlv> iterator = tagsSource.iterator();

      while (iterator.hasNext()) {
        BerTlv tag = iterator.next();
        BerTlv newTag = new BerTlv(tag.getTagObject().clone(), new ByteArrayWrapper(new byte[0]));

        BerTlv stored;
        try {
          stored = (BerTlv) ((Class) ClassLookup.load(592, '\u1dcf', 37)).getMethod("", int.class)
              .invoke(tagReader, newTag.getNTag());
        } catch (Throwable ex) {
          Throwable cause = ex.getCause();
          if (cause != null) {
            throw cause;
          }
          throw ex;
        }

        if (stored != null) {
          if (stored.getNumericLength() != 0) {
            newTag.setRawBytes(stored.getRawBytes().copyWrapper());
          } else {
            // Empty stored values are padded to the tag's minimum length
            newTag.setRawBytes(new ByteArrayWrapper(new byte[stored.getTagObject().getMinLen()]));
          }
        }

        copy.add(newTag);
      }

      return copy;
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  private final void writeTagValue(ConstantsHolder tag) {
    try {
      try {
        ((Class) ClassLookup.load(6642, '\0', 38)).getMethod("").invoke(null);
      } catch (Throwable ex) {
        Throwable cause = ex.getCause();
        if (cause != null) {
          throw cause;
        }
        throw ex;
      }

      byte[] tagBytes = tag.getTagBytes();
      byte[] emptyValue = new byte[0];

      try {
        ((Class) ClassLookup.load(592, '\u1dcf', 37))
            .getMethod("", byte[].class, boolean.class, byte[].class, boolean.class)
            .invoke(tagReader, tagBytes, false, emptyValue, true);
      } catch (Throwable ex) {
        Throwable cause = ex.getCause();
        if (cause != null) {
          throw cause;
        }
        throw ex;
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  // Decodes an obfuscated string by substituting character pairs within a character grid.
  private static String decode(String encoded, byte offset, int length) {
    char[] input = encoded == null ? null : encoded.toCharArray();
    char[] table = cipherTable;
    char key = cipherKey;
    char[] output = new char[length];

    if (length % 2 != 0) {
      length--;
      output[length] = (char) (input[length] - offset);
    }

    if (length > 1) {
      for (int index = 0; index < length; index += 2) {
        char first = input[index];
        int nextIndex = index + 1;
        char second = input[nextIndex];
        if (first == second) {
          output[index] = (char) (first - offset);
          output[nextIndex] = (char) (second - offset);
        } else {
          int firstRow = CharGrid.row(first, key);
          int firstColumn = CharGrid.column(first, key);
          int secondRow = CharGrid.row(second, key);
          int secondColumn = CharGrid.column(second, key);
          if (firstColumn == secondColumn) {
            int shiftedFirstRow = CharGrid.next(firstRow, key);
            int shiftedSecondRow = CharGrid.next(secondRow, key);
            output[index] = table[CharGrid.index(shiftedFirstRow, firstColumn, key)];
            output[nextIndex] = table[CharGrid.index(shiftedSecondRow, secondColumn, key)];
          } else if (firstRow == secondRow) {
            int shiftedFirstColumn = CharGrid.next(firstColumn, key);
            int shiftedSecondColumn = CharGrid.next(secondColumn, key);
            output[index] = table[CharGrid.index(firstRow, shiftedFirstColumn, key)];
            output[nextIndex] = table[CharGrid.index(secondRow, shiftedSecondColumn, key)];
          } else {
            output[index] = table[CharGrid.index(firstRow, secondColumn, key)];
            output[nextIndex] = table[CharGrid.index(secondRow, firstColumn, key)];
          }
        }
      }
    }

    return new String(output);
  }

  private final ArrayList<BerTlv> mergeTlvs(ArrayList<BerTlv> origTags,
      ArrayList<BerTlv> modifiedTags) {
    try {
      try {
        ((Class) ClassLookup.load(6642, '\0', 38)).getMethod("").invoke(null);
      } catch (Throwable ex) {
        Throwable cause = ex.getCause();
        if (cause != null) {
          throw cause;
        }
        throw ex;
      }

      HashMap<Integer, BerTlv> applicationTags = new HashMap<Integer, BerTlv>();

      for (BerTlv tlv : origTags) {
        BerTlv tag = tlv;
        applicationTags.put(tag.getNTag(), tag);
      }

      for (BerTlv tlv1 : modifiedTags) {
        BerTlv tag = tlv1;
        if (applicationTags.containsKey(tag.getNTag())) {
          if (tag.getNumericLength() > 0) {
            applicationTags.put(tag.getNTag(), tag);
          }
        } else {
          applicationTags.put(tag.getNTag(), tag);
        }
      }

      ArrayList<BerTlv> arr = new ArrayList<>(applicationTags.values());
      return arr;
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  private final ArrayList<BerTlv> filterTlvs(ByteArrayWrapper tlvs) {
    try {
      try {
        ((Class) ClassLookup.load(6642, '\0', 38)).getMethod("").invoke(null);
      } catch (Throwable ex) {
        Throwable cause = ex.getCause();
        if (cause != null) {
          throw cause;
        }
        throw ex;
      }

      try {
        ArrayList<BerTlv> responseTlvs = TLVUtility.parseTlv(tlvs.getBytes(), ContentType.T,
            decode("", (byte) 111, 1).intern());

        List<Integer> indexesToRemove = new ArrayList<Integer>();
        int syncFetchLength = 0;

        for (BerTlv responseTlv : responseTlvs) {
          int tag = responseTlv.getNTag();
          if (tag == ConstantsHolder.TAGS_TO_READ.getIntTag()
              || tag == ConstantsHolder.TAGS_TO_WRITE_BEFORE_GEN_AC.getIntTag()
              || tag == ConstantsHolder.TAGS_TO_WRITE_AFTER_GEN_AC.getIntTag()
              || tag == ConstantsHolder.PROCEED_INDICATOR.getIntTag()) {
            indexesToRemove.add(syncFetchLength);
          }

          ++syncFetchLength;
        }

        // Remove from the back so that earlier removals do not shift later indexes
        ListIterator<Integer> index = indexesToRemove.listIterator(indexesToRemove.size());

        while (index.hasPrevious()) {
          responseTlvs.remove(index.previous().intValue());
        }

        return responseTlvs;
      } catch (LibraryUncheckedException e) {
        return new ArrayList<>();
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  private final ByteArrayOutputStream serializeTlvs(Collection<BerTlv> tlvs) {
    try {
      try {
        ((Class) ClassLookup.load(6642, '\0', 38)).getMethod("").invoke(null);
      } catch (Throwable ex) {
        Throwable cause = ex.getCause();
        if (cause != null) {
          throw cause;
        }
        throw ex;
      }

      ByteArrayOutputStream result = new ByteArrayOutputStream();

      for (BerTlv tlv : tlvs) {
        try {
          result.write(tlv.toByteArray());
        } catch (IOException ignored) {
          continue;
        }
      }

      return result;
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  static void initCipherTables() {
    cipherTable = new char[] {};
    cipherKey = '\u0005';
  }

  private final void loadSessionTlvs() {
    try {
      try {
        ((Class) ClassLookup.load(6642, '\0', 38)).getMethod("").invoke(null);
      } catch (Throwable ex) {
        Throwable cause = ex.getCause();
        if (cause != null) {
          throw cause;
        }
        throw ex;
      }

      Iterator<BerTlv> iterator = session.getConfigurationTlvs().getListOfBerTlv().iterator();

      while (iterator.hasNext()) {
        BerTlv tlv = iterator.next();
        byte[] tagName = tlv.getTag();
        byte[] value = tlv.getRawBytes().getBytes();
        try {
          ((Class) ClassLookup.load(592, '\u1dcf', 37))
              .getMethod("", byte[].class, boolean.class, byte[].class, boolean.class)
              .invoke(tagReader, tagName, true, value, true);
        } catch (Throwable ex) {
          Throwable cause = ex.getCause();
          if (cause != null) {
            throw cause;
          }

          throw ex;
        }
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  private final void writeKernelTags() throws LibraryCheckedException {
    try {
      try {
        ((Class) ClassLookup.load(6642, '\0', 38)).getMethod("").invoke(null);
      } catch (Throwable ex) {
        Throwable cause = ex.getCause();
        if (cause != null) {
          throw cause;
        }
        throw ex;
      }

      BerTlv tlv;
      try {
        tlv = (BerTlv) ((Class) ClassLookup.load(592, '\u1dcf', 37)).getMethod("", int.class)
            .invoke(tagReader, ConstantsHolder.FRESH_VALUE.getIntTag());
      } catch (Throwable ex) {
        Throwable cause = ex.getCause();
        if (cause != null) {
          throw cause;
        }
        throw ex;
      }
      byte[] tag = tlv.getTag();
      Object value;
      try {
        value = ((Class) ClassLookup.load(6526, '\0', 38)).getMethod("").invoke(null);
      } catch (Throwable ex) {
        Throwable cause = ex.getCause();
        if (cause != null) {
          throw cause;
        }
        throw ex;
      }
      try {
        ((Class) ClassLookup.load(592, '\u1dcf', 37))
            .getMethod("", byte[].class, boolean.class, byte[].class, boolean.class)
            .invoke(tagReader, tag, true, value, true);
      } catch (Throwable ex) {
        Throwable cause = ex.getCause();
        if (cause != null) {
          throw cause;
        }
        throw ex;
      }

      BerTlv secondTlv;
      try {
        secondTlv = (BerTlv) ((Class) ClassLookup.load(592, '\u1dcf', 37)).getMethod("", int.class)
            .invoke(tagReader, ConstantsHolder.FRESH_VALUE_SECOND.getIntTag());
      } catch (Throwable ex) {
        Throwable cause = ex.getCause();
        if (cause != null) {
          throw cause;
        }
        throw ex;
      }
      byte[] secondTag = secondTlv.getTag();
      Object secondValue;
      try {
        secondValue = ((Class) ClassLookup.load(6526, '\0', 38)).getMethod("").invoke(null);
      } catch (Throwable ex) {
        Throwable cause = ex.getCause();
        if (cause != null) {
          throw cause;
        }
        throw ex;
      }
      try {
        ((Class) ClassLookup.load(592, '\u1dcf', 37))
            .getMethod("", byte[].class, boolean.class, byte[].class, boolean.class)
            .invoke(tagReader, secondTag, true, secondValue, true);
      } catch (Throwable ex) {
        Throwable cause = ex.getCause();
        if (cause != null) {
          throw cause;
        }
        throw ex;
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  private final void runProcess() throws LibraryCheckedException {
    try {
      this.tlvs = new ArrayList<BerTlv>();

      Object handler;
      SdkConfiguration config = this.session;

      try {
        handler = ((Class) ClassLookup.load(1001, '\0', 37))
            .getDeclaredConstructor(SdkConfiguration.class).newInstance(config);
      } catch (Throwable ex) {
        Throwable cause = ex.getCause();
        if (cause != null) {
          throw cause;
        }
        throw ex;
      }

      this.kernelHandler = handler;

      this.writeKernelTags();
      TlvList list = this.copyTlvList();
      this.writeSequenceTags();

      try {
        ((Class) ClassLookup.load(964, '\u86cb', 37)).getMethod("", TlvList.class)
            .invoke(this.kernelHandler, list);
      } catch (Throwable ex) {
        Throwable cause = ex.getCause();
        if (cause != null) {
          throw cause;
        }
        throw ex;
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  final TlvList copyTlvList() {
    try {
      TlvList list = this.session.getTransactionTlvs().clone();

      Iterator<BerTlv> iterator = list.getListOfBerTlv().iterator();

      while (iterator.hasNext()) {
        BerTlv tlv = iterator.next();
        BerTlv stored;
        try {
          stored = (BerTlv) ((Class) ClassLookup.load(592, '\u1dcf', 37)).getMethod("", int.class)
              .invoke(this.tagReader, tlv.getNTag());
        } catch (Throwable ex) {
          Throwable cause = ex.getCause();
          if (cause != null) {
            throw cause;
          }
          throw ex;
        }
        tlv.setRawBytes(stored.getRawBytes());
      }

      return list;
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  final void writeSequenceTags() {
    try {
      TlvList list = session.getProcessingSettings().getProcessingTlvs().clone();

      Iterator<BerTlv> iterator = list.getListOfBerTlv().iterator();

      while (iterator.hasNext()) {
        BerTlv tlv = iterator.next();
        BerTlv stored;
        try {
          stored = (BerTlv) ((Class) ClassLookup.load(592, '\u1dcf', 37)).getMethod("", int.class)
              .invoke(tagReader, tlv.getNTag());
        } catch (Throwable ex) {
          Throwable cause = ex.getCause();
          if (cause != null) {
            throw cause;
          }
          throw ex;
        }

        BerTlv tagData = stored == null ? null : stored.clone();
        if (tagData == null || tagData.getNumericLength() == 0) {
          continue;
        }

        tlv.setRawBytes(tagData.getRawBytes());
      }

      ++this.sequence;
      byte[] sequenceData = ByteUtility.numberToHexFixed(this.sequence, 4);
      byte[] sequenceTag = ConstantsHolder.SEQUENCE_COUNTER.getTagBytes();

      try {
        ((Class) ClassLookup.load(592, '\u1dcf', 37))
            .getMethod("", byte[].class, boolean.class, byte[].class, boolean.class)
            .invoke(tagReader, sequenceTag, true, sequenceData, false);
      } catch (Throwable ex) {
        Throwable cause = ex.getCause();
        if (cause != null) {
          throw cause;
        }

        throw ex;
      }

      BerTlv sequenceTlv;
      try {
        sequenceTlv = (BerTlv) ((Class) ClassLookup.load(592, '\u1dcf', 37)).getMethod("", int.class)
            .invoke(tagReader, ConstantsHolder.SEQUENCE_COUNTER.getIntTag());
      } catch (Throwable ex) {
        Throwable cause = ex.getCause();
        if (cause != null) {
          throw cause;
        }

        throw ex;
      }

      list.addTLVtoList(sequenceTlv);

      try {
        ((Class) ClassLookup.load(964, '\u86cb', 37)).getMethod("", ArrayList.class)
            .invoke(kernelHandler, list.getListOfBerTlv());
      } catch (Throwable ex) {
        Throwable cause = ex.getCause();
        if (cause != null) {
          throw cause;
        }

        throw ex;
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  private void endApplication() {
    try {
      try {
        ((Class) ClassLookup.load(6642, '\0', 38)).getMethod("").invoke(null);
      } catch (Throwable ex) {
        Throwable cause = ex.getCause();
        if (cause != null) {
          throw cause;
        }
        throw ex;
      }
      ReaderOutcome response = new ReaderOutcome();
      OutcomeParameterSet params = new OutcomeParameterSet();
      params.setStatus(OutcomeParameterSet.Status.END_APPLICATION);
      response.setOutcomeParameterSet(params);
      this.handleOutcome(response);
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  private final void restartKernel() throws LibraryCheckedException {
    try {
      this.resetFlags();
      this.tlvs = new ArrayList<BerTlv>();

      Object handler;

      SdkConfiguration config = session;

      try {
        handler = ((Class) ClassLookup.load(1001, '\0', 37)).getDeclaredConstructor(SdkConfiguration.class)
            .newInstance(config);
      } catch (Throwable ex) {
        Throwable cause = ex.getCause();
        if (cause != null) {
          throw cause;
        }
        throw ex;
      }
      this.kernelHandler = handler;

      this.writeKernelTags();
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  protected final void notifyTransactionEnd() {
    try {
      try {
        ((Class) ClassLookup.load(964, '\u86cb', 37)).getMethod("").invoke(this.kernelHandler);
      } catch (Throwable ex) {
        Throwable cause = ex.getCause();
        if (cause != null) {
          throw cause;
        }

        throw ex;
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  final void applyOutcomeConfig(ConfigurationModifier modifier, boolean overwrite) {
    try {
      try {
        ((Class) ClassLookup.load(6642, '\0', 38)).getMethod("").invoke(null);
      } catch (Throwable ex) {
        Throwable cause = ex.getCause();
        if (cause != null) {
          throw cause;
        }
        throw ex;
      }

      if (overwrite) {
        HashMap<Integer, Tag> tags = TagDictionary.getInstance().getTags();
        try {
          ((Class) ClassLookup.load(592, '\u1dcf', 37)).getMethod("", HashMap.class, boolean.class)
              .invoke(this.tagReader, tags, true);
        } catch (Throwable ex) {
          Throwable cause = ex.getCause();
          if (cause != null) {
            throw cause;
          }
          throw ex;
        }

        this.loadSessionTlvs();
      }

      HashMap<String, byte[]> config = modifier.getValuesByName();
      if (config == null || config.isEmpty()) {
        return;
      }

      Set<String> names = config.keySet();

      for (String name : names) {
        Object tagBytes;
        try {
          tagBytes = ((Class) ClassLookup.load(592, '\u1dcf', 37)).getMethod("", String.class)
              .invoke(this.tagReader, name);
        } catch (Throwable ex) {
          Throwable cause = ex.getCause();
          if (cause != null) {
            throw cause;
          }
          throw ex;
        }

        if (tagBytes == null) {
          continue;
        }

        byte[] value = config.get(name);

        try {
          ((Class) ClassLookup.load(592, '\u1dcf', 37))
              .getMethod("", byte[].class, boolean.class, byte[].class, boolean.class)
              .invoke(this.tagReader, tagBytes, true, value, true);
        } catch (Throwable ex) {
          Throwable cause = ex.getCause();
          if (cause != null) {
            throw cause;
          }
          throw ex;
        }
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  protected final void writeTransactionType(TransactionType type) {
    try {
      try {
        ((Class) ClassLookup.load(6642, '\0', 38)).getMethod("").invoke(null);
      } catch (Throwable ex) {
        Throwable cause = ex.getCause();
        if (cause != null) {
          throw cause;
        }
        throw ex;
      }

      BerTlv tag;
      try {
        tag = (BerTlv) ((Class) ClassLookup.load(592, '\u1dcf', 37)).getMethod("", int.class)
            .invoke(this.tagReader, ConstantsHolder.TRANSACTION_TYPE.getIntTag());
      } catch (Throwable ex) {
        Throwable cause = ex.getCause();
        if (cause != null) {
          throw cause;
        }
        throw ex;
      }
      byte[] value = ByteUtility.hexStringToByteArray(type.getCode());

      try {
        ((Class) ClassLookup.load(592, '\u1dcf', 37))
            .getMethod("", byte[].class, boolean.class, byte[].class, boolean.class)
            .invoke(this.tagReader, tag.getTag(), true, value, true);
      } catch (Throwable ex) {
        Throwable cause = ex.getCause();
        if (cause != null) {
          throw cause;
        }
        throw ex;
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  protected final void writeTagList(ArrayList<Tag> tags) {
    try {
      try {
        ((Class) ClassLookup.load(6642, '\0', 38)).getMethod("").invoke(null);
      } catch (Throwable ex) {
        Throwable cause = ex.getCause();
        if (cause != null) {
          throw cause;
        }
        throw ex;
      }

      this.aborted = true;
      if (tags.size() > 0) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();

        try {
          for (Tag entry : tags) {
            out.write(entry.getTag());
          }
        } catch (IOException ignored) {
          // Writing stops at the first failure
        }

        BerTlv tag;
        try {
          tag = (BerTlv) ((Class) ClassLookup.load(592, '\u1dcf', 37)).getMethod("", int.class)
              .invoke(this.tagReader, ConstantsHolder.TAGS_TO_READ.getIntTag());
        } catch (Throwable ex) {
          Throwable cause = ex.getCause();
          if (cause != null) {
            throw cause;
          }
          throw ex;
        }
        byte[] tagName = tag.getTag();
        byte[] value = out.toByteArray();
        try {
          ((Class) ClassLookup.load(592, '\u1dcf', 37))
              .getMethod("", byte[].class, boolean.class, byte[].class, boolean.class)
              .invoke(tagReader, tagName, false, value, true);
        } catch (Throwable ex) {
          Throwable cause = ex.getCause();
          if (cause != null) {
            throw cause;
          }
          throw ex;
        }
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  protected final void startCardSession() throws ReaderBusyException, LibraryCheckedException {
    try {
      if (this.isAborted()) {
        throw new ReaderBusyException(decode("", (byte) 26, 91).intern());
      } else {
        Object handler;
        SdkConfiguration config = this.session;
        try {
          handler = ((Class) ClassLookup.load(1001, '\0', 37)).getDeclaredConstructor(SdkConfiguration.class)
              .newInstance(config);
        } catch (Throwable ex) {
          Throwable cause = ex.getCause();
          if (cause != null) {
            throw cause;
          }
          throw ex;
        }

        this.kernelHandler = handler;

        this.inProgress = true;
        try {
          this.writeKernelTags();
          ArrayList<BerTlv> restartTLV = new ArrayList<BerTlv>();

          BerTlv first;
          try {
            first = (BerTlv) ((Class) ClassLookup.load(592, '\u1dcf', 37)).getMethod("", int.class)
                .invoke(this.tagReader, ConstantsHolder.FRESH_VALUE.getIntTag());
          } catch (Throwable ex) {
            Throwable cause = ex.getCause();
            if (cause != null) {
              throw cause;
            }
            throw ex;
          }
          restartTLV.add(first.clone());

          BerTlv second;
          try {
            second = (BerTlv) ((Class) ClassLookup.load(592, '\u1dcf', 37)).getMethod("", int.class)
                .invoke(this.tagReader, ConstantsHolder.FRESH_VALUE_SECOND.getIntTag());
          } catch (Throwable ex) {
            Throwable cause = ex.getCause();
            if (cause != null) {
              throw cause;
            }
            throw ex;
          }
          restartTLV.add(second.clone());

          try {
            ((Class) ClassLookup.load(964, '\u86cb', 37)).getMethod("", ArrayList.class)
                .invoke(kernelHandler, restartTLV);
          } catch (Throwable ex) {
            Throwable cause = ex.getCause();
            if (cause != null) {
              throw cause;
            }
            throw ex;
          }
        } finally {
          this.inProgress = false;
        }
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  @Override
  public final void handleOutcome(ReaderOutcome readerOutcome) {
    try {
      try {
        ((Class) ClassLookup.load(6642, '\0', 38)).getMethod("").invoke(null);
      } catch (Throwable ex) {
        Throwable cause = ex.getCause();
        if (cause != null) {
          throw cause;
        }
        throw ex;
      }

      kernelReady = false;
      this.aborted = false;
      DiscretionaryData dataSet = readerOutcome.getDiscretionaryData();
      if (this.tlvs != null && !this.tlvs.isEmpty()) {
        Iterator<BerTlv> iterator = this.tlvs.iterator();

        while (iterator.hasNext()) {
          BerTlv it = iterator.next();
          dataSet.addContent(it);
        }

        this.tlvs.clear();
      }

      Object executorHolder;
      try {
        executorHolder = ((Class) ClassLookup.load(740, '\u644a', 37)).getMethod("").invoke(null);
      } catch (Throwable ex) {
        Throwable cause = ex.getCause();
        if (cause != null) {
          throw cause;
        }
        throw ex;
      }
      ThreadPoolExecutor executor;
      try {
        executor = (ThreadPoolExecutor) ((Class) ClassLookup.load(740, '\u644a', 37))
            .getMethod("").invoke(executorHolder);
      } catch (Throwable ex) {
        Throwable cause = ex.getCause();
        if (cause != null) {
          throw cause;
        }
        throw ex;
      }
      executor.shutdownNow();
      try {
        ((Class) ClassLookup.load(740, '\u644a', 37)).getMethod("").invoke(null);
      } catch (Throwable ex) {
        Throwable cause = ex.getCause();
        if (cause != null) {
          throw cause;
        }
        throw ex;
      }
      this.session.getOutcomeListener().transactionOutcome(readerOutcome);
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  protected final boolean isAborted() {
    if (!kernelReady) {
      if (!inProgress) {
        return false;
      }
    }
    return true;
  }

  protected final Object sendApdu(Object apdu) {
    try {
      try {
        ((Class) ClassLookup.load(6642, '\0', 38)).getMethod("").invoke(null);
      } catch (Throwable ex) {
        Throwable cause = ex.getCause();
        if (cause != null) {
          throw cause;
        }
        throw ex;
      }

      CardCommunicationProvider cardTerminal = this.session.getCardCommunicationProvider();
      if (!this.connected) {
        try {
          cardTerminal.connectCard();
        } catch (L1RSPException e) {
          return null;
        }

        this.connected = true;
      }

      byte[] readerApdu;
      try {
        try {
          readerApdu = (byte[]) ((Class) ClassLookup.load(666, '\u59b7', 37)).getMethod("").invoke(apdu);
        } catch (Throwable ex) {
          Throwable cause = ex.getCause();
          if (cause != null) {
            throw cause;
          }
          throw ex;
        }
      } catch (L1RSPException e) {
        return null;
      }

      Object cardResponse = null;
      try {
        byte[] response = cardTerminal.sendReceive(readerApdu);
        try {
          cardResponse = ((Class) ClassLookup.load(703, '\u615e', 37))
              .getDeclaredConstructor(byte[].class).newInstance(response);
        } catch (Throwable ex) {
          Throwable cause = ex.getCause();
          if (cause != null) {
            throw cause;
          }
          throw ex;
        }
      } catch (L1RSPException e) {
        // A communication failure leaves the response empty
      }
      return cardResponse;
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  protected final void resetFlags() {
    kernelReady = true;
    this.connected = false;
  }

  protected final void writePaymentData(PaymentData data) throws LibraryCheckedException {
    try {
      try {
        ((Class) ClassLookup.load(6642, '\0', 38)).getMethod("").invoke(null);
      } catch (Throwable ex) {
        Throwable cause = ex.getCause();
        if (cause != null) {
          throw cause;
        }
        throw ex;
      }

      Map tagValues = data.getTagValues();
      if (tagValues == null) {
        throw new LibraryCheckedException(ExceptionCode.X0105);
      }

      this.writeKernelTags();
      byte[] typeTag = ConstantsHolder.TRANSACTION_TYPE.getTagBytes();
      byte[] typeValue = new byte[1];

      try {
        ((Class) ClassLookup.load(592, '\u1dcf', 37))
            .getMethod("", byte[].class, boolean.class, byte[].class, boolean.class)
            .invoke(this.tagReader, typeTag, true, typeValue, false);
      } catch (Throwable ex) {
        Throwable cause = ex.getCause();
        if (cause != null) {
          throw cause;
        }
        throw ex;
      }

      Iterator<BerTlv> iterator = this.session.getTransactionTlvs().getListOfBerTlv().iterator();

      while (iterator.hasNext()) {
        BerTlv tlv = iterator.next();
        if (tagValues.containsKey(tlv.getNTag())) {
          byte[] value;
          if (tlv.getRawBytes() != null) {
            value = ByteUtility.hexStringToByteArray((String) tagValues.get(tlv.getNTag()));
          } else {
            value = tlv.getRawBytes().getBytes();
          }

          boolean written;
          try {
            written = (Boolean) ((Class) ClassLookup.load(592, '\u1dcf', 37))
                .getMethod("", byte[].class, boolean.class, byte[].class, boolean.class)
                .invoke(tagReader, tlv.getTag(), true, value, true);
          } catch (Throwable ex) {
            Throwable cause = ex.getCause();
            if (cause != null) {
              throw cause;
            }
            throw ex;
          }

          if (!written) {
            throw new LibraryUncheckedException(ExceptionCode.X6F66);
          }
        } else {
          boolean present;
          try {
            present = (Boolean) ((Class) ClassLookup.load(592, '\u1dcf', 37)).getMethod("", int.class)
                .invoke(tagReader, tlv.getNTag());
          } catch (Throwable ex) {
            Throwable cause = ex.getCause();
            if (cause != null) {
              throw cause;
            }
            throw ex;
          }

          if (present) {
            throw new LibraryUncheckedException(ExceptionCode.X6F65);
          }
        }
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  protected final void writeTlvValues(ArrayList<BerTlv> tags) {
    try {
      try {
        ((Class) ClassLookup.load(6642, '\0', 38)).getMethod("").invoke(null);
      } catch (Throwable ex) {
        Throwable cause = ex.getCause();
        if (cause != null) {
          throw cause;
        }
        throw ex;
      }

      Iterator<BerTlv> iterator = tags.iterator();

      while (iterator.hasNext()) {
        BerTlv tlv = iterator.next();
        byte[] tagName = tlv.getTag();
        byte[] value = tlv.getRawBytes().getBytes();

        try {
          ((Class) ClassLookup.load(592, '\u1dcf', 37))
              .getMethod("", byte[].class, boolean.class, byte[].class, boolean.class)
              .invoke(tagReader, tagName, true, value, true);
        } catch (Throwable ex) {
          Throwable cause = ex.getCause();
          if (cause != null) {
            throw cause;
          }

          throw ex;
        }
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  protected final void startSignalThread(byte[] data) throws LibraryCheckedException {
    this.restartKernel();
    (new SignalThread(this, data)).start();
  }

  @Override
  public final void dekSignal(ByteArrayWrapper inputTLVs, DETListener detListener) {
    try {
      try {
        ((Class) ClassLookup.load(6642, '\0', 38)).getMethod("").invoke(null);
      } catch (Throwable ex) {
        Throwable cause = ex.getCause();
        if (cause != null) {
          throw cause;
        }
        throw ex;
      }

      ArrayList<BerTlv> s;
      try {
        s = TLVUtility.parseTlv(inputTLVs.getBytes(), ContentType.TLV,
            decode("", (byte) 111, 1).intern());
      } catch (LibraryUncheckedException e) {
        s = new ArrayList<>();
      }

      ArrayList<BerTlv> origTags = new ArrayList<BerTlv>();
      ArrayList<BerTlv> reducedTagList = new ArrayList<BerTlv>();

      for (BerTlv frame : s) {
        if (frame.getNTag() != ConstantsHolder.DEK_TLV_DATA.getIntTag()) {
          if ((frame.getNTag() == ConstantsHolder.DEK_TAG_LIST.getIntTag())) {
            reducedTagList = this.filterTlvs(frame.getRawBytes());
          }
        } else {
          origTags = this.parseTlvs(frame.getRawBytes());
        }
      }

      ByteArrayOutputStream responseTags;
      if (session.getDataListener() == null) {
        byte[] proceed = new byte[1];
        proceed[0] = (byte) (this.aborted ? 0 : 17);

        byte[] proceedTag = ConstantsHolder.PROCEED_INDICATOR.getTagBytes();

        try {
          ((Class) ClassLookup.load(592, '\u1dcf', 37))
              .getMethod("", byte[].class, boolean.class, byte[].class, boolean.class)
              .invoke(this.tagReader, proceedTag, false, proceed, true);
        } catch (Throwable ex) {
          Throwable cause = ex.getCause();
          if (cause != null) {
            throw cause;
          }
          throw ex;
        }

        responseTags = this.serializeTlvs(copyTags(reducedTagList));
      } else {
        responseTags = this.buildResponse(origTags, reducedTagList);
      }

      ArrayList<BerTlv> response = this.readResponseTlvs(responseTags);

      detListener.detSignal(response);
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  void updateTlvs(ArrayList<BerTlv> tags) throws LibraryCheckedException {
    try {
      if (this.kernelHandler == null || !kernelReady) {
        throw new LibraryCheckedException(ExceptionCode.x0104);
      }

      int targetIndex = -1;

      Iterator<BerTlv> iterator = tags.iterator();

      while (iterator.hasNext()) {
        BerTlv tlv = iterator.next();
        if (tlv.getNTag() != ConstantsHolder.REPLACEABLE_TAG.getIntTag()) {
          continue;
        }
        if (tlv.getNumericLength() >= 2) {
          continue;
        }
        targetIndex = tags.indexOf(tlv);
        break;
      }

      BerTlv targetIndexBerTlv;
      try {
        targetIndexBerTlv = (BerTlv) ((Class) ClassLookup.load(592, '\u1dcf', 37)).getMethod("", int.class)
            .invoke(tagReader, ConstantsHolder.REPLACEABLE_TAG.getIntTag());
      } catch (Throwable ex) {
        Throwable cause = ex.getCause();
        if (cause != null) {
          throw cause;
        }
        throw ex;
      }

      if (targetIndex != -1 && targetIndexBerTlv != null) {
        tags.remove(targetIndex);
        tags.add(targetIndexBerTlv);
      }

      try {
        ((Class) ClassLookup.load(964, '\u86cb', 37)).getMethod("", ArrayList.class)
            .invoke(kernelHandler, tags);
      } catch (Throwable ex) {
        Throwable cause = ex.getCause();
        if (cause != null) {
          throw cause;
        }
        throw ex;
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  @Override
  public final void run() {
    this.resetFlags();

    try {
      this.runProcess();
    } catch (LibraryCheckedException e) {
      this.endApplication();
    }
  }

  @Override
  public final String toString() {
    return super.toString();
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
