/*
 * Reads an MP4-family file with the mp4parser library, taking the frame count, duration and size
 * from the video track or, when there is none, the first track. Export reopens the stored file,
 * moves the start back to a sync sample, turns the frame range into times on that track, and crops
 * every track to the samples inside those times before building a new file. load must therefore
 * run before export.
 */
package app.media.format;

import com.coremedia.iso.boxes.Container;
import com.googlecode.mp4parser.FileDataSourceImpl;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.builder.DefaultFragmenterImpl;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.googlecode.mp4parser.authoring.tracks.CroppedTrack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

/**
 * An MP4 (or 3GP, M4A) file. Frames are the samples of its video track, or of its first track
 * when it has no video.
 */
public class Mp4Format extends MediaFormat
{
  public int duration;
  public int frameCount;
  public int width;
  public int height;

  @Override
  public void load(File file)
  {
    this.file = file;
    try (FileDataSourceImpl source = new FileDataSourceImpl(file))
    {
      // The parser does not stop on a file that is not made of boxes, so the first box type is checked.
      ByteBuffer head = ByteBuffer.allocate(8);
      source.read(head);
      String type = new String(head.array(), 4, 4, StandardCharsets.ISO_8859_1);
      // A position below 8 means fewer than eight bytes were read; this rejection, like any parser
      // failure, is rethrown below wrapped as an unreadable video.
      if (head.position() < 8 || !Arrays.asList("ftyp", "moov", "mdat", "free", "skip", "wide").contains(type))
        throw new IllegalArgumentException("No MP4 box at the start");
      // Rewinds over the eight bytes just read so the parser starts at the first box.
      source.position(0);
      List<Track> tracks = MovieCreator.build(source).getTracks();
      if (tracks.isEmpty())
        throw new IllegalArgumentException("No track in " + file.getName());
      Track frames = frameTrack(tracks);
      frameCount = frames.getSamples().size();
      // Track duration is in timescale units: 90000 units at a timescale of 30000 give 3000 ms.
      duration = (int) (frames.getDuration() * 1000 / frames.getTrackMetaData().getTimescale());
      width = (int) frames.getTrackMetaData().getWidth();
      height = (int) frames.getTrackMetaData().getHeight();
      if (listener != null)
        listener.accept(1.0);
    }
    catch (IOException | RuntimeException e)
    {
      throw new IllegalArgumentException("Not a readable video: " + file.getName(), e);
    }
  }

  public static Track frameTrack(List<Track> tracks)
  {
    for (Track track : tracks)
      if ("vide".equals(track.getHandler()))
        return track;
    return tracks.get(0);
  }

  /** Seconds from the track's start to the start of the given sample. */
  public static double timeOf(Track track, long sample)
  {
    long[] durations = track.getSampleDurations();
    long units = 0;
    // Sums the durations of the samples before the given one, stopping at the track's end: 30
    // samples of 1000 units at timescale 30000 give 1.0 s.
    for (int i = 0; i < sample && i < durations.length; i++)
      units += durations[i];
    return (double) units / track.getTrackMetaData().getTimescale();
  }

  /** The first sample whose start time is at or after the given time. */
  public static long sampleAt(Track track, double seconds)
  {
    long[] durations = track.getSampleDurations();
    long units = 0;
    long limit = Math.round(seconds * track.getTrackMetaData().getTimescale());
    int i = 0;
    // Stops at the first sample starting at or after the time: with 1024-unit samples at timescale
    // 44100, 1.0 s gives limit 44100 and index 44, which starts at 45056; a time past the end
    // gives the sample count.
    while (i < durations.length && units < limit)
      units += durations[i++];
    return i;
  }

  /**
   * Writes frames begin (moved back to the sync sample before it) to end, exclusive, of every
   * track into a new MP4 file. An empty part writes no file.
   */
  @Override
  public void export(File into, int begin, int end)
  {
    // The editor's save catches RuntimeException from export and shows this message as a toast.
    if (end <= begin)
      throw new IllegalArgumentException("The part is empty: move the end after the start");
    try (FileDataSourceImpl source = new FileDataSourceImpl(file))
    {
      List<Track> tracks = MovieCreator.build(source).getTracks();
      Track frames = frameTrack(tracks);
      long first = begin;
      long[] sync = frames.getSyncSamples();
      if (sync != null && sync.length > 0)
      {
        // Sync sample numbers count from 1.
        int at = Arrays.binarySearch(sync, begin + 1L);
        // Takes the last sync sample at or before begin, or the first one when begin precedes them
        // all: sync 1, 31, 61 and begin 45 search for 46, get -3, pick index 1 and start at
        // zero-based sample 30.
        first = (at >= 0 ? sync[at] : sync[Math.max(0, -at - 2)]) - 1;
      }
      double startTime = timeOf(frames, first);
      double endTime = timeOf(frames, end);
      Movie movie = new Movie();
      for (Track track : tracks)
      {
        // Each track is cut by time rather than by sample index, since tracks differ in sample
        // durations; a track with no sample in the range is left out.
        long from = sampleAt(track, startTime);
        long to = sampleAt(track, endTime);
        if (to > from)
          movie.addTrack(new CroppedTrack(track, from, to));
      }
      // The builder's default fragmenter gives a short track no chunk; this one always starts the
      // first chunk at the first sample.
      DefaultMp4Builder builder = new DefaultMp4Builder();
      builder.setFragmenter(new DefaultFragmenterImpl(2));
      Container container = builder.build(movie);
      try (FileOutputStream out = new FileOutputStream(into))
      {
        container.writeContainer(out.getChannel());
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
    return duration;
  }

  @Override
  public int getFrameCount()
  {
    return frameCount;
  }

  @Override
  public int[] getSize()
  {
    return new int[] {width, height};
  }

  @Override
  public int getWidth()
  {
    return width;
  }

  @Override
  public int getHeight()
  {
    return height;
  }
}
