// Stand-in for JMF's MP3 plug-in (JMF 2.1.1e has no layer 3 decoder and the plug-in is not
// served): a JMF codec from MPEG audio layer 3 to 16-bit linear samples that hands the decoding
// on to JLayer. JmfRegistry adds it to JMF's registry.
package stubs;

import javax.media.Buffer;
import javax.media.Format;
import javax.media.format.AudioFormat;

import com.sun.media.codec.audio.AudioCodec;

import java.io.InputStream;
import java.util.Arrays;

import javazoom.jl.decoder.Bitstream;
import javazoom.jl.decoder.Decoder;
import javazoom.jl.decoder.SampleBuffer;

public class Mp3Decoder extends AudioCodec {
    static final Format[] INPUTS = {new AudioFormat(AudioFormat.MPEGLAYER3), new AudioFormat(AudioFormat.MPEG)};
    static final Format[] OUTPUTS = {new AudioFormat(AudioFormat.LINEAR)};
    private static final int[] MPEG1_KBPS = {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320};
    private static final int[] MPEG2_KBPS = {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160};
    private static final int[] RATES = {44100, 48000, 32000};

    /** Bytes received and not yet decoded: buf[start] to buf[end]. */
    private byte[] buf = new byte[16384];
    private int start, end;
    /** JLayer reads one whole frame at a time from here: buf[feedPos] to buf[feedEnd]. */
    private int feedPos, feedEnd;
    private final InputStream feed = new InputStream() {
        public int read() {
            return feedPos < feedEnd ? buf[feedPos++] & 0xff : -1;
        }

        public int read(byte[] b, int off, int len) {
            int n = Math.min(len, feedEnd - feedPos);
            if (n <= 0)
                return -1;
            System.arraycopy(buf, feedPos, b, off, n);
            feedPos += n;
            return n;
        }
    };
    private Bitstream bitstream;
    private Decoder decoder;

    public Mp3Decoder() {
        inputFormats = INPUTS;
    }

    public String getName() {
        return "MP3 decoder (JLayer)";
    }

    public Format[] getSupportedOutputFormats(Format in) {
        if (in == null)
            return OUTPUTS;
        if (matches(in, INPUTS) == null)
            return new Format[0];
        AudioFormat mp3 = (AudioFormat) in;
        return new Format[]{new AudioFormat(AudioFormat.LINEAR, mp3.getSampleRate(), 16, mp3.getChannels(),
                AudioFormat.LITTLE_ENDIAN, AudioFormat.SIGNED)};
    }

    public void reset() {
        start = end = feedPos = feedEnd = 0;
        bitstream = null;
        decoder = new Decoder();
    }

    public void open() {
        reset();
    }

    public int process(Buffer in, Buffer out) {
        if (isEOM(in)) {
            propagateEOM(out);
            return BUFFER_PROCESSED_OK;
        }
        append((byte[]) in.getData(), in.getOffset(), in.getLength());
        byte[] pcm = new byte[0];
        int length = 0;
        while (end - start >= 4) {
            int size = frameSize(start);
            if (size <= 0) {
                start++;    // not a frame header: look for the next one
                continue;
            }
            if (end - start < size)
                break;      // the rest of this frame comes with the next buffer
            feedPos = start;
            feedEnd = start += size;
            try {
                if (bitstream == null)
                    bitstream = new Bitstream(feed);
                SampleBuffer samples = (SampleBuffer) decoder.decodeFrame(bitstream.readFrame(), bitstream);
                bitstream.closeFrame();
                short[] s = samples.getBuffer();
                int n = samples.getBufferLength();
                if (pcm.length < length + 2 * n)
                    pcm = Arrays.copyOf(pcm, 2 * (length + 2 * n));
                for (int i = 0; i < n; i++) {
                    pcm[length++] = (byte) s[i];
                    pcm[length++] = (byte) (s[i] >> 8);
                }
            } catch (Exception e) {
                // a damaged frame, or bytes that only looked like a header: skipped
                bitstream.closeFrame();
            }
        }
        out.setData(pcm);
        updateOutput(out, outputFormat, length, 0);
        return BUFFER_PROCESSED_OK;
    }

    private void append(byte[] data, int offset, int length) {
        System.arraycopy(buf, start, buf, 0, end - start);
        end -= start;
        start = 0;
        if (buf.length < end + length)
            buf = Arrays.copyOf(buf, 2 * (end + length));
        System.arraycopy(data, offset, buf, end, length);
        end += length;
    }

    /** The size in bytes of the layer 3 frame whose header starts at buf[i], or 0. */
    private int frameSize(int i) {
        int h = (buf[i] & 0xff) << 24 | (buf[i + 1] & 0xff) << 16 | (buf[i + 2] & 0xff) << 8 | buf[i + 3] & 0xff;
        int version = h >>> 19 & 3, layer = h >>> 17 & 3, kbps = h >>> 12 & 15, rate = h >>> 10 & 3;
        if (h >>> 21 != 0x7ff || version == 1 || layer != 1 || kbps == 0 || kbps == 15 || rate == 3)
            return 0;
        if (version == 3)
            return 144000 * MPEG1_KBPS[kbps] / RATES[rate] + (h >>> 9 & 1);
        return 72000 * MPEG2_KBPS[kbps] / (RATES[rate] >> (version == 2 ? 1 : 2)) + (h >>> 9 & 1);
    }
}
