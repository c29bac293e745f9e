/*
 * Encodes text as a QR code with ZXing, paints it centred on a white bitmap of the requested size,
 * optionally stamps a logo in the middle, and shows the bitmap on an ImageView.
 */
package com.welletra.frontdesk.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * 二维码生成（ZXing）
 */
public class QRCodeUtils {

    private QRCodeUtils() {
    }

    /**
     * 生成二维码图片并显示到 target 上
     *
     * @param content 二维码内容
     * @param target  显示二维码的 ImageView
     * @param logo    画在二维码中间的图标，可为null
     * @param width   图片宽度，px
     * @param height  图片高度，px
     * @param margin  四周留白，px
     * @return 二维码图片，内容为空或生成失败时为null（target 不变）
     */
    public static Bitmap createQRCodeBitmap(String content, ImageView target, Bitmap logo,
                                            int width, int height, int margin) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // 中间盖了图标也能扫出
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        // 留白由 margin 控制
        hints.put(EncodeHintType.MARGIN, 0);
        BitMatrix matrix;
        try {
            // The matrix is requested at the size left after the margins: 300 x 300 with margin 20
            // asks for 260 x 260.
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE,
                    width - 2 * margin, height - 2 * margin, hints);
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
        int matrixWidth = matrix.getWidth();
        int matrixHeight = matrix.getHeight();
        // 二维码在图片中居中，四周至少留 margin
        int left = (width - matrixWidth) / 2;
        // With that 260 matrix, left and top are (300 - 260) / 2 = 20, matching the margin.
        int top = (height - matrixHeight) / 2;
        int[] pixels = new int[width * height];
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = Color.WHITE;
        }
        for (int y = 0; y < matrixHeight; y++) {
            for (int x = 0; x < matrixWidth; x++) {
                if (matrix.get(x, y)) {
                    // Row-major index into the pixel array: top 20, y 0, left 20, x 5 in a
                    // 300-wide image lands at 20 * 300 + 25 = 6025.
                    pixels[(top + y) * width + left + x] = Color.BLACK;
                }
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        if (logo != null) {
            // A bitmap built from a pixel array is immutable, so a mutable copy is needed before a
            // Canvas can draw on it.
            bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            // 图标占二维码的五分之一
            int logoWidth = matrixWidth / 5;
            int logoHeight = matrixHeight / 5;
            Rect dst = new Rect((width - logoWidth) / 2, (height - logoHeight) / 2,
                    (width + logoWidth) / 2, (height + logoHeight) / 2);
            // A null source rect scales the whole logo into dst, centred on the image; for a 260
            // matrix it is 52 x 52 px.
            new Canvas(bitmap).drawBitmap(logo, null, dst, null);
        }
        target.setImageBitmap(bitmap);
        return bitmap;
    }
}
