// Stand-in for the outside image-filter library, under the name the app's code uses: its mosaic
// filter only.
package cn.Ragnarok;

import android.graphics.Bitmap;

public class h {

    /**
     * Returns a new bitmap of the source as a mosaic: each size-by-size block, counted from the top
     * left, filled with the average colour of its pixels. The source is left untouched.
     */
    public static Bitmap a(Bitmap source, int size) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int top = 0; top < height; top += size) {
            for (int left = 0; left < width; left += size) {
                int bottom = Math.min(top + size, height);
                int right = Math.min(left + size, width);
                long a = 0, r = 0, g = 0, b = 0;
                for (int y = top; y < bottom; y++) {
                    for (int x = left; x < right; x++) {
                        int p = pixels[y * width + x];
                        a += p >>> 24;
                        r += (p >> 16) & 0xff;
                        g += (p >> 8) & 0xff;
                        b += p & 0xff;
                    }
                }
                long count = (long) (bottom - top) * (right - left);
                int average = (int) (a / count) << 24 | (int) (r / count) << 16 | (int) (g / count) << 8 | (int) (b / count);
                for (int y = top; y < bottom; y++) {
                    java.util.Arrays.fill(pixels, y * width + left, y * width + right, average);
                }
            }
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }
}
