/*
 * Turns text into QR code bitmaps by running ZXing's encoder and copying the resulting bit matrix
 * pixel by pixel into an Android Bitmap. One public variant returns an opaque black-and-white ARGB
 * image and passes encoder errors to the caller. The other returns an alpha-only mask and yields
 * null when encoding fails. Two private helpers work on finished bitmaps: one re-encodes a bitmap
 * as JPEG, and the other paints a logo on a white rounded backing over the middle of a code. The
 * methods share no state, and each call builds its own bitmap.
 */
package com.cyderia.ydt.library.common.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.cyderia.ydt.library.LibApp;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.Hashtable;

public class ZxingUtils {
    private static final int WHITE = 0xFFFFFFFF;
    private static final int BLACK = 0xFF000000;

    /**
     * The caller must handle WriterException. The bitmap takes the matrix's width and height, and
     * these can differ from widthAndHeight when the requested size is too small for the code.
     */
    public static Bitmap createQRCode(String str, int widthAndHeight) throws WriterException {
        Hashtable<EncodeHintType, String> hints = new Hashtable<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        BitMatrix matrix = new MultiFormatWriter().encode(str,
                BarcodeFormat.QR_CODE, widthAndHeight, widthAndHeight, hints);
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Pixels are stored row by row, so with width 100 the module at x=3, y=2 lands at
                // index 2*100+3 = 203.
                pixels[y * width + x] = matrix.get(x, y) ? BLACK : WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * Encoding failures are swallowed and null is returned, so callers must null-check the result.
     */
    public static Bitmap createQRCode(String content, int width, int height, Bitmap blend) {
        Bitmap codeBitmap;
        try {
            Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
            // A margin of 0 drops the quiet zone, so modules run to the bitmap edges.
            hints.put(EncodeHintType.MARGIN, 0);
            // 容错级别
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            int codeWidth = bitMatrix.getWidth();
            int codeHeight = bitMatrix.getHeight();
            // ALPHA_8 stores one byte per pixel, so the buffer is width*height bytes. Dark modules
            // get alpha 0xFF and light ones 0, which makes them fully transparent.
            byte[] argb = new byte[codeWidth * codeHeight];
            for (int y = 0; y < codeHeight; y++) {
                for (int x = 0; x < codeWidth; x++) {
                    argb[y * codeWidth + x] = (byte) (bitMatrix.get(x, y) ? 0xFF : 0);
                }
            }
            codeBitmap = Bitmap.createBitmap(codeWidth, codeHeight, Bitmap.Config.ALPHA_8);
            codeBitmap.copyPixelsFromBuffer(ByteBuffer.wrap(argb));
        } catch (WriterException e) {
            return null;
        }
        return codeBitmap;
    }

    /**
     * Re-encodes at JPEG quality 70, which loses any transparency. The origin bitmap is recycled,
     * so the caller must not touch it afterwards.
     */
    private static Bitmap compress(Bitmap origin) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        origin.compress(Bitmap.CompressFormat.JPEG, 70, baos);
        byte[] byteArray = baos.toByteArray();
        // Recycling happens only after the bytes are copied out, because the encoded array no
        // longer depends on origin.
        origin.recycle();
        return BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
    }

    /**
     * A null src or a src with zero size gives null. A null or empty logo returns src unchanged.
     * Any drawing exception is logged and gives null, and src itself is left unmodified.
     */
    private static Bitmap addLogo(Bitmap src, Bitmap logo) {
        if (src == null) {
            return null;
        }
        if (logo == null) {
            return src;
        }

        int sWidth = src.getWidth();
        int sHeight = src.getHeight();
        int lWidth = logo.getWidth();
        int lHeight = logo.getHeight();
        if (sWidth == 0 || sHeight == 0) {
            return null;
        }
        if (lWidth == 0 || lHeight == 0) {
            return src;
        }
        // The logo is cropped to a centred square of its shorter side: a 120x80 logo gives len 80
        // and srcRect (20, 0, 100, 80).
        int len = Math.min(lHeight, lWidth);
        int borderSize = ScreenUtils.dip2px(3.0F);
        int rSize = ScreenUtils.dip2px(5.0F);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        Bitmap bitmap = Bitmap.createBitmap(sWidth, sHeight, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(src, 0, 0, null);
            Rect srcRect = new Rect((lWidth - len) / 2, (lHeight - len) / 2, (lWidth + len) / 2, (lHeight + len) / 2);
            Rect dstRect = new Rect((sWidth - len) / 2, (sWidth - len) / 2, (sWidth + len) / 2, (sWidth + len) / 2);
            // The white backing extends 3dp past the logo on every side with 5dp corner radii. It
            // is drawn before the logo so that it sits underneath.
            RectF bRect = new RectF(dstRect.left - borderSize, dstRect.top - borderSize, dstRect.right + borderSize, dstRect.bottom + borderSize);
            canvas.drawRoundRect(bRect, rSize, rSize, paint);
            canvas.drawBitmap(logo, srcRect, dstRect, null);
            canvas.save();
            canvas.restore();
        } catch (Exception e) {
            LogUtils.e(LibApp.TAG, "addLogo", e);
            bitmap = null;
        }

        return bitmap;
    }
}
