/*
 * Parses a PCM WAV file's RIFF chunks to find the format fields and where the sample data lies,
 * then treats the data as blocks of SAMPLES_PER_FRAME sample frames. Export writes a fresh 44-byte
 * header sized for the chosen blocks and copies their bytes through Mp3Format.copyRange.
 */
package app.media.format;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * A PCM WAV file. Its data is cut into frames of SAMPLES_PER_FRAME samples.
 */
public class WaveFormat extends MediaFormat
{
  public static final int SAMPLES_PER_FRAME = 1024;

  public int channels;
  public int sampleRate;
  public int bitsPerSample;
  public int blockAlign;
  public long dataOffset;
  public long dataSize;

  @Override
  public void load(File file)
  {
    this.file = file;
    try (RandomAccessFile in = new RandomAccessFile(file, "r"))
    {
      byte[] riff = new byte[12];
      in.readFully(riff);
      if (!"RIFF".equals(new String(riff, 0, 4, "US-ASCII")) || !"WAVE".equals(new String(riff, 8, 4, "US-ASCII")))
        throw new IllegalArgumentException("Not a WAV file: " + file.getName());
      byte[] chunk = new byte[8];
      // Chunks are read until the data chunk is found; a file ending first throws EOFException,
      // reported as unreadable, and a data chunk before the format chunk leaves blockAlign 0 and
      // fails below.
      while (dataOffset == 0)
      {
        in.readFully(chunk);
        String id = new String(chunk, 0, 4, "US-ASCII");
        // Chunk sizes are unsigned 32-bit little-endian values, hence the mask into a long.
        long size = ByteBuffer.wrap(chunk, 4, 4).order(ByteOrder.LITTLE_ENDIAN).getInt() & 0xffffffffL;
        if ("fmt ".equals(id))
        {
          byte[] fmt = new byte[(int) size];
          in.readFully(fmt);
          ByteBuffer b = ByteBuffer.wrap(fmt).order(ByteOrder.LITTLE_ENDIAN);
          // Format tag 1 is uncompressed PCM; the fields read next sit at fixed offsets in the
          // format chunk.
          if (b.getShort(0) != 1)
            throw new IllegalArgumentException("Not PCM: " + file.getName());
          channels = b.getShort(2);
          sampleRate = b.getInt(4);
          blockAlign = b.getShort(12);
          bitsPerSample = b.getShort(14);
        }
        else if ("data".equals(id))
        {
          dataOffset = in.getFilePointer();
          dataSize = size;
        }
        else
          in.seek(in.getFilePointer() + size + (size & 1));
      }
      if (blockAlign == 0)
        throw new IllegalArgumentException("No format chunk in " + file.getName());
      if (dataOffset + dataSize > file.length())
        throw new IllegalArgumentException("Truncated WAV file: " + file.getName());
    }
    catch (IOException e)
    {
      throw new IllegalArgumentException("Cannot read WAV file " + file.getName(), e);
    }
    if (listener != null)
      listener.accept(1.0);
  }

  /** Writes a new header and frames begin to end, exclusive. */
  @Override
  public void export(File into, int begin, int end)
  {
    // With 16-bit stereo blockAlign is 4, so a frame is 4096 bytes; frames 10 to 20 copy data
    // bytes 40960 to 81920, with the end cut to the data size.
    long frameBytes = (long) SAMPLES_PER_FRAME * blockAlign;
    long from = dataOffset + begin * frameBytes;
    long until = Math.min(dataOffset + end * frameBytes, dataOffset + dataSize);
    int size = (int) (until - from);
    ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
    header.put("RIFF".getBytes()).putInt(36 + size).put("WAVEfmt ".getBytes()).putInt(16)
        .putShort((short) 1).putShort((short) channels).putInt(sampleRate).putInt(sampleRate * blockAlign)
        .putShort((short) blockAlign).putShort((short) bitsPerSample).put("data".getBytes()).putInt(size);
    Mp3Format.copyRange(file, from, until, into, header.array());
  }

  @Override
  public int getDuration()
  {
    return (int) (dataSize / blockAlign * 1000 / sampleRate);
  }

  @Override
  public int getFrameCount()
  {
    // Rounds up so a short last block counts: 44100 sample frames make 44 frames.
    return (int) ((dataSize / blockAlign + SAMPLES_PER_FRAME - 1) / SAMPLES_PER_FRAME);
  }

  @Override
  public int getSampleRate(int index)
  {
    return sampleRate;
  }
}
