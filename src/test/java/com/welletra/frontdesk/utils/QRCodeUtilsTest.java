/*
 * Draws a QR code into an ImageView through QRCodeUtils. It then checks that the returned bitmap
 * is the one shown, that its top border is white, and that ZXing decodes the pixels back to the
 * original text.
 */
package com.welletra.frontdesk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QRCodeUtilsTest {

    /** As the authorize dialog draws it: 240 x 240 with a 20 px border, and it reads back. */
    @Test
    public void drawnCodeReadsBackAsItsContent() throws Exception {
        ImageView image = new ImageView(RuntimeEnvironment.getApplication());
        String content = "https://example.com/authorize?code=8d7f6e";
        Bitmap bitmap = QRCodeUtils.createQRCodeBitmap(content, image, null, 240, 240, 20);

        assertSame(bitmap, ((BitmapDrawable) image.getDrawable()).getBitmap());
        assertEquals(240, bitmap.getWidth());
        int[] pixels = new int[240 * 240];
        bitmap.getPixels(pixels, 0, 240, 0, 0, 240, 240);
        // The border stays white.
        for (int i = 0; i < 240 * 20; i++) {
            assertEquals(0xFFFFFFFF, pixels[i]);
        }
        // The ARGB pixels feed ZXing's luminance source directly, so a successful decode proves
        // the drawn modules are correct.
        BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(240, 240, pixels)));
        assertEquals(content, new QRCodeReader().decode(binary).getText());
    }
}
