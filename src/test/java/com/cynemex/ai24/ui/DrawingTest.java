/*
 * Exercises AI drawing through its screens under Robolectric against a local test server: drawing
 * a prompt with a reference photo, finding the result in the records, deleting records in manage
 * mode, and the trial limit that leads to the VIP dialog and payment. Before each test, logIn
 * launches the main screen and logs in. started polls for the next activity a screen launched, and
 * start builds it from that intent, so each flow moves from screen to screen. addRecords writes
 * records straight into FavoriteRouteStore, and openRecords reaches them from the mine tab. stored
 * asks the server over HTTP whether the uploaded reference image exists.
 */
package com.cynemex.ai24.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cynemex.ai24.StartHost;
import com.cynemex.ai24.database.FavoriteRouteStore;
import com.cynemex.ai24.entity.DrawBean;
import com.cynemex.ai24.net.CacheUtils;
import com.cynemex.ai24.net.NetManager;
import com.cynemex.ai24.net.constants.SysConfigEnum;
import com.cynemex.ai24.ui.adapter.RecordAdapter;
import com.cynemex.ai24.util.PermissionUtil;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.rruike.zhineti.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** AI drawing against the stand-in server: draw and find it in the records, delete records, the trial gate. */
@RunWith(RobolectricTestRunner.class)
public class DrawingTest {
    /**
     * Where the reference photo is expected on the server while a generation runs.
     */
    private static final String UPLOAD = "http://127.0.0.1:18080/stub-bucket/ai24/test_same_file_name.png";
    private MainActivity main;

    @Before
    public void logIn() throws Exception {
        main = (MainActivity) StartHost.launch(true);
        NetManager.logNet("painter", "secret1");
        await(() -> CacheUtils.isLogin());
    }

    /**
     * At most 300 rounds, each running every main-looper task due now and then sleeping 30 ms. The
     * last assert fails the test if the condition never held.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(30);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * A 200 response means the object exists, and any other code counts as absent. An IO failure
     * is rethrown unchecked so this can run inside a BooleanSupplier.
     */
    private static boolean stored(String url) {
        try {
            return ((HttpURLConnection) new URL(url).openConnection()).getResponseCode() == 200;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Waits for the next activity the given one starts and returns its intent. */
    private static Intent started(Activity from) throws InterruptedException {
        // One slot keeps the intent across polls because getNextStartedActivity removes it from
        // the queue. Once the intent is found, later checks, including await's final assert,
        // return true without reading the queue again.
        Intent[] next = new Intent[1];
        await(() -> next[0] != null || (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T start(Intent intent) throws Exception {
        // Resolves the class named in the intent's component, so any started screen can be built.
        // The cast to the caller's type is unchecked.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return (T) Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Finds the view in the first fragment of the type in the main screen's manager.
     */
    private View tab(Class<? extends Fragment> type, int view) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return fragment.requireView().findViewById(view);
        }
        throw new AssertionError(type);
    }

    /**
     * Opens the drawing screen from the home tab and types the prompt before choosing the aspect
     * ratio.
     */
    private AiDrawingMainActivity openDrawing(String prompt) throws Exception {
        tab(MainFragment.class, R.id.b).performClick();
        AiDrawingMainActivity drawing = start(started(main));
        drawing.viewBinding.b.setText(prompt);
        drawing.viewBinding.i.performClick(); // 16:9
        return drawing;
    }

    /**
     * Reaches the records from the mine tab and waits until the adapter has items, so it only
     * returns when at least one record exists.
     */
    private RecordFragment openRecords() throws Exception {
        main.viewBinding.llTabMine.performClick();
        ShadowLooper.idleMainLooper();
        tab(MineNewFragment.class, R.id.m).performClick();
        FragmentActivity records = start(started(main));
        RecordFragment fragment = (RecordFragment) records.getSupportFragmentManager().findFragmentById(R.id.content);
        await(() -> fragment.adapter.getItemCount() > 0);
        return fragment;
    }

    @Test
    public void aPromptIsDrawnShownAndFoundInTheRecords() throws Exception {
        AiDrawingMainActivity drawing = openDrawing("一只在月下的猫");
        // The counter shows the prompt length against a limit: "一只在月下的猫" is 7 characters, so it
        // reads 7/500.
        assertEquals("7/500", drawing.viewBinding.w.getText().toString());
        // a reference photo from the gallery: the picker's answer is the user's pick
        File photo = new File(drawing.getExternalCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // An 8x8 PNG written to the cache directory serves as the gallery photo.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(drawing.getApplication()).grantPermissions(PermissionUtil.storagePermissions);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the picker ignores taps in the first 600 ms of uptime
        drawing.viewBinding.k.performClick();
        assertEquals(PictureSelectorSupporterActivity.class.getName(), started(drawing).getComponent().getClassName());
        LocalMedia picked = LocalMedia.create();
        picked.setRealPath(photo.getPath());
        // Calls the picker's result listener directly with the photo as the only selection, as the
        // picker would after a pick.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(Collections.singletonList(picked)));
        // View l becomes visible once the reference photo is set.
        assertEquals(View.VISIBLE, drawing.viewBinding.l.getVisibility());
        drawing.viewBinding.v.performClick();

        Intent toResult = started(drawing);
        assertEquals(DrawingActivity.class.getName(), toResult.getComponent().getClassName());
        FragmentActivity result = start(toResult);
        DrawingFragment fragment = (DrawingFragment) result.getSupportFragmentManager().findFragmentById(R.id.content);
        assertTrue(fragment.isLoading());
        result.onBackPressed(); // leaving during the generation asks first
        ShadowLooper.idleMainLooper();
        // The confirmation dialog is shown and the screen stays open.
        assertNotNull(result.getSupportFragmentManager().findFragmentByTag("PublicDialog6"));
        assertFalse(result.isFinishing());
        await(() -> stored(UPLOAD)); // the reference photo, uploaded for the generation
        await(() -> fragment.images != null);
        assertFalse(fragment.isLoading());
        assertEquals(View.VISIBLE, fragment.viewBinding.llBottom.getVisibility());
        assertFalse(fragment.viewBinding.tvTime.getText().toString().isEmpty());
        // The first image was saved to a non-empty file and keeps the 16:9 ratio chosen in
        // openDrawing.
        DrawBean drawn = fragment.images.get(0);
        assertTrue(new File(drawn.getImagePath()).length() > 0);
        assertEquals("16:9", drawn.getWidthBHeight());
        await(() -> fragment.viewBinding.ivImage.getDrawable() != null);
        await(() -> !stored(UPLOAD)); // and removed after it
        fragment.viewBinding.llShare.performClick();
        // Sharing opens the system chooser.
        assertEquals(Intent.ACTION_CHOOSER, started(result).getAction());

        RecordFragment records = openRecords();
        List<DrawBean> items = records.adapter.items;
        // Exactly one record exists, and it holds the prompt.
        assertEquals(1, items.size());
        assertEquals("一只在月下的猫", items.get(0).getContent());
        RecyclerView grid = records.viewBinding.recyclerView;
        // Measuring and laying out the grid creates its view holders; otherwise
        // findViewHolderForAdapterPosition finds none.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivImage).performClick();
        Intent toStored = started(records.requireActivity());
        // The stored-image screen is opened with type 1.
        assertEquals(1, toStored.getIntExtra("type", 0));
    }

    /** Stores a drawing record with a small image file for each name, as a finished drawing does. */
    private void addRecords(String... names) throws Exception {
        for (String name : names) {
            File image = new File(main.getExternalCacheDir(), name + ".jpg");
            try (FileOutputStream out = new FileOutputStream(image)) {
                // One byte is enough for the file to exist, so the delete checks can see it
                // removed.
                out.write(1);
            }
            DrawBean bean = new DrawBean();
            bean.setContent(name);
            bean.setImagePath(image.getPath());
            FavoriteRouteStore.addFavorite(bean);
        }
    }

    @Test
    public void manageModeDeletesTheSelectedRecords() throws Exception {
        addRecords("a", "b");
        RecordFragment records = openRecords();
        assertEquals(2, records.adapter.getItemCount());
        records.viewBinding.btDelete.performClick(); // 管理
        RecyclerView grid = records.viewBinding.recyclerView;
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        RecordAdapter.RecordViewHolder holder = (RecordAdapter.RecordViewHolder) grid.findViewHolderForAdapterPosition(0);
        String chosen = records.adapter.items.get(0).getImagePath();
        holder.checkState.performClick();
        records.viewBinding.btDelete.performClick(); // 删除
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvClickYes).performClick();
        ShadowLooper.idleMainLooper();

        // Only the chosen record is gone: its file is deleted, and the one record left in the
        // store has a different image.
        assertEquals(1, records.adapter.getItemCount());
        assertFalse(new File(chosen).exists());
        List<DrawBean> left = FavoriteRouteStore.getFavorites();
        assertEquals(1, left.size());
        assertFalse(chosen.equals(left.get(0).getImagePath()));
    }

    @Test
    public void afterTheFreeTrialsTheVipDialogComesInsteadOfADrawing() throws Exception {
        // The trial count comes from the cached server configuration and must be positive for the
        // gate to be reached.
        int trials = CacheUtils.getConfigInt(SysConfigEnum.FREE_TRIALS);
        assertTrue(trials > 0);
        AiDrawingMainActivity drawing = openDrawing("山间的小屋");
        // Each allowed click only starts DrawingActivity, and that screen is never built, so the
        // clicks alone use up the trials. started also removes each intent, so the assertNull
        // below sees only what the extra click started.
        for (int trial = 0; trial < trials; trial++) {
            drawing.viewBinding.v.performClick();
            assertEquals(DrawingActivity.class.getName(), started(drawing).getComponent().getClassName());
        }
        drawing.viewBinding.v.performClick();
        // The click after the last trial shows the VIP dialog and starts no screen. Its yes button
        // leads to PayActivity.
        await(() -> drawing.getSupportFragmentManager().findFragmentByTag("showVipDialog2") != null);
        assertNull(shadowOf(drawing).getNextStartedActivity());
        ShadowDialog.getLatestDialog().findViewById(R.id.tvClickYes).performClick();
        assertEquals(PayActivity.class.getName(), started(drawing).getComponent().getClassName());
    }

    @Test
    public void tapsOnTheRecordsBeforeTheGridIsLaidOutAgainAreDropped() throws Exception {
        addRecords("c", "d");
        RecordFragment records = openRecords();
        RecyclerView grid = records.viewBinding.recyclerView;
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        // A holder from the layout made before manage mode.
        RecordAdapter.RecordViewHolder holder = (RecordAdapter.RecordViewHolder) grid.findViewHolderForAdapterPosition(0);
        records.viewBinding.btDelete.performClick(); // 管理: the grid rebinds at its next layout
        // A tap on that holder before the grid rebinds starts no screen.
        holder.image.performClick();
        assertNull(shadowOf(records.requireActivity()).getNextStartedActivity());

        // The second layout binds the holders for manage mode. Both holders are taken before the
        // delete.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        RecordAdapter.RecordViewHolder first = (RecordAdapter.RecordViewHolder) grid.findViewHolderForAdapterPosition(0);
        RecordAdapter.RecordViewHolder second = (RecordAdapter.RecordViewHolder) grid.findViewHolderForAdapterPosition(1);
        first.checkState.performClick();
        records.viewBinding.btDelete.performClick(); // 删除
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvClickYes).performClick();
        second.checkState.performClick(); // the record left, before the grid is laid out again
        assertEquals(1, records.adapter.getItemCount());
        // After the delete only one record is left, and the tap on the holder taken before
        // deleting selects nothing.
        assertTrue(records.adapter.getSelectedItems().isEmpty());
    }
}
