/*
 * Converts a VisionImage into NV21-ordered bytes: a full luma plane followed by interleaved V and
 * U samples. For format 35, the three Image planes are copied in bulk when the chroma planes
 * already overlap as VU, and plane by plane otherwise. For format -1, ARGB Bitmap pixels are
 * converted arithmetically. Any format other than -1, 17, 35 and 842094169 raises VisionException
 * code 13.
 */
package vision.base;

import android.graphics.Bitmap;
import android.media.Image;
import android.os.Build;

import common.VisionException;

import image.VisionImage;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import util.Checks;

public final class ImageConverter
{
  /**
   * Copies one plane into out starting at offset, writing every step-th byte. It derives the row
   * count from the buffer length and the sample count per row from the plane's subsampling.
   */
  public static final void copyPlane(Image.Plane plane, int width, int height, byte[] out, int offset, int step)
  {
    ByteBuffer buffer = plane.getBuffer();
    buffer.rewind();
    int k = buffer.limit();
    // Row count rounds up, since the last row may lack padding. Example: width 640, height 480,
    // chroma rowStride 640, limit 153599 gives n=240, so i1 = 640/(480/240) = 320 samples per row.
    int n = (k + plane.getRowStride() - 1) / plane.getRowStride();
    // An empty buffer gives zero rows, and returning here also avoids dividing height by zero.
    if (n == 0) {
      return;
    }
    int i1 = width / (height / n);
    int i = 0;
    int j = offset;
    int rowStart = 0;
    while (i < n)
    {
      int col = 0;
      int index = rowStart;
      while (col < i1)
      {
        out[j] = buffer.get(index);
        j += step;
        // pixelStride skips interleaved neighbours and rowStride skips row padding.
        index += plane.getPixelStride();
        col += 1;
      }
      rowStart += plane.getRowStride();
      i += 1;
    }
  }
  
  public static ByteBuffer toByteBuffer(VisionImage image)
    throws VisionException
  {
    int i = image.format;
    if (i != -1)
    {
      if (i == 17)
      {
        Checks.checkNotNull(null);
        throw null;
      }
      if (i != 35)
      {
        if (i != 842094169) {
          throw new VisionException("Unsupported image format", 13);
        }
        Checks.checkNotNull(null);
        throw null;
      }
      Image.Plane[] planes = image.getPlanes();
      Checks.checkNotNull(planes);
      int j = image.width;
      int k = image.height;
      int n = j * k;
      int m = n / 4;
      // n luma bytes plus two quarter-size chroma planes. Example: 640x480 gives 307200 + 76800 +
      // 76800 = 460800 bytes.
      byte[] bytes = new byte[m + m + n];
      ByteBuffer uBuffer = planes[1].getBuffer();
      ByteBuffer vBuffer = planes[2].getBuffer();
      // V is temporarily advanced one byte and U trimmed by one so their overlap can be compared.
      // Both are restored below before anything is copied.
      int i1 = vBuffer.position();
      m = ((Buffer)uBuffer).limit();
      vBuffer.position(i1 + 1);
      ((Buffer)uBuffer).limit(m - 1);
      // V shifted by one byte equal to U means the chroma is already interleaved as VU
      if ((vBuffer.remaining() == n * 2 / 4 - 2) && (vBuffer.compareTo(uBuffer) == 0)) {
        i = 1;
      } else {
        i = 0;
      }
      vBuffer.position(i1);
      ((Buffer)uBuffer).limit(m);
      if (i != 0)
      {
        // Fast path: copy Y, then V's first byte at n, then n/2-1 bytes from U, which in this
        // layout continue the V/U alternation.
        planes[0].getBuffer().get(bytes, 0, n);
        ByteBuffer interleaved = planes[1].getBuffer();
        planes[2].getBuffer().get(bytes, n, 1);
        interleaved.get(bytes, n + 1, n * 2 / 4 - 1);
      }
      else
      {
        copyPlane(planes[0], j, k, bytes, 0, 1);
        // Slow path: U goes to odd and V to even chroma slots, giving the same V-first order.
        copyPlane(planes[1], j, k, bytes, n + 1, 2);
        copyPlane(planes[2], j, k, bytes, n, 2);
      }
      return ByteBuffer.wrap(bytes);
    }
    Bitmap original = image.bitmap;
    Checks.checkNotNull(original);
    Bitmap bitmap = original;
    // HARDWARE-config bitmaps are copied to ARGB_8888 so that getPixels can read them.
    if (Build.VERSION.SDK_INT >= 26)
    {
      if (original.getConfig() == Bitmap.Config.HARDWARE) {
        bitmap = original.copy(Bitmap.Config.ARGB_8888, original.isMutable());
      }
    }
    int k = bitmap.getWidth();
    int n = bitmap.getHeight();
    int uvIndex = k * n;
    int[] pixels = new int[k * n];
    bitmap.getPixels(pixels, 0, k, 0, 0, k, n);
    // n*k luma bytes plus 2*ceil(n/2)*ceil(k/2) chroma bytes. Example: width 5, height 3 gives 15
    // + 2*2*3 = 27.
    ByteBuffer buffer = ByteBuffer.allocateDirect((int)(Math.ceil(n / 2.0) + Math.ceil(n / 2.0)) * (int)Math.ceil(k / 2.0) + n * k);
    int yIndex = 0;
    int pixelIndex = 0;
    // ARGB to NV21: full Y plane followed by interleaved V/U samples, one pair per 2x2 block
    for (int row = 0; row < n; row++)
    {
      for (int col = 0; col < k; col++)
      {
        int pixel = pixels[pixelIndex];
        int blue = pixel & 0xFF;
        int red = pixel >> 16 & 0xFF;
        int green = pixel >> 8 & 0xFF;
        // Fixed-point luma is the weighted sum plus 128, shifted right 8, plus 16. Example: white
        // (255,255,255) gives 56228>>8 = 219, +16 = 235.
        buffer.put(yIndex, (byte)(Math.min(255, (red * 66 + green * 129 + blue * 25 + 128 >> 8) + 16) & 0xFF));
        // pixelIndex counts across the whole image, so with an even width this samples even
        // columns on even rows.
        if ((row % 2 == 0) && (pixelIndex % 2 == 0))
        {
          // V is written before U, matching the NV21 order used by the plane path.
          buffer.put(uvIndex, (byte)(Math.min(255, (red * 112 - green * 94 - blue * 18 + 128 >> 8) + 128) & 0xFF));
          buffer.put(uvIndex + 1, (byte)(Math.min(255, (red * -38 - green * 74 + blue * 112 + 128 >> 8) + 128) & 0xFF));
          uvIndex += 2;
        }
        pixelIndex += 1;
        yIndex += 1;
      }
    }
    // Absolute puts leave the position at 0, so the returned buffer reads from the start.
    return buffer;
  }
}
