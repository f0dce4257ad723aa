/*
 * Handles the client's cryptography: RSA key pairs kept in the Android keystore, an ECDH exchange
 * with a server whose shared secret becomes an AES-CBC key, RSA encryption under a bundled public
 * key, and checking of an EMV issuer public key certificate against stored CA keys. State passes
 * through encrypted shared preferences: performKeyExchange writes the shared secret and the
 * client's public key, initAesCipher adds the IV, and popIv and popPublicKey hand the last two out
 * once and then delete them. initialize must run before any call that touches those preferences,
 * and performKeyExchange must run before any AES encrypt or decrypt, because both rely on lateinit
 * fields.
 */
package com.talvonor.emv.sdk.internal

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import java.io.IOException
import java.math.BigInteger
import java.security.Key
import java.security.KeyFactory
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.PrivateKey
import java.security.PublicKey
import java.security.SecureRandom
import java.security.Security
import java.security.spec.ECPublicKeySpec
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.KeyAgreement
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import org.bouncycastle.asn1.DERBitString
import org.bouncycastle.asn1.DERSequence
import org.bouncycastle.jce.ECNamedCurveTable
import org.bouncycastle.jce.ECPointUtil
import org.bouncycastle.jce.provider.BouncyCastleProvider
import org.bouncycastle.jce.spec.ECNamedCurveSpec
import org.bouncycastle.util.encoders.Hex

/**
 * Open, so subclasses inherit the session state. The keystore is ready at construction, while the
 * four lateinit fields stay unset until initialize and performKeyExchange have run.
 */
open class SessionCrypto {
    private val keyStore: KeyStore = loadKeyStore()
    private lateinit var esp: EncryptedSharedPreferences
    private lateinit var context: Context
    private lateinit var caKeyStore: CAKeyStore
    /**
     * Assigned only by initAesCipher. encryptToHex and encryptBytes run this cipher, and
     * decryptBytes and decryptFromHex reuse its IV.
     */
    private lateinit var encryptAESCipher: Cipher

    /**
     * The context is assigned before openPreferences runs, because openPreferences passes it to
     * EncryptedSharedPreferences.create.
     */
    fun initialize(context: Context, caKeyStore: CAKeyStore, prefsFileName: String = ClientStrings.sessionPrefsName()) {
        this.context = context
        this.caKeyStore = caKeyStore
        this.esp = openPreferences(prefsFileName)
    }
    /**
     * The Android keystore must be loaded, here with a null parameter, before entries can be read
     * or deleted.
     */
    private fun loadKeyStore(): KeyStore {
        return KeyStore.getInstance(ClientStrings.androidKeyStore())
            .apply { load(null) }
    }

    fun createKeyPair(alias: String): KeyPair {
        return KeyPairGenerator.getInstance(ClientStrings.rsa(), ClientStrings.androidKeyStore())
            .apply { configureKeyGenerator(this, alias) }
            .generateKeyPair()
    }

    private fun configureKeyGenerator(generator: KeyPairGenerator, alias: String) {
        // The key may both encrypt and decrypt. Its block mode and padding are fixed at
        // generation, so a cipher that later uses the key must ask for the same ones.
        val builder = KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
            .setBlockModes(KeyProperties.BLOCK_MODE_ECB)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)

        generator.initialize(builder.build())
    }

    fun getKeyPair(alias: String): KeyPair? {
        // getKey returns null for an unknown alias, hence the nullable cast.
        val privateKey = keyStore.getKey(alias, null) as PrivateKey?
        val publicKey = keyStore.getCertificate(alias)?.publicKey
        // A pair is returned only when the alias has both a private key and a certificate.
        return if (privateKey != null && publicKey != null) KeyPair(publicKey, privateKey) else null
    }

    fun deleteKey(alias: String) = keyStore.deleteEntry(alias)
    /**
     * Four random bytes become eight hex characters, e.g. 0A 1B 2C 3D gives "0A1B2C3D".
     */
    fun generateRandomHex(): String {
        val random = SecureRandom()
        val bytes = ByteArray(4).also { random.nextBytes(it) }
        return Hex.toHexString(bytes).toString().uppercase(Locale.getDefault())
    }

    fun performKeyExchange(serPubKey: String) {
        // insertProviderAt does nothing when the provider is already installed, so removing it
        // first lets this fresh BouncyCastle instance take first place.
        Security.removeProvider(ClientStrings.bouncyCastle())
        Security.insertProviderAt(BouncyCastleProvider(), 1)

        val keyPair = KeyPairGenerator.getInstance(ClientStrings.ec(), Security.getProvider(ClientStrings.bouncyCastle())).run {
            // Each exchange creates a new 256-bit EC key pair.
            initialize(256)
            generateKeyPair()
        }

        // The point is taken out of the X.509 encoding; this is the value that popPublicKey later
        // hands out.
        val receiverPublicKey = extractPublicKeyBits(keyPair.public.encoded)
        // The server key arrives as hex of an encoded EC point; parsePublicKey turns it into a
        // key.
        val loadedPublicKey = parsePublicKey(Hex.decode(serPubKey))

        val keyAgreement = KeyAgreement.getInstance(ClientStrings.ecdh(), ClientStrings.bouncyCastle()).apply {
            init(keyPair.private)
            doPhase(loadedPublicKey, true)
        }

        // The raw ECDH output is used directly as the AES key; on a 256-bit curve it is 32 bytes,
        // which gives AES-256.
        val sharedSecret = keyAgreement.generateSecret()
        // Both values are written before initAesCipher runs, because it reads the secret back from
        // the preferences; apply updates the in-memory copy at once.
        esp.edit().putString(ClientStrings.sharedSecretPref(), Hex.toHexString(sharedSecret)).apply()
        esp.edit().putString(ClientStrings.publicKeyPref(), Hex.toHexString(receiverPublicKey)).apply()
        initAesCipher()
    }

    private fun initAesCipher() {
        val keyBytes = Hex.decode(esp.getString(ClientStrings.sharedSecretPref(), ClientStrings.emptyText()))
        val secretKey = SecretKeySpec(keyBytes, 0, keyBytes.size, ClientStrings.aes())

        val cipher = Cipher.getInstance(ClientStrings.aesCbcPkcs5Padding()).apply {
            // No IV is supplied, so the cipher creates a random one, which is read next and stored
            // for popIv.
            init(Cipher.ENCRYPT_MODE, secretKey)
        }

        // doFinal returns the cipher to this initialized state, so every later encryptToHex or
        // encryptBytes call uses this key and IV until the next exchange.
        val iv = cipher.iv
        esp.edit().putString(ClientStrings.ivPref(), Hex.toHexString(iv)).apply()
        this.encryptAESCipher = cipher
    }

    /**
     * The IV is removed after reading, so it is handed out once per exchange.
     */
    fun popIv(): String {
        val iv = esp.getString(ClientStrings.ivPref(), ClientStrings.emptyText())
        esp.edit().remove(ClientStrings.ivPref()).apply()
        return iv!!
    }

    /**
     * Like popIv, this hands out the client's public key once and then removes it.
     */
    fun popPublicKey(): String {
        val publicKey = esp.getString(ClientStrings.publicKeyPref(), ClientStrings.emptyText())
        esp.edit().remove(ClientStrings.publicKeyPref()).apply()
        return publicKey!!
    }

    private fun openPreferences(s: String): EncryptedSharedPreferences {
        // The master key is kept in the Android keystore. Preference names are encrypted with
        // AES-SIV, so the same name always maps to the same entry, and values are encrypted with
        // AES-GCM.
        val spec = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
        val preferences = EncryptedSharedPreferences.create(
            s, spec, context,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
        // create is declared to return SharedPreferences, so the cast exposes the concrete type.
        return preferences as EncryptedSharedPreferences
    }

    /**
     * The text is encrypted as UTF-8 bytes, e.g. a four-digit PIN is padded to one 16-byte block
     * and comes out as 32 hex characters.
     */
    fun encryptToHex(s: String): String {
        return Hex.toHexString(encryptAESCipher.doFinal(s.toByteArray(Charsets.UTF_8)))
    }

    fun encryptBytes(data: ByteArray): ByteArray {
        return encryptAESCipher.doFinal(data)
    }

    /**
     * Reverses encryptBytes with the stored secret and the current cipher's IV, so it works only
     * on data encrypted since the last exchange.
     */
    fun decryptBytes(data: ByteArray): ByteArray {
        val key = Hex.decode(esp.getString(ClientStrings.sharedSecretPref(), ClientStrings.emptyText()))
        val cipher = Cipher.getInstance(ClientStrings.aesCbcPkcs5Padding())
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, ClientStrings.aes()), IvParameterSpec(encryptAESCipher.iv))
        return cipher.doFinal(data)
    }

    @Throws(NoSuchAlgorithmException::class, NoSuchProviderException::class, InvalidKeySpecException::class)
    private fun parsePublicKey(keyBytes: ByteArray): PublicKey {
        val kf = KeyFactory.getInstance(ClientStrings.ec(), ClientStrings.bouncyCastle())
        val ecParams = ECNamedCurveTable.getParameterSpec(ClientStrings.secp256r1())
        val ecSpec = ECNamedCurveSpec(ClientStrings.secp256r1(), ecParams.curve, ecParams.g, ecParams.n)
        // decodePoint accepts the standard compressed or uncompressed point encodings; bytes that
        // do not fit the curve throw.
        val encodedPoint = ECPointUtil.decodePoint(ecSpec.curve, keyBytes)
        val pubSpec = ECPublicKeySpec(encodedPoint, ecSpec)
        return kf.generatePublic(pubSpec)
    }
    private fun extractPublicKeyBits(publicKeyBits: ByteArray): ByteArray {
        // A SubjectPublicKeyInfo is a SEQUENCE of an algorithm identifier and a BIT STRING.
        // Element 1 holds the EC point, 65 bytes for an uncompressed 256-bit key.
        val seq = DERSequence.getInstance(publicKeyBits)
        return (seq.getObjectAt(1) as DERBitString).bytes
    }
    fun rsaEncrypt(string: String): String {
        // The seven parts are joined in order to form Base64 of an X.509-encoded RSA public key.
        val publicKeyText = ClientStrings.rsaKeyPart1() +
                ClientStrings.rsaKeyPart2() +
                ClientStrings.rsaKeyPart3() +
                ClientStrings.rsaKeyPart4() +
                ClientStrings.rsaKeyPart5() +
                ClientStrings.rsaKeyPart6() +
                ClientStrings.rsaKeyPart7()
        return try {
            val keyFactory = KeyFactory.getInstance(ClientStrings.rsa())
            // Trimming removes control characters and spaces at both ends; Base64.DEFAULT also
            // skips line breaks inside the text.
            val encodedKey = publicKeyText.trim { it <= ' ' }
            val publicKey: PublicKey = keyFactory.generatePublic(X509EncodedKeySpec(Base64.decode(encodedKey.toByteArray(Charsets.UTF_8), Base64.DEFAULT)))
            val cipher = Cipher.getInstance(ClientStrings.rsa())
            cipher.init(Cipher.ENCRYPT_MODE, publicKey)
            val encryptedBytes = cipher.doFinal(string.toByteArray(Charsets.UTF_8))
            // Base64.DEFAULT wraps the output into lines and ends it with a newline.
            String(Base64.encode(encryptedBytes, Base64.DEFAULT), Charsets.UTF_8)
        } catch (e: Exception) {
            // Falls back to the default text when the bundled key can't be used
            ClientStrings.emptyText()
        }
    }

    /**
     * Takes Base64 text such as rsaEncrypt produces, decrypts it with the given key and reads the
     * result as UTF-8.
     */
    fun rsaDecrypt(string: String, key: Key?): String{
        val cipher = Cipher.getInstance(ClientStrings.rsa() + "/" + ClientStrings.ecb() + "/" + ClientStrings.pkcs1Padding());
        cipher.init(Cipher.DECRYPT_MODE, key)
        val encryptedBytes = cipher.doFinal(Base64.decode(string, Base64.DEFAULT))
        return String(encryptedBytes, Charsets.UTF_8)
    }

    fun decryptFromHex(string: String): String {
        val key = Hex.decode(esp.getString(ClientStrings.sharedSecretPref(), ClientStrings.emptyText()))
        val secretKey = SecretKeySpec(key, 0, key.size, ClientStrings.aes())
        val cipher = Cipher.getInstance(ClientStrings.aesCbcPkcs5Padding(), "BC")
        val iv = encryptAESCipher.iv
        val ivParameterSpec = IvParameterSpec(iv)
        cipher.init(Cipher.DECRYPT_MODE, secretKey, ivParameterSpec)
        // The input is uppercased first, so lowercase hex from encryptToHex reaches HexConverter
        // in uppercase.
        val decryptedBytes = cipher.doFinal(HexConverter.decodeHex(string.uppercase(Locale.getDefault())))
        return String(decryptedBytes, Charsets.UTF_8)
    }

    fun requireBytes(string: ByteArray) = string

    /**
     * Uses the EMV data objects 90 (issuer public key certificate), 9F06 (AID), 8F (CA public key
     * index), 92 (remainder) and 9F32 (exponent). If 90, 9F06 or 8F is missing or not a String,
     * the casts throw rather than return false.
     */
    fun verifyWithAnyProfile(map: Map<Int, Any>): Boolean {
        val nCa = map[0x90] as String
        val cpki = map[0x9F06] as String
        // The RID is the AID's first five bytes, e.g. "A0000001231010" gives "A000000123".
        val rid = cpki.substring(0, 10)
        val cn = map[0x8F] as String
        val profiles = caKeyStore.query(cn, rid)

        for (profile in profiles) {
            val signed = HexConverter.decodeHex(nCa)
            val modulus = HexConverter.decodeHex(profile.modulus)
            val exponent = HexConverter.decodeHex(profile.exponent)
            try {
                // A wrong header or trailer makes modPowRecover throw, and the next profile is
                // tried.
                val recovered = modPowRecover(signed, exponent, modulus)
                // The hash covers the recovered data between header and hash, the key remainder and the exponent
                val hashed = recovered.copyOfRange(1, recovered.size - 21) +
                    HexConverter.decodeHex(map[0x92] as String? ?: "") + HexConverter.decodeHex(map[0x9F32] as String)
                // The 20-byte SHA-1 sits just before the trailer: in a 128-byte result it is bytes
                // 107 to 126, and bytes 1 to 106 are hashed. On a mismatch check throws, which
                // also moves on to the next profile.
                check(MessageDigest.getInstance(ClientStrings.sha1()).digest(hashed)
                    .contentEquals(recovered.copyOfRange(recovered.size - 21, recovered.size - 1)))
            } catch (e: Exception) {
                continue
            }
            // Reached only when recovery and the hash check both pass for this profile.
            return true
        }
        // Returned when the query finds no profiles or every profile fails.
        return false
    }

    @Throws(IOException::class, NoSuchAlgorithmException::class)
    fun toSHA1(value: String): String {
        // toByteArray uses the platform's default charset.
        val sha1 = MessageDigest.getInstance(ClientStrings.sha1()).digest(value.toByteArray())
        return toHex(sha1)
    }

    @Throws(IOException::class)
    fun toHex(bytes: ByteArray): String {
        return bytes.joinToString(ClientStrings.emptyText()) { String.format(ClientStrings.hexByteFormat(), it) }
    }

    fun recoverSignedData(signed: String, exponent: String, modulus: String) =
        modPowRecover(HexConverter.decodeHex(signed), HexConverter.decodeHex(exponent), HexConverter.decodeHex(modulus))

    fun modPowRecover(signed: ByteArray, exponent: ByteArray, modulus: ByteArray):ByteArray {
        // The signed data and the modulus are read as unsigned numbers. Because 0x6A has its top
        // bit clear, a correct recovery has no added sign byte and starts directly with 6A.
        return BigInteger(1, signed).modPow(BigInteger(exponent), BigInteger(1, modulus)).toByteArray().also { verifyTrailer(it) }
    }

    // Recovered data must start with header 0x6A and end with trailer 0xBC
    private fun verifyTrailer(recoveredData: ByteArray) {
        check(recoveredData[0] == 0x6A.toByte()) {
            "${ClientStrings.recoveredHeaderMessage()} ${Integer.toHexString(recoveredData[0].toInt())}"
        }
        // Masking turns the signed byte -68 into 188, which is 0xBC; without the mask the
        // comparison could never match.
        val trailerByte = recoveredData[recoveredData.lastIndex].toInt() and 0xFF
        check(trailerByte == 0xBC) {
            "${ClientStrings.recoveredTrailerMessage()} ${Integer.toHexString(trailerByte)}"
        }
    }
}
