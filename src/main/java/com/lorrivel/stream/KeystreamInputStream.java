package com.lorrivel.stream;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decrypting InputStream that XORs each block with a keystream
 * produced by {@link StateMixer}.
 *
 */
public class KeystreamInputStream extends FilterInputStream {
    private long[] stateA, stateB;
    private final int blockSize;
    private byte[] buffer;
    private int pos, limit;
    private int nextByte = Integer.MAX_VALUE;
    private short phase;

    /**
     * Creates proper decryingInputStream.
     * @param in real InputStream.
     * @param encSeed0 seed for the first state
     * @param encSeed1 seed for the second state
     * @param blockSize cipher block size (4~8)
     * @param concealSize second seed part for the second state
     * @param encSeed2 value XORed into all seeds
     */
    public KeystreamInputStream(InputStream in, int encSeed0, int encSeed1, short blockSize, int concealSize, int encSeed2)
            throws IOException {
        super(in);

        this.blockSize = Math.min(Math.max(blockSize, 4), 8);

        this.buffer = new byte[this.blockSize];
        this.stateA = new long[4];
        this.stateB = new long[4];

        // set state as clear
        this.pos = buffer.length;
        this.limit = this.pos;

        this.stateA = StateMixer.initState(encSeed0 ^ encSeed2, buffer.length ^ encSeed2);
        this.stateB = StateMixer.initState(encSeed1 ^ encSeed2, concealSize ^ encSeed2);
    }

    /* (non-Javadoc)
     * @see java.io.InputStream#read()
     */
    @Override
    public int read() throws IOException{
        this.fillBuffer();
        if(this.pos >= this.limit){ return -1; }
        return this.buffer[this.pos++] & 0xFF;
    }

    /* (non-Javadoc)
     * @see java.io.InputStream#read(byte[], int, int)
     */
    @Override
    public int read(byte[] buf, int off, int len) throws IOException{
        for(int i = off, maxIdx = off + len;i < maxIdx;i++){
            this.fillBuffer();
            if(this.pos >= this.limit){ return (i == off ? -1 : len - (maxIdx - i)); }
            buf[i] = this.buffer[this.pos++];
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
        return this.fillBuffer() - this.pos;
    }

    /* (non-Javadoc)
     * @see java.io.InputStream#markSupported()
     */
    @Override
    public boolean markSupported(){
        return false;
    }

    private void advanceKeystream() {
        StateMixer.mixState(stateA, stateB, phase);

        // 4 bytes 일때, 8bytes 일때에 따라서도 변화.
        for (int i = 0; i < blockSize; i++) {
            buffer[i] ^= (stateA[phase] >> (i << 3)) & 0xffl;
        }

        phase = (short) ((phase + 1) % 4);
    }

    private int fillBuffer() throws IOException{
        if(this.nextByte == Integer.MAX_VALUE){
            this.nextByte = this.in.read();
        }

        if(this.pos == this.blockSize){
            this.buffer[0] = (byte)this.nextByte;
            if(this.nextByte < 0){
                throw new IllegalStateException("unexpected block size");
            }

            int blocksize = 1;
            int count = -1;
            while(blocksize < this.blockSize && (count = this.in.read(this.buffer, blocksize, this.blockSize - blocksize)) > 0){
                blocksize += count;
            }

            if(blocksize < this.blockSize){
                throw new IllegalStateException("unexpected block size");
            }

            advanceKeystream();

            this.nextByte = this.in.read();
            this.pos = 0;

            // on the last block, the final byte gives the padding length
            this.limit = this.nextByte >= 0 ? this.blockSize :
                    this.blockSize - (this.buffer[this.blockSize -1] & 0xff);
        }
        return this.limit;
    }
}
