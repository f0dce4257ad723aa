package com.d.a.a.d;

import android.content.Context;

import com.d.a.a.DisposeState;
import com.d.a.a.c.EMVAdapter;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.jar.Attributes;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

public class EmvBridge {
    private final Context context;
    private Map<String, Attributes> jarEntries;
    private Map<String, Attributes> assetEntries;
    public static long cachedVersion;
    public static EMVAdapter cachedAdapter;


    private static char[] charTable;

    static {
        initCharTable();
        cachedVersion = -1L;
        cachedAdapter = null;
    }

    public EmvBridge(Context context) {
        this.context = context;
    }

    public int getEntryStatus(String str) {
            return resolveAdapter(str, 0).getCardIndex();
    }

    public int getEntryStatusWithMode(String entryName, int issuerCode) {
            return resolveAdapter(entryName, issuerCode).getCardIndex();
    }

    public EMVAdapter resolveAdapter(String entryName, int issuerCode) {
        EMVAdapter findMismatchAdapter = verifyManifests(issuerCode);
        if (findMismatchAdapter.getIssuerCode() != findMismatchAdapter.getCardIndex()) {
            return findMismatchAdapter;
        }
        return compareEntry(entryName, issuerCode);
    }

    public EMVAdapter findFirstMismatch(String[] strArr, int i) {
        EMVAdapter findMismatchAdapter = verifyManifests(i);
        if (findMismatchAdapter.getIssuerCode() != findMismatchAdapter.getCardIndex()) {
            return findMismatchAdapter;
        }
        for (String compareEntry : strArr) {
            findMismatchAdapter = compareEntry(compareEntry, i);
            if (findMismatchAdapter.getIssuerCode() != findMismatchAdapter.getCardIndex()) {
                return findMismatchAdapter;
            }
        }
        return new EMVAdapter(i, i, null);
    }

    // Checks that every attribute of the named JAR manifest entry is present with the same value in the asset manifest.
    private EMVAdapter compareEntry(String entryName, int issuerCode) {
        Attributes attributes = assetEntries.get(entryName);
        if (!(attributes == null || attributes.size() == 0)) {
            Attributes attributes2 = jarEntries.get(entryName);
            if (attributes2 == null || attributes2.size() == 0) {
                return new EMVAdapter(issuerCode, issuerCode ^ 1, entryName);
            }
            for (Map.Entry<Object, Object> entry : attributes2.entrySet()) {
                Attributes.Name name = (Attributes.Name) entry.getKey();
                Object value = entry.getValue();
                Object value2 = attributes.getValue(name);
                if (value2 == null) {
                    return new EMVAdapter(issuerCode, issuerCode ^ 4, entryName);
                }
                if (!value2.equals(value)) {
                    return new EMVAdapter(issuerCode, issuerCode ^ 3, entryName);
                }
            }
            return new EMVAdapter(issuerCode, issuerCode, null);
        }
        return new EMVAdapter(issuerCode, issuerCode ^ 2, entryName);
    }

    public int getDefaultStatus() {
        return findMismatchAdapter(0).getCardIndex();
    }

    public int getIndexStatus(int issuerCode) {
            return findMismatchAdapter(issuerCode).getCardIndex();
    }

    public EMVAdapter findMismatchAdapter(int issuerCode) {
        EMVAdapter verifyManifests = verifyManifests(issuerCode);
        if (verifyManifests.getIssuerCode() != verifyManifests.getCardIndex()) {
            return verifyManifests;
        }
        for (Map.Entry<String, Attributes> entry : jarEntries.entrySet()) {
            String str = (String) entry.getKey();
            Attributes attributes = (Attributes) entry.getValue();
            Attributes attributes2 = assetEntries.get(str);
            if (attributes2 != null) {
                for (Map.Entry<Object, Object> entry2 : attributes.entrySet()) {
                    Attributes.Name name = (Attributes.Name) entry2.getKey();
                    Object value = entry2.getValue();
                    Object value2 = attributes2.getValue(name);
                    if (value2 == null) {
                        return new EMVAdapter(issuerCode, issuerCode ^ 4, str);
                    }
                    if (!value2.equals(value)) {
                        return new EMVAdapter(issuerCode, issuerCode ^ 3, str);
                    }
                }
            }
        }
        return new EMVAdapter(issuerCode, issuerCode, null);
    }

    private EMVAdapter verifyManifests(int i) {
        Map loadJarEntries = loadJarEntries();
        if (loadJarEntries == null || loadJarEntries.size() == 0) {
            return new EMVAdapter(i, i ^ 5, null);
        }
        Map loadAssetEntries = loadAssetEntries();
        return (loadAssetEntries == null || loadAssetEntries.size() == 0) ? new EMVAdapter(i, i ^ 6, null) : new EMVAdapter(i, i, null);
    }

    private Map<String, Attributes> loadJarEntries() {
        if (jarEntries == null) {
            try {
                Manifest readAppManifest = readAppManifest(this.context);
                if (readAppManifest != null) {
                    jarEntries = readAppManifest.getEntries();
                }
            } catch (IOException e) {
            }
        }
        return jarEntries;
    }

    private static Manifest readAppManifest(Context context) throws IOException {

        String str = "";
        try {
            Class cls = Class.forName(decodeString(true, new int[0], str));
            int[] iArr = new int[0];
            Object[] objArr = null;
            str = (String) cls.getMethod(decodeString(true, iArr, null), new Class[0]).invoke(context, objArr);
        } catch (Throwable th2) {
            // reflection failures are rethrown as their underlying cause
            Throwable cause = th2.getCause();
            if (cause != null) {
                throw sneakyThrow(cause);
            }
            throw sneakyThrow(th2);
        }
        JarFile jarFile = null;
        try {
            jarFile = new JarFile(str);
            Manifest manifest = jarFile.getManifest();
            jarFile.close();
            return manifest;
        } catch (Throwable th) {
            if (jarFile != null) {
                jarFile.close();
            }
            throw th;
        }
    }

    private Map<String, Attributes> loadAssetEntries() {
        if (assetEntries == null) {
            try {
                assetEntries = readAssetManifest(this.context).getEntries();
            } catch (IOException e) {
            }
        }
        return assetEntries;
    }

    private static Manifest readAssetManifest(Context context) throws IOException {
        InputStream open = context.getAssets().open("MANIFEST.MF");
        try {
            Manifest manifest = new Manifest(open);
            return manifest;
        } finally {
            open.close();
        }
    }

    // Decodes an obfuscated string from a slice of the character table.
    private static String decodeString(boolean z, int[] iArr, String str) {
        try {
                byte[] bs;
                if (str != null) {
                    bs = str.getBytes("ISO-8859-1");
                } else
                    bs = null;
                synchronized (DisposeState.sLock) {
                    int n = iArr[0];
                    int n2 = iArr[1];
                    int n3 = iArr[2];
                    int n4 = iArr[3];
                    char[] cArray = new char[n2];
                    System.arraycopy(charTable, n, cArray, 0, n2);
                    char[] cArray2 = cArray;
                    if (bs != null) {
                        cArray2 = new char[n2];
                        DisposeState.index = 0;
                        char c = '\u0000';
                        while (DisposeState.index < n2) {
                            cArray2[DisposeState.index] = (char) (2 * (int) cArray[DisposeState.index] + ((bs[DisposeState.index] == 1 ? '\u0001' : '\u0000') != 0 ? 1 : 0) - c);
                            c = cArray2[DisposeState.index];
                            ++DisposeState.index;
                        }
                    }
                    if (n4 > 0) {
                        char[] cArray3 = new char[n2];
                        System.arraycopy(cArray2, 0, cArray3, 0, n2);
                        System.arraycopy(cArray3, 0, cArray2, n2 - n4, n4);
                        System.arraycopy(cArray3, n4, cArray2, 0, n2 - n4);
                    }
                    char[] cArray4 = cArray2;
                    if (z) {
                        cArray4 = new char[n2];
                        DisposeState.index = 0;
                        while (DisposeState.index < n2) {
                            cArray4[DisposeState.index] = cArray2[n2 - DisposeState.index - 1];
                            ++DisposeState.index;
                        }
                    }
                    if (n3 > 0) {
                        DisposeState.index = 0;
                        while (DisposeState.index < n2) {
                            cArray4[DisposeState.index] = (char) (cArray4[DisposeState.index] - iArr[2]);
                            ++DisposeState.index;
                        }
                    }
                    return new String(cArray4);
                }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    static void initCharTable() {
        charTable = new char[]{};
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
