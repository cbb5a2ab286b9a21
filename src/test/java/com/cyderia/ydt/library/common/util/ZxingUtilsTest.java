package com.cyderia.ydt.library.common.util;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

/**
 * The invite QR code. Real bitmaps need the native graphics sandbox; this class does not extend
 * AppTestBase, so it starts no second stand-in server there.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ZxingUtilsTest {

    @Test
    public void qrCodeEncodesTheInviteLink() throws Exception {
        String link = "https://h5.example/invite/login.html?invitation=10086";
        // the invite dialog's size: 95dp
        int side = ScreenUtils.dp2px(95F);
        Bitmap mask = ZxingUtils.createQRCode(link, side, side, null);
        assertEquals(side, mask.getWidth());
        assertEquals(Bitmap.Config.ALPHA_8, mask.getConfig());
        int pad = 20, size = side + 2 * pad;
        int[] pixels = new int[size * size];
        Arrays.fill(pixels, 0xFFFFFFFF);
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                if (Color.alpha(mask.getPixel(x, y)) > 128) {
                    pixels[(y + pad) * size + x + pad] = 0xFF000000;
                }
            }
        }
        String read = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(size, size, pixels)))).getText();
        assertEquals(link, read);
    }
}
