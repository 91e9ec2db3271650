package app.media.format;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Base of all format handlers. The static part maps file extensions to providers. An instance,
 * made by a provider and loaded by open(), describes one media file.
 */
public class MediaFormat
{
  public static FormatProvider[] providers;
  public static ArrayList<String> supportedExtensions;
  public static HashMap<String, FormatProvider> handlersByExtension;

  /**
   * Runs once, when the class is first used. An exception from any provider here fails class
   * initialization, which leaves open() and isSupported() unusable.
   */
  static
  {
    // initialize a list of known format handlers
    providers = new FormatProvider[] {
        AudioFormatProvider.getProvider(),
        VideoFormatProvider.getProvider(),
        WaveFormatProvider.getProvider(),
        ImageFormatProvider.getProvider()
    };

    // iterate over each format handler to collect extensions
    supportedExtensions = new ArrayList<String>();
    handlersByExtension = new HashMap<String, FormatProvider>();
    // Provider order matters. If two providers list the same extension, the later one wins in
    // handlersByExtension, while supportedExtensions keeps both entries.
    for (FormatProvider provider : providers)
    {
      String[] extensions = provider.getExtensions();
      for (String ext : extensions)
      {
        supportedExtensions.add(ext);
        handlersByExtension.put(ext, provider);
      }
    }
  }

  /**
   * Interface for progress tracking of file loading.
   */
  public interface ProgressListener
  {
    /**
     * Receives the loading progress
     * @param progress loading progress
     */
    public boolean accept(double progress);
  }

  /**
   * Interface for a format handler
   */
  public interface FormatProvider
  {
    /**
     * Get the extensions supported by this format
     * @return array of extensions, without period (.) and lower case
     */
    public String[] getExtensions();

    /**
     * Create a new format handler object
     * @return new and uninitialized subclass of MediaFormat
     */
    public MediaFormat createHandler();
  }

  public ProgressListener listener = null;       // progress listener for loading input, or null.
  public File file = null;                       // file handler to input media

  /**
   * Open a format handler based on the filename
   * @param address path of the local file
   * @param listener progress listener, or null
   * @return the opened handler, or null if the extension is missing or unsupported
   * @throws FileNotFoundException file does not exist
   */
  public static MediaFormat open(String address, ProgressListener listener) throws FileNotFoundException
  {
    File f = new File(address);
    // The existence check comes first, so a missing file throws even when its extension is
    // unsupported.
    if (!f.exists())
      throw new FileNotFoundException(address);

    // Lower-cased to match the lower-case extensions providers return. Only the last dot-separated
    // part counts: "Clip.Final.MP4" gives "mp4". "clip" and "clip." both give one part and return
    // null, since split drops trailing empty strings.
    String[] parts = f.getName().toLowerCase().split("\\.");
    if (parts.length < 2)
      return null;

    // find the format provider based on extension
    FormatProvider provider = handlersByExtension.get(parts[parts.length - 1]);
    if (provider == null)
      return null;

    // pass control to the provider to open the media
    MediaFormat format = provider.createHandler();
    // The listener is set before load() so that loading can report progress to it.
    format.listener = listener;
    format.load(f);

    return format;
  }

  /**
   * Whether a file address is supported by (i.e. formatter exists) this class
   * @param address file name or path
   * @return true if a handler exists for the extension
   */
  public static boolean isSupported(String address)
  {
    // determine if this is a supported extension

    String[] parts = address.toLowerCase().split("\\.");
    if (parts.length < 2)
      return false;

    return handlersByExtension.containsKey(parts[parts.length - 1]);
  }

  /**
   * Open the media stream of a file
   * @param file input file
   */
  public void load(File file)
  {
    throw null;
  }

  /**
   * Export the input media to a new file by cutting a portion of the stream
   * @param into the new file to cut into
   * @param begin start position
   * @param end end position
   */
  public void export(File into, int begin, int end)
  {
    throw null;
  }

  /**
   * Get the media title
   */
  public String getTitle()
  {
    String name = file.getName();
    return name.substring(0, name.lastIndexOf('.'));
  }

  /**
   * Get the media duration
   */
  public int getDuration()
  {
    throw null;
  }

  /**
   * Get the frame count
   */
  public int getFrameCount()
  {
    throw null;
  }

  /**
   * Get the sample rate
   * @param index stream index
   */
  public int getSampleRate(int index)
  {
    // Returns -1 for every index unless a subclass overrides it.
    return -1;
  }

  /**
   * Get media size
   * @return {width, height}
   */
  public int[] getSize()
  {
    throw null;
  }

  public int getWidth()
  {
    throw null;
  }

  public int getHeight()
  {
    throw null;
  }



}
