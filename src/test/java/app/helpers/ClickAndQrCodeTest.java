/*
 * Checks two helpers under Robolectric: the click throttle, with its shared static lastClickTime
 * reset first, and the QR generator, whose bitmap is decoded back with ZXing's reader.
 */
package app.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClickAndQrCodeTest {

    @Test
    public void aSecondClickWithin800msIsRefused() {
        // Clears the static timestamp left over from earlier tests so the first click counts as
        // allowed.
        ClickThrottle.lastClickTime = 0;
        assertTrue(ClickThrottle.isClickAllowed());
        assertFalse(ClickThrottle.isClickAllowed());
        // The click just accepted also fails the check with a 60 000 ms window.
        assertFalse(ClickThrottle.isClickAllowedWithin(60_000));
    }

    @Test
    public void shareQrCodeReadsBackAsTheDownloadAddress() throws Exception {
        // Non-ASCII characters in the content check that the encoding round-trips and not only the
        // code's shape.
        String url = "market://details?id=com.rruike.zhineti&来源=分享";
        Bitmap code = QrCodeUtils.createQrCode(url, 240, 240, null);
        assertEquals(240, code.getWidth());
        int[] pixels = new int[240 * 240];
        code.getPixels(pixels, 0, 240, 0, 0, 240, 240);
        // The ARGB pixels are fed back through RGBLuminanceSource and HybridBinarizer, so the
        // decoder reads the bitmap the generator produced.
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(240, 240, pixels)));
        assertEquals(url, new QRCodeReader().decode(image).getText());
    }
}
