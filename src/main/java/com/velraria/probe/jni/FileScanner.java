package com.velraria.probe.jni;

import android.view.ViewConfiguration;

import com.d.a.a.SessionState;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Scanner;

public class FileScanner {


  private static int state     = 1;
  private static int stateOffset = 0;
  private static char   xorKey  = '\ud78a';
  private static int  intKey  = 0;

  private static long longKey = 0;

  public static native int b(String path, String string);

  public static int fileContains(String path, String string){

    File file = new File(path);
    String memory = "";

    if(file.exists()){

      state = (stateOffset + 105) % 128;

      if(file.isFile()){

        try(FileInputStream in = new FileInputStream(file)){

          Scanner myScanner = new Scanner(in).useDelimiter(decodeKey("","",  (ViewConfiguration.getScrollDefaultDelay() >> 16), "",(char) (8802 - (ViewConfiguration.getScrollBarSize() >> 8))));
          if(myScanner.hasNext()){
            state = (stateOffset + 75) % 128;
            memory = myScanner.next();
          }
          myScanner.close();

          if(memory.contains(string)){
            int step = stateOffset + 67;
            state = step % 128;
            return step % 2 == 0 ? 0 : 1;
          }
        }catch(IOException e){
          return 0;
        }
      }
    }

    return 0;
  }


  // Decodes a message with a keystream derived from the two key strings and the seed.
  private static String decodeKey(String oldKey, String currentKey, int kl, String message, char seed) {

    char[] messageByte = null;

    if (message != null) {

      messageByte = message.toCharArray();

    }

    char[] currentKeyChars = null;

    if (currentKey != null) {

      currentKeyChars = currentKey.toCharArray();

    }

    char[] oldKeyChars = null;

    if (oldKey != null) {

      oldKeyChars = oldKey.toCharArray();

    }

    synchronized (SessionState.sLock) {

      char[] current = oldKeyChars.clone();

      char[] old = currentKeyChars.clone();

      current[0] ^= seed;

      old[2] += kl;

      int currentKeyLen = messageByte.length;

      int i = 0;
      char[] result = new char[currentKeyLen];

      for (SessionState.counterA = i; SessionState.counterA < currentKeyLen; SessionState.counterA += 1) {

        int index1 = (SessionState.counterA + 2) % 4;
        int index2 = (SessionState.counterA + 3) % 4;

        SessionState.charD = (char) ((((int) current[(SessionState.counterA % 4)] * 32718) + (int) old[index1]) % '\uffff');

        old[index2] = (char) ((((int) current[index2] * 32718) + (int) old[index1]) / '\uffff');

        current[index2] = SessionState.charD;

        result[SessionState.counterA] = (char) ((current[index2] ^ messageByte[SessionState.counterA]) ^ longKey ^ intKey ^ xorKey);

      }

      return new String(result);

    }

  }

}
