/*
 * Robolectric tests that drive the mine tab's entries through MineTab. A logged-in user sends
 * feedback. The share screen's QR code and share intent are checked against the configured
 * download address. The legal pages are checked for the URLs their WebViews load. The feedback and
 * privacy checks also read from a local HTTP server, so they need it running, and each test builds
 * its own MineTab, which launches the app with consent first.
 */
package com.cynemex.ai24.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.cynemex.ai24.net.CacheUtils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.rruike.zhineti.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;
import java.net.URL;
import java.util.Scanner;

import config.AppConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Entries of the mine tab: feedback, share the app, legal documents. */
@RunWith(RobolectricTestRunner.class)
public class MineEntriesTest {

    private static int feedbackCount() throws Exception {
        // The "\\A" delimiter makes next() return the whole body, and the regex keeps only the
        // digits after "count": in it, e.g. {"count":7} gives 7; a body without that key is left
        // unchanged and parseInt then throws.
        try (Scanner in = new Scanner(new URL("http://127.0.0.1:18080/stub/feedback/count").openStream(), "UTF-8")) {
            return Integer.parseInt(in.useDelimiter("\\A").next().replaceAll(".*\"count\":(\\d+).*", "$1"));
        }
    }

    @Test
    public void aReportReachesTheStandInAndAnEmptyOneIsRefused() throws Exception {
        MineTab mine = new MineTab();
        mine.logIn(MineTab.user(), "secret12");
        FeekCommitActivity feedback = mine.open(mine.main, mine.fragment.viewBinding.h, FeekCommitActivity.class);
        View submit = feedback.findViewById(R.id.tvCommitNet);
        feedback.viewBinding.etContact.setText("qq 12345");
        // Contact is filled but content is empty, so this click must be refused with a toast and
        // nothing sent.
        submit.performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        // 205 copies of one character go in; the field keeps only 200, and the counter shows that
        // capped length against the limit.
        feedback.viewBinding.etContent.setText(new String(new char[205]).replace('\0', '举'));
        assertEquals(200, feedback.viewBinding.etContent.length());
        assertEquals("200/200", feedback.viewBinding.tvCount.getText().toString());

        // The total is read just before the valid submit; the later check asks for greater, not
        // exactly one more, so it holds even if the total also grew for other reasons.
        int before = feedbackCount();
        submit.performClick();
        // Submission is asynchronous; this waits up to about 6 seconds for the screen to finish
        // before the toast is read.
        MineTab.await(feedback::isFinishing);
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        assertTrue(feedbackCount() > before);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the rounded-corner transform draws on a canvas
    public void theShareQrCodeDecodesToTheConfiguredAddress() throws Exception {
        MineTab mine = new MineTab();
        // The download address comes with the login data, which may not be loaded right after
        // start; waiting for a non-empty value keeps the expected text from being the empty
        // default.
        MineTab.await(() -> !CacheUtils.getLoginData().getConfig("app_download_url", "").isEmpty());
        String address = CacheUtils.getLoginData().getConfig("app_download_url", "");
        ShareAppActivity share = mine.open(mine.main, mine.fragment.viewBinding.d, ShareAppActivity.class);
        // The cast below would fail on any other drawable, so wait until the image holds a
        // BitmapDrawable.
        MineTab.await(() -> share.viewBinding.iconImage.getDrawable() instanceof BitmapDrawable);
        Bitmap code = ((BitmapDrawable) share.viewBinding.iconImage.getDrawable()).getBitmap();
        int width = code.getWidth(), height = code.getHeight();
        // getPixels fills one ARGB int per pixel, row by row with stride width, the layout
        // RGBLuminanceSource expects; a 300 by 300 code gives 90000 ints.
        int[] pixels = new int[width * height];
        code.getPixels(pixels, 0, width, 0, 0, width, height);
        // HybridBinarizer turns luminance into black and white for the reader; decode throws if it
        // finds no code, which fails the test.
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        assertEquals(address, new QRCodeReader().decode(image).getText());

        // Sharing starts a chooser that wraps the send intent, so the text is read from
        // EXTRA_INTENT and must end with the same address the code decodes to.
        share.viewBinding.commitNetText.performClick();
        Intent sheet = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, sheet.getAction());
        assertTrue(((Intent) sheet.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).endsWith(address));
    }

    @Test
    public void legalPagesLoadTheirAddressesWithTheAppNameFilledIn() throws Exception {
        MineTab mine = new MineTab();
        String name = AppConfig.getAppName(mine.main);
        // The asserts below depend on this order: 0 is the bundled agreement, 1 the privacy page
        // served over HTTP, and 2 and 3 must load different addresses.
        TextView[] entries = {mine.fragment.viewBinding.c, mine.fragment.viewBinding.b, mine.fragment.viewBinding.g, mine.fragment.viewBinding.i};
        String[] addresses = new String[entries.length];
        for (int i = 0; i < entries.length; i++) {
            HttpPrivacy3Activity page = mine.open(mine.main, entries[i], HttpPrivacy3Activity.class);
            // Every entry opens the same WebView activity; only the URL it loads differs, read
            // from the shadow's last loaded URL.
            addresses[i] = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
        }
        // The first page is a bundled asset with no name parameter, so instead its file is checked
        // for the getAppName call it uses.
        assertEquals("file:///android_asset/user_agreement.html", addresses[0]);
        try (Scanner in = new Scanner(mine.main.getAssets().open("user_agreement.html"), "UTF-8")) {
            assertTrue(in.useDelimiter("\\A").next().contains("DuanZiObject.getAppName()"));
        }
        for (int i = 1; i < entries.length; i++) {
            // The other pages carry the app name as the n parameter with more parameters after it;
            // the trailing & makes the match end exactly at the name.
            assertTrue(addresses[i], addresses[i].contains("n=" + name + "&"));
        }
        assertFalse(addresses[2].equals(addresses[3]));
        assertTrue(addresses[1], addresses[1].startsWith("http://127.0.0.1:18080/aitool.html?"));
        // The URL may hold non-ASCII text such as the app name; toASCIIString percent-encodes it
        // before URL opens the connection.
        try (Scanner in = new Scanner(new URL(new URI(addresses[1]).toASCIIString()).openStream(), "UTF-8")) {
            String privacy = in.useDelimiter("\\A").next();
            assertTrue(privacy, privacy.contains("<h1>隐私政策</h1>") && privacy.contains("<p>" + name + "</p>"));
        }
    }
}
