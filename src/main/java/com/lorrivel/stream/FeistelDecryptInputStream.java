package com.lorrivel.stream;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * block cipher input stream
 *
 */
public class FeistelDecryptInputStream extends FilterInputStream {
  private FeistelKey cipher;
  private final int rounds;
  private byte[] block, chain, savedBlock;
  private int[] cipherOutput;
  private int pos, limit;
  private int mode;
  private int nextByte = Integer.MAX_VALUE;

  /**
   * Creates proper decryingInputStream.
   * @param in real InputStream
   * @param key cipher key
   * @param iv CBC mode Initialize Vector, used when cipherMode is 2
   * @param rndCount cipher loop count
   * @param keep64bit passed on to the key setup
   * @param cipherMode cipher mode
   * @throws IOException declared for the stream
   */
  public FeistelDecryptInputStream(InputStream in, int[] key, byte[] iv, int rndCount, boolean keep64bit, int cipherMode) throws IOException{
    super(in);
    // round count is 3~16
    this.rounds = Math.min(Math.max(rndCount, 3), 16);

    this.block = new byte[8];
    this.chain = new byte[8];
    this.savedBlock = new byte[8];
    this.cipherOutput = new int[2];

    // set state as clear
    this.pos = this.block.length;
    this.limit = this.pos;

    this.mode = cipherMode;
    if(cipherMode == 2){
      System.arraycopy(iv, 0, this.chain, 0, 8);
    }

    // create Cipher Object
    this.cipher = new FeistelKey(key, this.rounds, true, keep64bit);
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
    for(result = 0;result < bytes && this.read() != -1;result++){ }
    return result;
  }

  /* (non-Javadoc)
   * @see java.io.InputStream#available()
   */
  @Override
  public int available() throws IOException{
    return this.fillBlock()  - this.pos;
  }

  /* (non-Javadoc)
   * @see java.io.InputStream#markSupported()
   */
  @Override
  public boolean markSupported(){
    return false;
  }

  private void decryptBlock(){
    if(this.mode == 2){
      System.arraycopy(this.block, 0, this.savedBlock, 0, this.block.length);
    }

    
    BlockCipher.encryptBlock((block[0] << 24 & 0xFF000000) + (block[1] << 16 & 0xFF0000)
        + (block[2] << 8 & 0x00FF00) + (block[3]  & 0x0000FF),
                     (block[4] << 24 & 0xFF000000) + (block[5] << 16 & 0xFF0000)
        + (block[6] << 8 & 0x00FF00) + (block[7]  & 0x0000FF), false, rounds,
                              cipher.currentState, cipher.lastState, this.cipherOutput);

    int v0 = this.cipherOutput[0];
    int v1 = this.cipherOutput[1];

    this.block[0] = (byte)(v0 >> 24);
    this.block[1] = (byte)(v0 >> 16);
    this.block[2] = (byte)(v0 >> 8);
    this.block[3] = (byte)(v0);
    this.block[4] = (byte)(v1 >> 24);
    this.block[5] = (byte)(v1 >> 16);
    this.block[6] = (byte)(v1 >> 8);
    this.block[7] = (byte)(v1);

    if(this.mode == 2){
      this.xorChain();
      System.arraycopy(this.savedBlock, 0, this.chain, 0, this.savedBlock.length);
    }
  }

  private void xorChain(){
    for(int i = 0;i < 8;i++){ block[i] ^= chain[i]; }
  }

  private int fillBlock() throws IOException{
    if(this.nextByte == Integer.MAX_VALUE){
      this.nextByte = this.in.read();
    }

    if(this.pos == this.block.length){
      this.block[0] = (byte)this.nextByte;
      if(this.nextByte < 0){
        throw new IllegalStateException("unexpected block size");
      }

      int blocksize = 1;
      int count = -1;
      while(blocksize < 8 && (count = this.in.read(this.block, blocksize, 8 - blocksize)) > 0){
        blocksize += count;
      }

      if(blocksize < 8){
        throw new IllegalStateException("unexpected block size");
      }
      decryptBlock();
            

      this.nextByte = this.in.read();
      this.pos = 0;
      // on the last block, the final byte gives the padding length
      this.limit = this.nextByte >= 0 ? this.block.length : this.block.length - (this.block[this.block.length -1] & 0xff);
    }
    return this.limit;
  }
}
