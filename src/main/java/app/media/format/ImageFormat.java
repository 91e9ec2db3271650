/*
 * Reads only the pixel size of an image file, without decoding its pixels, and reports the load as
 * finished in one step.
 */
package app.media.format;

import android.graphics.BitmapFactory;

import java.io.File;

/**
 * A JPEG or PNG image: only its size is read.
 */
public class ImageFormat extends MediaFormat
{
  public int width;
  public int height;

  @Override
  public void load(File file)
  {
    this.file = file;
    BitmapFactory.Options options = new BitmapFactory.Options();
    // Bounds-only decoding fills outWidth and outHeight and returns no bitmap; an unreadable file
    // leaves them non-positive, which the check below rejects.
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(file.getPath(), options);
    if (options.outWidth <= 0 || options.outHeight <= 0)
      throw new IllegalArgumentException("Not a readable image: " + file.getName());
    width = options.outWidth;
    height = options.outHeight;
    if (listener != null)
      listener.accept(1.0);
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
