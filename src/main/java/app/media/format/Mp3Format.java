/*
 * Indexes an MP3 file by walking its layer III frame headers from just after any leading ID3v2
 * tag, recording each frame's byte offset, the total sample count and the sample rate. load must
 * run first, because export, getDuration and getFrameCount all read what it fills. Export copies
 * the raw bytes between two frame offsets through copyRange, which WaveFormat also uses with its
 * own header.
 */
package app.media.format;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.Arrays;

/**
 * An MP3 file: its MPEG audio layer III frames, found by walking their headers.
 */
public class Mp3Format extends MediaFormat
{
  public static final int[] MPEG1_BITRATES = {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320};
  public static final int[] MPEG2_BITRATES = {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160};
  public static final int[][] SAMPLE_RATES = {{11025, 12000, 8000}, null, {22050, 24000, 16000}, {44100, 48000, 32000}};

  public long[] offsets = new long[0];     // where each frame starts; the last entry is where the last one ends
  public int frameCount;
  public long samples;
  public int sampleRate;

  @Override
  public void load(File file)
  {
    this.file = file;
    long length = file.length();
    long[] found = new long[256];
    try (DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(file))))
    {
      long offset = skipTag(in);
      byte[] header = new byte[4];
      while (offset + 4 <= length)
      {
        in.readFully(header);
        int size = frameSize(header);
        if (size <= 0 || offset + size > length)
        {
          // A cut-off frame means a truncated file; anything else ends the frames (a trailing tag).
          if (size > 0 && frameCount > 0)
            throw new IllegalArgumentException("Truncated MP3 file: " + file.getName());
          break;
        }
        // Grows while fewer than two slots remain, because each frame writes its own start and
        // then the end offset one slot further; at 255 frames in 256 slots the array doubles
        // first.
        if (frameCount + 1 >= found.length)
          found = Arrays.copyOf(found, found.length * 2);
        found[frameCount++] = offset;
        // Version bits 11 mean MPEG-1, whose layer III frames hold 1152 samples; MPEG-2 and 2.5
        // frames hold 576.
        samples += (header[1] & 0x18) == 0x18 ? 1152 : 576;
        sampleRate = SAMPLE_RATES[(header[1] >> 3) & 3][(header[2] >> 2) & 3];
        skipFully(in, size - 4);
        offset += size;
        found[frameCount] = offset;
        // Progress is reported every 64 frames; a false answer stops the walk and keeps only the
        // frames found so far.
        if (listener != null && frameCount % 64 == 0 && !listener.accept((double) offset / length))
          break;
      }
    }
    catch (IOException e)
    {
      throw new IllegalArgumentException("Cannot read " + file.getName(), e);
    }
    if (frameCount == 0)
      throw new IllegalArgumentException("No MP3 frame in " + file.getName());
    offsets = Arrays.copyOf(found, frameCount + 1);
  }

  /** Skips an ID3v2 tag at the start, and returns the offset after it. */
  public static long skipTag(DataInputStream in) throws IOException
  {
    // Marking the first ten bytes lets a file without a tag be read again from its start; a file
    // shorter than ten bytes fails here and load reports it as unreadable.
    in.mark(10);
    byte[] head = new byte[10];
    in.readFully(head);
    if (head[0] != 'I' || head[1] != 'D' || head[2] != '3')
    {
      in.reset();
      return 0;
    }
    // The tag size is synchsafe, seven bits per byte: bytes 0, 0, 2, 1 give 2 << 7 | 1 = 257, so
    // the returned offset is 10 + 257 = 267.
    long size = ((head[6] & 0x7f) << 21) | ((head[7] & 0x7f) << 14) | ((head[8] & 0x7f) << 7) | (head[9] & 0x7f);
    if ((head[5] & 0x10) != 0)
      size += 10;      // footer
    skipFully(in, size);
    return 10 + size;
  }

  public static void skipFully(InputStream in, long count) throws IOException
  {
    while (count > 0)
    {
      long skipped = in.skip(count);
      // A skip of zero is taken as end of file, so a tag or frame longer than the file ends in
      // EOFException.
      if (skipped <= 0)
        throw new EOFException();
      count -= skipped;
    }
  }

  /** The byte size of the layer III frame with this header, or 0 when it is not one. */
  public static int frameSize(byte[] h)
  {
    int version = (h[1] >> 3) & 3;
    int layer = (h[1] >> 1) & 3;
    int bitrateIndex = (h[2] >> 4) & 15;
    int rateIndex = (h[2] >> 2) & 3;
    // Rejects anything without the eleven sync bits, with a reserved version, a layer other than
    // III, a free or invalid bitrate, or a reserved sample rate index.
    if ((h[0] & 0xff) != 0xff || (h[1] & 0xe0) != 0xe0 || version == 1 || layer != 1
        || bitrateIndex == 0 || bitrateIndex == 15 || rateIndex == 3)
      return 0;
    int padding = (h[2] >> 1) & 1;
    int rate = SAMPLE_RATES[version][rateIndex];
    // Bitrates are in kbit/s: an MPEG-1 frame at 128 kbit/s and 44100 Hz is 144000 * 128 / 44100 =
    // 417 bytes, plus one when the padding bit is set.
    if (version == 3)
      return 144000 * MPEG1_BITRATES[bitrateIndex] / rate + padding;
    return 72000 * MPEG2_BITRATES[bitrateIndex] / rate + padding;
  }

  /** Copies frames begin to end, exclusive, into a new file. */
  @Override
  public void export(File into, int begin, int end)
  {
    // offsets holds frameCount + 1 entries, so end may equal frameCount to copy through the last
    // frame; the leading tag is never copied.
    copyRange(file, offsets[begin], offsets[end], into, null);
  }

  /** Writes the header, if any, then bytes from to until of the source. */
  public static void copyRange(File source, long from, long until, File into, byte[] header)
  {
    try (RandomAccessFile in = new RandomAccessFile(source, "r");
         FileOutputStream out = new FileOutputStream(into))
    {
      if (header != null)
        out.write(header);
      in.seek(from);
      byte[] buffer = new byte[8192];
      long left = until - from;
      while (left > 0)
      {
        int read = in.read(buffer, 0, (int) Math.min(buffer.length, left));
        if (read < 0)
          throw new EOFException();
        out.write(buffer, 0, read);
        left -= read;
      }
    }
    catch (IOException e)
    {
      throw new IllegalStateException("Cannot write " + into.getName(), e);
    }
  }

  @Override
  public int getDuration()
  {
    // Uses the sample rate of the last frame read: 100 MPEG-1 frames at 44100 Hz give 115200 *
    // 1000 / 44100 = 2612 ms.
    return (int) (samples * 1000 / sampleRate);
  }

  @Override
  public int getFrameCount()
  {
    return frameCount;
  }

  @Override
  public int getSampleRate(int index)
  {
    return sampleRate;
  }
}
