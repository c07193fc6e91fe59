/*
 * Robolectric tests of the writing tools, favourites and history, driven through the real screens.
 * Before each test the shared database is emptied on a worker thread, the app is launched with
 * consent, a user logs in, and the start's seeding refills the 25 templates. Tests click entries
 * on the main screen's tabs via page, start the requested screens with open and next, read list
 * rows with row, answer dialogs with confirm, and check the database with count. await and idle
 * pump the main looper in between so network and database work can land.
 */
package com.cynemex.ai24.ui;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cynemex.ai24.StartHost;
import com.cynemex.ai24.database.DatabaseSingle;
import com.cynemex.ai24.net.CacheUtils;
import com.cynemex.ai24.net.NetManager;
import com.cynemex.ai24.util.PermissionUtil;
import com.rruike.zhineti.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Writing tools, favourites and history, through the screens against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class WritingToolsTest {
    /**
     * The current test's main screen, set anew before each test.
     */
    private FragmentActivity main;

    @Before
    public void startAndLogIn() throws Exception {
        // the database outlives a test (DatabaseSingle keeps it): start each from an empty one, seeded by the start
        Executors.newSingleThreadExecutor().submit(DatabaseSingle.getInstance().getDb()::clearAllTables).get();
        main = (FragmentActivity) StartHost.launch(true);
        // Logs in through the network manager directly rather than the login screen; the wait
        // needs both the login and all 25 seeded templates.
        NetManager.logNet("writer", "secret1");
        await(() -> CacheUtils.isLogin() && count("SELECT COUNT(*) FROM creationListInfo") == 25);
    }

    @Test
    public void aFilledTemplateIsGeneratedAndFoundInHistory() throws Exception {
        Activity creation = open(page(R.id.llTabTools, ToolsFragment.class).findViewById(R.id.toolItem1), CreationActivity.class);
        ((EditText) row(creation, 0).findViewById(R.id.edittext)).setText("春天");
        creation.findViewById(R.id.btnGenerate).performClick();
        Activity result = next(CreationResultActivity.class);
        // The result arrives asynchronously; the actions layout turning visible is taken as the
        // sign that it is complete.
        await(() -> result.findViewById(R.id.layoutActions).getVisibility() == View.VISIBLE);
        String text = ((TextView) result.findViewById(R.id.tvResult)).getText().toString();
        assertTrue(text, text.contains("春天"));
        // Copy must put exactly the shown text on the clipboard.
        result.findViewById(R.id.btnCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) result.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Generation also writes one record in the background, which the history steps below read.
        await(() -> count("SELECT COUNT(*) FROM creationRecordInfo") == 1);

        Activity history = open(page(R.id.llTabMine, MineNewFragment.class).findViewById(R.id.n), HistoryRecordActivity.class);
        View entry = row(history, 0);
        assertEquals("为你写诗", ((TextView) entry.findViewById(R.id.title)).getText().toString());
        View record = row(open(entry.findViewById(R.id.rootSearchHistory), HistoryDetailsActivity.class), 0);
        TextView content = record.findViewById(R.id.tvContent);
        assertEquals(text, content.getText().toString());
        // Expanding a record lifts its line cap entirely.
        record.findViewById(R.id.linClickSlide).performClick();
        assertEquals(Integer.MAX_VALUE, content.getMaxLines());

        // Export needs storage permission; granting it up front means no prompt interrupts the
        // click.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtil.storagePermissions);
        // as on a device, the public folders lie inside the external storage (Robolectric keeps them apart)
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        record.findViewById(R.id.ivExport).performClick();
        Intent share = started().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM); // content://<FileProvider>/external/<path>
        // The URI path is /external/ followed by a path under external storage, so dropping that
        // prefix and resolving against the storage root gives the file, e.g.
        // /external/Download/x.txt gives root/Download/x.txt.
        File file = new File(Environment.getExternalStorageDirectory(), uri.getPath().substring("/external/".length()));
        assertEquals(text, new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void eachToolsRowOpensTheTemplateItsLabelNames() throws Exception {
        // All tool rows share one parent; each child is a TextView label, and the template screen
        // it opens must show the same title.
        ViewGroup rows = (ViewGroup) page(R.id.llTabTools, ToolsFragment.class).findViewById(R.id.toolItem0).getParent();
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView row = (TextView) rows.getChildAt(i);
            CreationActivity creation = open(row, CreationActivity.class);
            assertEquals(row.getText().toString(), creation.viewBinding.tvTitle.getText().toString());
        }
    }

    @Test
    public void aMissingRequiredItemStopsGeneration() throws Exception {
        Activity creation = open(page(R.id.llTabTools, ToolsFragment.class).findViewById(R.id.toolItem1), CreationActivity.class);
        // With nothing filled in, generation must stop with a toast and start no screen.
        creation.findViewById(R.id.btnGenerate).performClick();
        idle();
        Toast toast = ShadowToast.getLatestToast(); // blankj's ToastUtils shows its text in its own view
        assertEquals("请把必填项填写完整！", ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString());
        // getNextStartedActivity pops one start, and null here shows the click started nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aStarredTemplateIsAFavouriteUntilCleared() throws Exception {
        // The main tab's entry opens a bottom sheet, a child of MainFragment found by tag; its
        // linWnxs row opens the template.
        page(R.id.llTabMain, MainFragment.class).findViewById(R.id.n).performClick();
        idle();
        DialogFragment sheet = (DialogFragment) fragment(MainFragment.class).getChildFragmentManager().findFragmentByTag("DialogBottomMain");
        Activity creation = open(sheet.getDialog().findViewById(R.id.linWnxs), CreationActivity.class);
        creation.findViewById(R.id.ivCollect).performClick();
        // Starring sets isCollect to 1 on the template row, and exactly one template must carry
        // it.
        await(() -> count("SELECT COUNT(*) FROM creationListInfo WHERE isCollect = 1") == 1);

        FragmentActivity favourites = open(page(R.id.llTabMine, MineNewFragment.class).findViewById(R.id.l), CollectActivity.class);
        View entry = row(favourites, 0);
        assertEquals("为你写诗", ((TextView) entry.findViewById(R.id.title)).getText().toString());
        open(entry.findViewById(R.id.rootSearchHistory), CreationActivity.class);

        // The right-hand button clears favourites after a confirmation, and the empty-state layout
        // must then show.
        favourites.findViewById(R.id.imgClickRight).performClick();
        idle();
        confirm(favourites);
        await(() -> count("SELECT COUNT(*) FROM creationListInfo WHERE isCollect = 1") == 0);
        assertEquals(View.VISIBLE, favourites.findViewById(R.id.notDateLayout).getVisibility());
    }

    /** Stores that many results of 为你写诗 for the user (results 诗1000, 诗2000, ...) and opens their history details. */
    private FragmentActivity historyDetails(int results) throws Exception {
        String user = CacheUtils.getUserPassword().getUserName();
        // Times run 1000, 2000, up to results times 1000 as a long, so 2 results store 诗1000 and
        // 诗2000, each with the same user name and group 2.
        for (long time = 1000; time <= results * 1000L; time += 1000) {
            // Rows go straight through the open helper with bound arguments, not through the app's
            // own insert path.
            DatabaseSingle.getInstance().getDb().getOpenHelper().getWritableDatabase().execSQL(
                    "INSERT INTO creationRecordInfo (groupId, title, sendData, result, time, userName, img) VALUES (2, '为你写诗', ?, ?, ?, ?, '')",
                    new Object[]{"请帮我生成一个为你写诗" + time, "诗" + time, time, user});
        }
        Activity history = open(page(R.id.llTabMine, MineNewFragment.class).findViewById(R.id.n), HistoryRecordActivity.class);
        return open(row(history, 0).findViewById(R.id.rootSearchHistory), HistoryDetailsActivity.class);
    }

    @Test
    public void anEntryIsDeletedFromHistory() throws Exception {
        FragmentActivity details = historyDetails(2);
        await(() -> ((RecyclerView) details.findViewById(R.id.recyclerView)).getChildCount() == 2);
        row(details, 0).findViewById(R.id.deleteLin).performClick();
        idle();
        confirm(details);
        await(() -> count("SELECT COUNT(*) FROM creationRecordInfo") == 1
                && ((RecyclerView) details.findViewById(R.id.recyclerView)).getChildCount() == 1);
        // The row left is 诗1000, so the first row deleted was 诗2000, the later record.
        assertEquals("诗1000", ((TextView) row(details, 0).findViewById(R.id.tvContent)).getText().toString());
    }

    @Test
    public void aToolTappedBeforeTheTemplatesLoadOpensNothingUntilTheyDo() throws Exception {
        main.findViewById(R.id.llTabTools).performClick();
        // Clicked right after switching tabs with no looper idling, so the templates have not
        // loaded; the click must start nothing, and the same row works once page has waited.
        fragment(ToolsFragment.class).getView().findViewById(R.id.toolItem1).performClick(); // the tab's load has not come back
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        open(page(R.id.llTabTools, ToolsFragment.class).findViewById(R.id.toolItem1), CreationActivity.class);
    }

    @Test
    public void aCustomChoiceSendsTheTypedTextInThePrompt() throws Exception {
        // Makes 为你写诗 a favourite and gives it a form of one choice item with two options, the
        // second of which takes typed text.
        DatabaseSingle.getInstance().getDb().getOpenHelper().getWritableDatabase().execSQL(
                "UPDATE creationListInfo SET isCollect = 1, content = ? WHERE title = '为你写诗'", new Object[]{
                        "[{\"itemType\":1,\"title\":\"诗歌体裁\",\"spanCount\":4,\"data\":[\"现代诗\",\"自定义\"]}]"});
        FragmentActivity favourites = open(page(R.id.llTabMine, MineNewFragment.class).findViewById(R.id.l), CollectActivity.class);
        Activity creation = open(row(favourites, 0).findViewById(R.id.rootSearchHistory), CreationActivity.class);
        View choice = row(creation, 0);
        RecyclerView options = choice.findViewById(R.id.recyclerView);
        // Both options must be laid out before the second is clicked.
        await(() -> options.getChildCount() == 2);
        options.getChildAt(1).performClick();
        idle();
        ((EditText) choice.findViewById(R.id.edittext)).setText("七言绝句");
        creation.findViewById(R.id.btnGenerate).performClick();
        Activity result = next(CreationResultActivity.class);
        // The prompt is the template's request with the item title and the typed text appended
        // after a comma.
        assertEquals("请帮我生成一个为你写诗，诗歌体裁为七言绝句", ((TextView) result.findViewById(R.id.tvSendContent)).getText().toString());
    }

    @Test
    public void aRowShownAgainForAnotherEntryIsNotLeftExpanded() throws Exception {
        FragmentActivity details = historyDetails(15);
        // Only the first row is expanded; any other row bound into a recycled view must show the
        // collapsed label and a cap of 3 lines.
        row(details, 0).findViewById(R.id.linClickSlide).performClick();
        RecyclerView list = details.findViewById(R.id.recyclerView);
        for (int i = 0; i < 40; i++) { // the user scrolls down the list
            list.scrollBy(0, 80);
            idle();
            for (int c = 0; c < list.getChildCount(); c++) {
                View row = list.getChildAt(c);
                if (list.getChildAdapterPosition(row) != 0) {
                    assertEquals("展开", ((TextView) row.findViewById(R.id.tvText)).getText().toString());
                    assertEquals(3, ((TextView) row.findViewById(R.id.tvContent)).getMaxLines());
                }
            }
        }
        // After 40 scrolls of 80 px the list has reached its end: the last child shown is position
        // 14, the fifteenth record.
        assertEquals(14, list.getChildAdapterPosition(list.getChildAt(list.getChildCount() - 1)));
    }

    /** Shows the main screen's tab and returns its page's root view. */
    private View page(int tab, Class<? extends Fragment> type) throws Exception {
        main.findViewById(tab).performClick();
        // Ten rounds of idling, each with a 30 ms sleep, give at least 300 ms for the templates
        // loaded on resume to arrive before the view is used.
        for (int i = 0; i < 10; i++) { // the page loads the templates on resume
            idle();
            Thread.sleep(30);
        }
        return fragment(type).getView();
    }

    private Fragment fragment(Class<? extends Fragment> type) {
        // Returns the first fragment of the type and throws if the tab never added one.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f;
        throw new AssertionError(type);
    }

    /** Clicks the view and creates the screen it starts. */
    private static <T extends Activity> T open(View view, Class<T> type) throws Exception {
        view.performClick();
        return next(type);
    }

    /** Creates the screen started next. */
    private static <T extends Activity> T next(Class<T> type) throws Exception {
        Intent intent = started();
        // Fails if the click started a different screen before building it.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Intent started() throws Exception {
        Intent[] intent = new Intent[1];
        // Each getNextStartedActivity call consumes one start, so the lambda stores what it popped
        // in the array instead of reading it again.
        await(() -> (intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return intent[0];
    }

    /** The screen's list row at the position, once shown. */
    private static View row(Activity screen, int position) throws Exception {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // getChildAt counts on-screen children, so position counts from the first visible row, not
        // from the adapter's start.
        await(() -> list.getChildCount() > position);
        return list.getChildAt(position);
    }

    /** Answers yes in the confirmation dialog the screen shows. */
    private static void confirm(FragmentActivity screen) throws Exception {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            // Dialog fragments not showing yet have no dialog; the first dialog with a yes button
            // gets clicked.
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                View yes = ((DialogFragment) f).getDialog().findViewById(R.id.tvClickYes);
                if (yes != null) {
                    yes.performClick();
                    idle();
                    return;
                }
            }
        }
        fail("no confirmation dialog");
    }

    private static long count(String sql) {
        try (Cursor c = DatabaseSingle.getInstance().getDb().query(sql, null)) {
            // A COUNT query gives one row, and the value is in its first column.
            c.moveToFirst();
            return c.getLong(0);
        }
    }

    private static void idle() {
        // Runs the main looper's tasks due within the next 100 ms, so delayed posts up to that
        // length also fire.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 300 rounds of idle and a 20 ms sleep; unlike MineTab.await it idles before the
        // first check and fails with a message on timeout.
        for (int i = 0; i < 300; i++) {
            idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        fail("timed out");
    }
}
