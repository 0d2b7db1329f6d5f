/*
 * Decodes an image file at reduced size, turns it upright from its EXIF orientation and writes it
 * in a chosen format and quality to a destination path. compressImage creates missing parent
 * directories, calls decodeSampledBitmapFromFile and encodes the result. Decoding reads the file
 * twice: first for its bounds only, to pick a power-of-two sample size, then for the pixels.
 */
package com.valmelor.util.compressor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtil {
   private ImageUtil(){}

    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // 源图片的高度和宽度
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqHeight) {
            // The sample size doubles while half the source size, divided by it, stays at or above
            // both targets. For example, 4000x3000 against 1000x1000 gives ratios 2000 and 1500. A
            // size of 1 passes, and 2 gives 1000 and 750 and stops, so decoding at 2 yields
            // 2000x1500.
            final int heightRatio = height / 2;
            final int widthRatio = width / 2;
            // 取最大的2的幂作为inSampleSize，使解码后的宽和高仍不小于目标的宽和高
            while (heightRatio / inSampleSize >= reqHeight && widthRatio / inSampleSize >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * 压缩图片
     * <pre>
     *     file         需要压缩的图片文件
     *     reqWidth     指定压缩后的图片宽度
     *     reqHeight    指定压缩后的图片高度
     *     compressFormat   目标图片的格式
     *     quality          图片的质量，0-100
     *     destFilePath     保存目标图片的路径
     * </pre>
     */
    public static File compressImage(File file, int reqWidth, int reqHeight, Bitmap.CompressFormat compressFormat,
                                     int quality, String destFilePath) throws IOException {
        File destFile = new File(destFilePath);
        File parentFile = destFile.getParentFile();
        if (parentFile.exists() == false) {
            parentFile.mkdirs();
        }
        FileOutputStream out = null;
        try {
            // Decoding runs before the stream is opened, so a decode failure leaves the
            // destination untouched.
            Bitmap bitmap = decodeSampledBitmapFromFile(file, reqWidth, reqHeight);
            out = new FileOutputStream(destFilePath);
            bitmap.compress(compressFormat, quality, out);
        } finally {
            // Flush and close run in finally, so the stream is released even if compress throws; a
            // failure while closing then propagates as IOException.
            if (out != null) {
                out.flush();
                out.close();
            }
        }
        return new File(destFilePath);
    }

    public static Bitmap decodeSampledBitmapFromFile(File file, int reqWidth, int reqHeight) throws IOException {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        //inJustDecodeBounds只加载图片尺寸，不加载图片内容（像素）
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        Bitmap src = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (src == null) {
            throw new IOException("Unable to decode image: " + file.getAbsolutePath());
        }


        // 图片在压缩后可能还会有拍照后带的旋转角度，读取EXIF数据，根据旋转角度调整图片旋转
        ExifInterface exifInterface = new ExifInterface(file.getAbsolutePath());
        // A missing tag yields 0, and only the three rotation values change the matrix. Any other
        // value, including the mirrored orientations, leaves the matrix as identity.
        int ori = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
        Matrix matrix = new Matrix();
        if (ori == ExifInterface.ORIENTATION_ROTATE_90) {
            matrix.postRotate(90);
        } else if (ori == ExifInterface.ORIENTATION_ROTATE_180) {
            matrix.postRotate(180);

        } else if (ori == ExifInterface.ORIENTATION_ROTATE_270) {
            matrix.postRotate(270);

        }
        // Filtering is on, so rotated pixels are smoothed; with an identity matrix the result
        // keeps src's size and orientation.
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }
}
