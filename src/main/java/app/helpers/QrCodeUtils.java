/*
 * Renders text as a QR code bitmap and can draw a logo scaled into its centre. createQrCode
 * encodes with ZXing, copies the module matrix into black and white ARGB pixels, and passes the
 * result and the logo to overlayCenter, which composites both on a new canvas. Failures inside
 * either method are caught rather than thrown.
 */
package app.helpers;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

public class QrCodeUtils {

    /**
     * A null or zero-size back image gives null; a null or zero-size front image returns the back
     * unchanged.
     */
    public static Bitmap overlayCenter(Bitmap backBitmap, Bitmap frontBitmap) {

        if (backBitmap == null) {
            return null;
        }
        if (frontBitmap == null) {
            return backBitmap;
        }
        int bw = backBitmap.getWidth();
        int bh = backBitmap.getHeight();
        int fw = frontBitmap.getWidth();
        int fh = frontBitmap.getHeight();
        if (bw == 0 || bh == 0) {
            return null;
        }
        if (fw == 0 || fh == 0) {
            return backBitmap;
        }
        // The logo is scaled to one fifth of the back width; e.g. back 500 wide and logo 200 wide
        // give 0.5, so it is drawn 100 wide.
        float scaleRatio = bw * 1.0F / 5 / fw;
        Bitmap bitmap = Bitmap.createBitmap(bw, bh, Bitmap.Config.ARGB_8888);
        try{
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(backBitmap, 0, 0, null);
            // Scaling about the centre and then drawing the unscaled logo at ((bw-fw)/2,
            // (bh-fh)/2) keeps it centred; e.g. bw 500, fw 200 draws at 150, which maps to 200, so
            // the logo spans 200..300.
            canvas.scale(scaleRatio, scaleRatio, bw >> 1, bh >> 1);
            canvas.drawBitmap(frontBitmap, (bw - fw) >> 1, (bh - fh) >> 1, null);
            canvas.save();
            canvas.restore();
        } catch (Exception e) {
            bitmap = null;
            e.getStackTrace();
        }

        return bitmap;
    }

    public static Bitmap createQrCode(String data, int width, int height, Bitmap logo) {
        try {
            // 创建二维码贴图
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8"); //设置字符编码，防止中文乱码
            // Uses the highest correction level, so the code can still be read with a logo
            // covering its centre.
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H); //设置二维码的容错性
            hints.put(EncodeHintType.MARGIN, 1); //设置白边大小

            BitMatrix bitMatrix = null;
            try {
                // An encoding failure is caught here; the pixel array then stays all zero and a
                // fully transparent bitmap is returned instead of null.
                bitMatrix = new QRCodeWriter().encode(data, BarcodeFormat.QR_CODE, width, height, hints);
            } catch (WriterException e) {
                e.printStackTrace();
            }

            int[] pixelsArr = new int[width * height]; //像素数组，width 原图的宽，height 原图的高

            if (bitMatrix != null) {
                for (int h = 0; h < height; h++) {
                    for (int w = 0; w < width; w++) {
                        // The matrix is read by (x, y) and pixels are laid out row by row at index
                        // h*width+w; set modules become opaque black, the rest opaque white.
                        if (bitMatrix.get(w, h)) {
                            pixelsArr[h * width + w] = 0xFF000000;
                        } else {
                            pixelsArr[h * width + w] = 0xFFFFFFFF;
                        }
                    }
                }
            }

            Bitmap codeBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            codeBitmap.setPixels(pixelsArr, 0, width, 0, 0, width, height);

            if (logo != null) {
                codeBitmap = overlayCenter(codeBitmap, logo);
            }

            return codeBitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
