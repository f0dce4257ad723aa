/*
 * Decrypts an underlying byte stream in 8-byte blocks with a TEA-style cipher, and in mode 3
 * chains the blocks CBC-style. Every read goes through fillBlock, which pulls the next block,
 * decrypts it into a shared buffer and keeps a one-byte lookahead to spot the final block. The
 * final block's last byte gives how many padding bytes to drop. The pos cursor and the limit mark
 * what is left to return from that buffer.
 */
package com.lorrivel.stream;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Block Decrypt InputStream using TEA-style (Tiny Encryption Algorithm) rounds.
 * CipherBlockChaining Mode is supported.
 *
 */
public class BlockDecryptInputStream extends FilterInputStream {
    /**
     * The double-to-short cast narrows the value, so the constant wraps to a negative short before
     * it is widened in the round arithmetic.
     */
    private static final short delta = (short)((Math.sqrt(5) - 1) * Math.pow(2, 15));
    private int key0, key1, key2, key3;
    private int rounds;
    private byte[] block, chain, savedBlock;
    private int pos, limit;
    private int mode;
    private int nextByte = Integer.MAX_VALUE;

    /**
     * Creates proper decryingInputStream.
     * @param in real InputStream.
     * @param key cipher key.
     * @param key2 key modifier, 0 for the default key derivation.
     * @param iv CBC mode Initialize Vector, used when cipherMode is 3
     * @param rndCount cipher loop count.
     * @param cipherMode cipher mode
     * @throws IOException declared for the stream.
     */
    public BlockDecryptInputStream(InputStream in, int[] key, int key2, byte[] iv, int rndCount, int cipherMode)
            throws IOException{
        super(in);
        // round count is 5~16
        this.rounds = Math.min(Math.max(rndCount, 5), 16);

        this.block = new byte[8];
        this.chain = new byte[8];
        this.savedBlock = new byte[8];

        // set state as clear
        this.pos = this.block.length;
        // Setting pos and limit both to 8 marks the buffer as empty, so the first read calls
        // fillBlock to load a block.
        this.limit = this.pos;

        this.mode = cipherMode;
        if(cipherMode == 3){
            // iv must hold at least 8 bytes, and other modes leave chain unused.
            System.arraycopy(iv, 0, this.chain, 0, 8);
        }

        // derive round keys
        this.setKey((((long)key[0] & 0xFFFFFFFFl) << 32) + ((long)key[1] & 0xFFFFFFFFl), key2);
    }

    /* (non-Javadoc)
     * @see java.io.InputStream#read()
     */
    @Override
    public int read() throws IOException{
        this.fillBlock();
        if(this.pos >= this.limit){ return -1; }
        return this.block[this.pos++] & 0xFF;
    }

    /* (non-Javadoc)
     * @see java.io.InputStream#read(byte[], int, int)
     */
    @Override
    public int read(byte[] buf, int off, int len) throws IOException{
        for(int i = off, maxIdx = off + len;i < maxIdx;i++){
            this.fillBlock();
            // Returns -1 when nothing was copied, otherwise the count so far, i - off; for
            // example, off 0 and len 10 stopping at i 6 gives 6.
            if(this.pos >= this.limit){ return (i == off ? -1 : len - (maxIdx - i)); }
            buf[i] = this.block[this.pos++];
        }

        return len;
    }

    /* (non-Javadoc)
     * @see java.io.InputStream#skip(long)
     */
    @Override
    public long skip(long bytes) throws IOException{
        long result;
        // Skips by single-byte reads and stops early at end of stream.
        for(result = 0;result < bytes && this.read() != -1;result++){ }
        return result;
    }

    /* (non-Javadoc)
     * @see java.io.InputStream#available()
     */
    @Override
    public int available() throws IOException{
        // This can block, because fillBlock reads from the source once the buffer is used up.
        return this.fillBlock() - this.pos;
    }

    /* (non-Javadoc)
     * @see java.io.InputStream#markSupported()
     */
    @Override
    public boolean markSupported(){
        return false;
    }

    private void setKey(long key, int key2){
        // if key2 == 0, that's default key;
        if(key2 == 0){
            this.expandKey(key);
        }else{
            // A nonzero key2 is mixed into the low half of the 64-bit key, while the high half
            // becomes this.key2 unchanged.
            this.key0 = (int)(key);
            this.key1 = this.key0 * key2;
            this.key3 = this.key0 ^ key2;
            this.key2 = (int)(key >> 32);
        }
    }

    private void expandKey(long key){
        this.key0 = (int)key;
        // The shift is arithmetic, so a negative key keeps its sign bits; key1 then takes the high
        // 32 bits of the product.
        long key64 = key >> 3;
        this.key1 = (int)((BlockDecryptInputStream.delta * key64) >> 32);
        this.key3 = (int)(key >> 32);
        this.key2 = (int)(BlockDecryptInputStream.delta + key64);
    }

    private void decryptBlock(){
        if(this.mode == 3){
            System.arraycopy(this.block, 0, this.savedBlock, 0, this.block.length);
        }

        // Packs the block big-endian into two 32-bit halves.
        int v0 = (block[0] << 24 & 0xFF000000) + (block[1] << 16 & 0xFF0000)
                + (block[2] << 8 & 0x00FF00) + (block[3]  & 0x0000FF);
        int v1 = (block[4] << 24 & 0xFF000000) + (block[5] << 16 & 0xFF0000)
                + (block[6] << 8 & 0x00FF00) + (block[7]  & 0x0000FF);

        int round;
        for(round = 0;round < this.rounds;round++){
            // Undoes the rounds in reverse, with the sum term starting at delta times rounds and
            // falling to delta. Because + binds tighter than ^, the update is (sum + v0) ^ ((v0 <<
            // 4) + key3) ^ ((v0 >>> 5) + key2).
            v1 -= (BlockDecryptInputStream.delta * (this.rounds - round)) + v0 ^ (v0 << 4) + this.key3 ^ (v0 >>> 5) + this.key2;
            v0 -= (BlockDecryptInputStream.delta * (this.rounds - round)) + v1 ^ (v1 << 4) + this.key0 ^ (v1 >>> 5) + this.key1;
        }

        this.block[0] = (byte)(v0 >> 24);
        this.block[1] = (byte)(v0 >> 16);
        this.block[2] = (byte)(v0 >> 8);
        this.block[3] = (byte)(v0);
        this.block[4] = (byte)(v1 >> 24);
        this.block[5] = (byte)(v1 >> 16);
        this.block[6] = (byte)(v1 >> 8);
        this.block[7] = (byte)(v1);

        // XORs with the previous ciphertext or the IV, then keeps this block's ciphertext, which
        // was saved before decryption overwrote it.
        if(this.mode == 3){
            this.xorChain();
            System.arraycopy(this.savedBlock, 0, this.chain, 0, this.savedBlock.length);
        }
    }

    private void xorChain(){
        for(int i = 0;i < 8;i++){ block[i] ^= chain[i]; }
    }

    private int fillBlock() throws IOException {
        // Integer.MAX_VALUE means no lookahead byte has been read yet.
        if (this.nextByte == Integer.MAX_VALUE) {
            this.nextByte = this.in.read();
        }


        if (this.pos == this.block.length) {
            this.block[0] = (byte)this.nextByte;
            if (this.nextByte < 0) {
                // Reached when a block is needed at end of stream, for example on empty input.
                throw new IllegalStateException("unexpected block size");
            }


            int blocksize = 1;
            int count = -1;
            // Loops because one read may return fewer bytes than asked; a short final block throws
            // below.
            while (blocksize < 8 && (count = this.in.read(this.block, blocksize, 8 - blocksize)) > 0) {
                blocksize += count;
            }

            if (blocksize < 8) {
                throw new IllegalStateException("unexpected block size");
            }

            decryptBlock();

            // The byte read ahead shows whether this block is the last one; for example, a last
            // block ending in 3 gets limit 5, which hides three padding bytes.
            this.nextByte = this.in.read();
            this.pos = 0;


            // on the last block, the final byte gives the padding length
            this.limit = this.nextByte >= 0 ? this.block.length :
                    this.block.length - (this.block[this.block.length -1] & 0xff);
        }
        return this.limit;
    }
}
