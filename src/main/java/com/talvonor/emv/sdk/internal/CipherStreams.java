/*
 * Turns a string into hex-encoded ciphertext. When the class loads, the static block reads a
 * bundled resource and deserializes a decrypting and an encrypting CipherEngine from it through
 * ObjectGraphReader, then fixes the key bytes and the mode. encryptToHex wraps an in-memory buffer
 * in an encrypting stream that is built reflectively from those shared statics, then hex-encodes
 * what was written. Reflective failures are rethrown as the original exception, without a checked
 * declaration.
 */
package com.talvonor.emv.sdk.internal;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.lorrivel.runtime.CipherEngine;
import com.lorrivel.runtime.DecryptingStreamLocator;
import com.lorrivel.runtime.EncryptingStreamLocator;
import com.lorrivel.runtime.EngineBlock;
import com.lorrivel.runtime.EngineComponent;
import com.lorrivel.runtime.EngineKeySchedule;
import com.lorrivel.runtime.EngineParameters;
import com.lorrivel.runtime.EngineRound;
import com.lorrivel.runtime.EngineState;
import com.lorrivel.runtime.EngineTable;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.nio.channels.ReadableByteChannel;
import java.util.HashMap;
import java.util.Map;

import org.bouncycastle.util.encoders.Hex;

import unnamed.ObjectGraphReader;

public class CipherStreams {
	
	/**
	 * Raw bytes of the bundled resource, filled by loadClassTable and read once by the static
	 * block, which also hands classRegistry and instanceCache to the same reader.
	 */
	private static byte[] classBytes;
	private static Map classRegistry;
	private static Map instanceCache;
	
	private static CipherEngine encryptor;
	private static CipherEngine decryptor;
	private static byte[] keyBytes;
	private static int mode;
	/**
	 * Encodes the string with the platform default charset. The stream is closed before the buffer
	 * is read, so encryption is finished before its output is taken. Each output byte becomes two
	 * lowercase hex digits; for example, bytes 0x0a and 0xff give "0aff".
	 */
	public static String encryptToHex(String clearText) throws IOException {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		int packedChild = -(-ExpandableListView.getPackedPositionChild(0L));
		int trimmedLength = -TextUtils.getTrimmedLength("");
		int lengthBits = trimmedLength & 2;
		OutputStream encryptingStream = createEncryptingStream(output, (packedChild & 7) + (packedChild | 7), ((trimmedLength | 2) & ~lengthBits) + (lengthBits << 1));
		encryptingStream.write(clearText.getBytes());
		encryptingStream.close();
		String hex = Hex.toHexString(output.toByteArray());
		int marker = ((seed | 0x67) << 1) - (seed ^ 0x67);
		state = marker % 128;
		int n = marker % 2;
		return hex;
	}
	private static int state = 1, seed = 0;
	private static String readFirstLine(InputStream stream) throws IOException {
		stream.read(new byte[0]);
		BufferedReader inp = new BufferedReader(new InputStreamReader(stream));
		String result = inp.readLine();
		inp.close();
		int marker = (seed ^ 0x4f) + ((seed & 0x4f) << 1);
		state = marker % 128;
		int n = marker % 2;
		return result;
	}
	/**
	 * Finds the stream class through EncryptingStreamLocator and calls its constructor that takes
	 * the target stream, an engine, three ints and a byte array. It passes the shared encryptor,
	 * mode and keyBytes.
	 */
	private static OutputStream createEncryptingStream(OutputStream stream,int flags1,int flags2) {
		try {
			try {
				return (OutputStream) ((Class) EncryptingStreamLocator.locate(View.resolveSize(0, 0) + 19, View.getDefaultSize(0, 0), (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 39945)))
						.getDeclaredConstructor(OutputStream.class, CipherEngine.class, int.class, int.class, int.class, byte[].class)
						.newInstance(stream, encryptor, flags1, flags2, mode, keyBytes);
			} catch (Throwable e) {
				// surface the constructor's own failure instead of the reflection wrapper
				Throwable cause = e.getCause();
				// Reflection wraps an exception from the constructor and keeps the real error as
				// its cause. Failures without a cause, such as a missing constructor, are rethrown
				// as they are.
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
		} catch(Throwable e) { throw rethrowUnchecked(e); }
	}
	private static InputStream createDecryptingStream(InputStream stream,int flags1,int flags2) throws IOException {
		try {
			try {
				float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
				return (InputStream) ((Class) DecryptingStreamLocator.locate(ViewConfiguration.getTouchSlop() >> 8, 26 - TextUtils.indexOf("", ""), (char) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)))
						.getDeclaredConstructor(InputStream.class, CipherEngine.class, int.class, int.class, int.class, byte[].class)
						.newInstance(stream, decryptor, flags1, flags2, mode, keyBytes);
			} catch (Throwable e) {
				// surface the constructor's own failure instead of the reflection wrapper
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
		} catch(Throwable e) { throw rethrowUnchecked(e); }
	}
	// Reads the bundled serialized data and registers the types it may contain
	static void loadClassTable() {
		try {
			ReadableByteChannel urlChannel = Channels.newChannel(CipherStreams.class.getResourceAsStream("/com/talvonor/emv/sdk/internal/a-"));
			// The buffer is sized to the exact resource length, and the loop keeps reading because
			// a single channel read may return fewer bytes than remain.
			ByteBuffer bbuf = ByteBuffer.allocate(716859);
			while (bbuf.hasRemaining())
				urlChannel.read(bbuf);
			urlChannel.close();
			bbuf.rewind();
			classBytes = bbuf.array();
			
			Map map = new HashMap();
			
			// Maps integer ids to the engine types. The map is handed to ObjectGraphReader
			// together with an instance cache that starts empty.
			map.put(0, CipherEngine.class);
			map.put(1, EngineState.class);
			map.put(2, EngineTable.class);
			map.put(3, EngineRound.class);
			map.put(4, EngineBlock.class);
			map.put(5, EngineKeySchedule.class);
			map.put(6, EngineParameters.class);
			map.put(7, EngineComponent.class);
			
			classRegistry = map;
			instanceCache = new HashMap();
		} catch (Throwable e) { throw rethrowUnchecked(e); }
	}
	
	static {
		// loadClassTable must run first, because the reader below needs classBytes and
		// classRegistry. The two readNext calls take objects in stream order, decryptor first and
		// then encryptor, so swapping the calls would swap the engines.
		loadClassTable();
		
		ObjectGraphReader reader = new ObjectGraphReader(new ByteArrayInputStream(classBytes), classRegistry, instanceCache);
		
		decryptor = (CipherEngine) reader.readNext();
		keyBytes = new byte[]{ 0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};
		encryptor = (CipherEngine) reader.readNext();
		mode = 2;
	}
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable e) throws T {
		throw (T) e;
	}
}
