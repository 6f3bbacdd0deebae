package com.games.crop.square.photo.editor.free;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Blurs a picture for the editor's Blur effect, in plain Java over the bitmap's pixels.
 */
class FilterProcessor {

    /**
     * Returns a new bitmap of the source's size, each pixel the average of those within radius of
     * it (a square of side 2 * radius + 1, edge pixels repeated past the border). The source is
     * left untouched.
     */
    static Bitmap applyFilter(Context context, Bitmap source, int radius) {
        // Pixels are read as packed ARGB ints, one row after another, width per row.
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        // The row pass writes into rows; the column pass then writes back into pixels, which
        // becomes the result.
        int[] rows = new int[pixels.length];
        // Averaging the rows, then the columns of the result, averages the whole square.
        for (int y = 0; y < height; y++) {
            blurLine(pixels, rows, y * width, 1, width, radius);
        }
        for (int x = 0; x < width; x++) {
            blurLine(rows, pixels, x, width, height, radius);
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /** Averages a line of length pixels, the first at start and each next one step further. */
    private static void blurLine(int[] in, int[] out, int start, int step, int length, int radius) {
        // sums holds the window's totals for channels 0 to 3: alpha, red, green and blue, from the
        // high byte down.
        int count = 2 * radius + 1;
        int[] sums = new int[4];
        for (int i = -radius; i <= radius; i++) {
            add(sums, in[start + clamp(i, length) * step], 1);
        }
        for (int i = 0; i < length; i++) {
            int pixel = 0;
            for (int channel = 0; channel < 4; channel++) {
                // Adding count / 2 rounds to the nearest value: with radius 2 (count 5), 2 black
                // and 3 white give (765 + 2) / 5 = 153.
                pixel |= (sums[channel] + count / 2) / count << (24 - 8 * channel);
            }
            out[start + i * step] = pixel;
            // The window slides by one: the pixel entering at i + radius + 1 is added and the one
            // leaving at i - radius removed, so each step costs the same for any radius.
            add(sums, in[start + clamp(i + radius + 1, length) * step], 1);
            add(sums, in[start + clamp(i - radius, length) * step], -1);
        }
    }

    private static void add(int[] sums, int pixel, int sign) {
        for (int channel = 0; channel < 4; channel++) {
            sums[channel] += sign * ((pixel >>> (24 - 8 * channel)) & 0xff);
        }
    }

    private static int clamp(int index, int length) {
        // Indexes past either end land on the first or last pixel, which repeats the edge pixels.
        return Math.max(0, Math.min(length - 1, index));
    }
}
