/*
 * Drives the chat screens end to end under Robolectric against a local test server, checking both
 * the chatInfo table and the visible views after each step. Before each test, logIn empties the
 * table and logs in again. Each test then opens the chat tab, a persona chat or a custom assistant
 * and acts only through clicks. Replies arrive off the main thread, so every check waits in await,
 * which idles the main looper and polls a condition until it holds. rows reads the stored messages
 * of one modelType, and shows searches the visible text. Screen bundles one chat screen's send
 * button, drawer entries and dialog manager, so the context-cut tests can run the same steps on
 * the tab and on a persona.
 */
package com.cynemex.ai24.ui;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cynemex.ai24.database.DatabaseSingle;
import com.cynemex.ai24.net.BaseDto;
import com.cynemex.ai24.net.CacheUtils;
import com.cynemex.ai24.net.HttpUtils;
import com.cynemex.ai24.net.NetManager;
import com.cynemex.ai24.net.common.CommonApiService;
import com.cynemex.ai24.util.AppUtil;
import com.rruike.zhineti.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The chat jobs through their screens against the stand-in server: general chat, personas, custom assistants. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /**
     * Runs before each test. The login result is only polled for through CacheUtils.isLogin, so no
     * test starts before the cache holds a login.
     */
    @Before
    public void logIn() throws Exception {
        DatabaseSingle.getInstance().getDb().getOpenHelper().getWritableDatabase().execSQL("DELETE FROM chatInfo"); // the database outlives a test
        NetManager.logNet("tester", "secret1"); // a fresh login is a fresh user on the stand-in: no uses counted yet
        await(CacheUtils::isLogin);
    }

    /**
     * Every ChatAiActivity controller built by open is collected here so closeChats can destroy
     * each one after the test.
     */
    private final List<ActivityController<ChatAiActivity>> chats = new ArrayList<>();

    @After
    public void closeChats() {
        chats.forEach(ActivityController::destroy); // an open chat screen stays subscribed to edits
    }

    /**
     * Covers an empty send, a quick prompt and its stored pair of rows, copying the answer, a
     * failed too-long send, and clearing and then deleting from the drawer.
     */
    @Test
    public void generalChatStoresAndShowsTheAnswerCopiesItAndIsDeletedFromTheDrawer() throws Exception {
        FragmentActivity main = (FragmentActivity) com.cynemex.ai24.StartHost.launch(true);
        main.findViewById(R.id.llTabHelp).performClick();
        ChatFragment fragment = fragment(main, ChatFragment.class);
        View chat = fragment.requireView();
        EditText input = chat.findViewById(R.id.editText);

        chat.findViewById(R.id.sendButton).performClick();
        // An empty input only toasts and stores nothing.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertTrue(rows("common").isEmpty());

        chat.findViewById(R.id.tvClick1).performClick(); // a quick prompt on the welcome card sends at once
        String answer = "第1轮回答：你说的是“帮我写一篇关于春天的作文”";
        // Waits for both the question row and the answer row, and for the finished reply's text to
        // appear on screen.
        await(() -> rows("common").size() == 2 && shows(chat, "共收到"));
        assertEquals("1:帮我写一篇关于春天的作文", rows("common").get(0));
        assertTrue(rows("common").get(1).startsWith("0:" + answer));
        assertTrue(shows(chat, answer));
        RecyclerView list = chat.findViewById(R.id.recyclerView);
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.imgCopyVisibleAi).performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // substring(2) drops the "role:" prefix that rows adds, so "0:text" becomes "text". The
        // clipboard must hold exactly the stored answer.
        assertEquals(rows("common").get(1).substring(2), clipboard.getText().toString());

        // Too long with context: the code retries with the question alone, then shows its own message.
        input.setText(new String(new char[5000]).replace('\0', '长'));
        chat.findViewById(R.id.sendButton).performClick();
        await(() -> "数据错误，请重试：输入的文字过长，请删减后再发送".equals(ShadowToast.getTextOfLatestToast()));
        // The failed send stores nothing, so the table still holds only the first question and its
        // answer.
        await(() -> rows("common").size() == 2);

        // Each drawer entry opens a confirmation dialog in the fragment's child manager, and
        // confirm taps its yes button.
        main.findViewById(R.id.tvClear).performClick();
        confirm(fragment.getChildFragmentManager(), "pubdia9");
        assertEquals("清除上下文成功", ShadowToast.getTextOfLatestToast());
        main.findViewById(R.id.tvDelete).performClick();
        confirm(fragment.getChildFragmentManager(), "pubdia9");
        await(() -> rows("common").isEmpty());
        assertFalse(shows(chat, answer));
    }

    /**
     * Uses up the free chats, logs in again through the mine tab, and checks that the next send
     * goes to payment rather than to the chat.
     */
    @Test
    public void usedUpFreeChatsStayUsedUpAfterTheMineTabLogsInAgain() throws Exception {
        FragmentActivity main = (FragmentActivity) com.cynemex.ai24.StartHost.launch(true);
        main.findViewById(R.id.llTabHelp).performClick();
        View chat = fragment(main, ChatFragment.class).requireView();
        EditText input = chat.findViewById(R.id.editText);
        CommonApiService service = HttpUtils.getInstance().getService(CommonApiService.class);
        for (int i = 1; i <= 3; i++) { // the stand-in's FREE_TRIALS
            input.setText("问题" + i);
            chat.findViewById(R.id.sendButton).performClick();
            // A final copy of the loop counter for the lambda. After send i the table must hold
            // 2*i rows, for example 6 after the third send.
            int sent = i;
            await(() -> rows("common").size() == 2 * sent);
        }
        // Polls the server's use count until some entry reaches 3, so the re-login below only
        // happens once the third use is counted.
        await(() -> service.getUseCount(new BaseDto()).getData().stream().anyMatch(use -> use.getCount() == 3));

        // The token before the re-login. A different token afterwards proves the mine tab logged
        // in again.
        String token = CacheUtils.getLoginData().getToken();
        main.findViewById(R.id.llTabMine).performClick(); // the mine tab logs in again with the stored name
        await(() -> !token.equals(CacheUtils.getLoginData().getToken()));
        main.findViewById(R.id.llTabHelp).performClick();
        idle();
        input.setText("问题4");
        chat.findViewById(R.id.sendButton).performClick();
        // The fourth send must start PayActivity, and the table keeps only the six rows of the
        // three free chats.
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(PayActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(6, rows("common").size());
    }

    @Test
    public void rejectedTextShowsTheTipAndSendsNothing() throws Exception {
        FragmentActivity main = (FragmentActivity) com.cynemex.ai24.StartHost.launch(true);
        main.findViewById(R.id.llTabHelp).performClick();
        ChatFragment fragment = fragment(main, ChatFragment.class);
        ((EditText) fragment.requireView().findViewById(R.id.editText)).setText("猫&老鼠=100%，我想去赌博");
        fragment.requireView().findViewById(R.id.sendButton).performClick();
        // The text is refused before any send: the tip dialog with this tag appears in the
        // fragment's child manager.
        await(() -> fragment.getChildFragmentManager().findFragmentByTag("DialogTipAiFirst222") != null);
        // Gives any send that might still follow the tip time to arrive before checking that no
        // row was stored.
        Thread.sleep(300);
        idle();
        assertTrue(rows("common").isEmpty());
    }

    @Test
    public void personaChatKeepsItsOwnHistory() throws Exception {
        FragmentActivity main = (FragmentActivity) com.cynemex.ai24.StartHost.launch(true);
        main.findViewById(R.id.llTabHelp).performClick();
        idle();
        main.findViewById(R.id.linRole).performClick();
        idle();
        // Picking this persona starts ChatAiActivity, and its intent is reused below to open the
        // same persona twice.
        fragment(main, RoleFragment.class).requireView().findViewById(R.id.layoutZhugeLiang).performClick();
        Intent persona = shadowOf(main).getNextStartedActivity();
        ChatAiActivity chat = open(persona);
        idle();
        assertEquals("诸葛亮", ((TextView) chat.findViewById(R.id.mTitle)).getText().toString());
        await(() -> shows(chat.getWindow().getDecorView(), "鞠躬尽瘁，死而后已"));

        send(chat, "出师表写的什么");
        // A persona's rows are stored under their own modelType, so the general chat's "common"
        // rows stay empty.
        await(() -> rows("commonChat2诸葛亮").size() == 2);
        // The answer quotes the persona's setting, which shows the setting was sent along with the
        // question.
        assertTrue(rows("commonChat2诸葛亮").get(1).contains("按设定“你是诸葛亮"));
        assertTrue(rows("common").isEmpty());

        // A second screen for the same persona offers the earlier exchange as history: its swipe
        // is enabled, and pulling it shows the earlier question.
        ChatAiActivity again = open(persona);
        idle();
        SwipeRefreshLayout swipe = again.findViewById(R.id.swipeRefresh);
        assertTrue(swipe.isEnabled());
        pull(swipe);
        await(() -> shows(again.getWindow().getDecorView(), "出师表写的什么"));
    }

    @Test
    public void customAssistantIsCreatedChattedWithEditedAndDeleted() throws Exception {
        // The controller is kept so the home screen can be paused and resumed later, after which
        // it shows the current assistants.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = home.get();
        View mainTab = fragment(main, MainFragment.class).requireView();
        mainTab.findViewById(R.id.a).performClick();
        Intent create = shadowOf(main).getNextStartedActivity();
        // A create screen that is finishing has accepted the assistant.
        assertTrue(fill(create, "小助手", "帮你写周报", "你是周报写作助手").isFinishing());
        // The same name again is refused: the screen stays open and toasts the refusal.
        Activity duplicate = fill(create, "小助手", "另一个", "别的提示词");
        assertFalse(duplicate.isFinishing());
        assertEquals("创建过该名称，请重置填写", ShadowToast.getTextOfLatestToast());

        home.pause().resume();
        idle();
        assertEquals(View.VISIBLE, mainTab.findViewById(R.id.j).getVisibility());
        ViewGroup grid = mainTab.findViewById(R.id.k);
        assertTrue(shows(grid, "小助手"));
        // The grid's first child is the only assistant created so far.
        grid.getChildAt(0).performClick();
        ChatAiActivity chat = open(shadowOf(main).getNextStartedActivity());
        idle();
        send(chat, "写一份周报");
        await(() -> rows("commonHelp小助手").size() == 2);
        // The custom assistant's rows use their own modelType, and its answer quotes the prompt
        // typed into the third field.
        assertTrue(rows("commonHelp小助手").get(1).contains("按设定“你是周报写作助手”"));

        chat.findViewById(R.id.relClickDef3).performClick();
        Intent edit = shadowOf(chat).getNextStartedActivity();
        // The editor opens prefilled with the saved intro. Saving a changed intro updates the chat
        // screen that is still open.
        ActivityController<CreateChatActivity> editor = Robolectric.buildActivity(CreateChatActivity.class, edit).setup();
        assertEquals("帮你写周报", ((EditText) editor.get().findViewById(R.id.etRemark2)).getText().toString());
        ((EditText) editor.get().findViewById(R.id.etRemark2)).setText("帮你写月报");
        editor.get().findViewById(R.id.titleText).performClick();
        idle();
        assertTrue(shows(chat.getWindow().getDecorView(), "帮你写月报"));

        // Deleting the assistant finishes its chat and leaves no custom assistants. After another
        // resume, section j of the home tab is hidden.
        chat.findViewById(R.id.relClickDef4).performClick();
        confirm(chat.getSupportFragmentManager(), "pubdia9");
        assertTrue(chat.isFinishing());
        assertTrue(AppUtil.getCustomAssistants() == null);
        home.pause().resume();
        idle();
        assertEquals(View.GONE, mainTab.findViewById(R.id.j).getVisibility());
    }

    /**
     * Builds and fully sets up a chat screen for the intent, keeps its controller for teardown and
     * returns the activity.
     */
    private ChatAiActivity open(Intent intent) {
        chats.add(Robolectric.buildActivity(ChatAiActivity.class, intent).setup());
        return chats.get(chats.size() - 1).get();
    }

    /**
     * Builds a new create screen from the same intent each time, fills the name, intro and prompt
     * fields, saves with the title's button, and returns the screen so the caller can check
     * isFinishing.
     */
    private static Activity fill(Intent create, String name, String intro, String prompt) {
        Activity screen = Robolectric.buildActivity(CreateChatActivity.class, create).setup().get();
        ((EditText) screen.findViewById(R.id.etRemark)).setText(name);
        ((EditText) screen.findViewById(R.id.etRemark2)).setText(intro);
        ((EditText) screen.findViewById(R.id.etRemark3)).setText(prompt);
        screen.findViewById(R.id.titleText).performClick();
        idle();
        return screen;
    }

    private static void send(ChatAiActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.editText)).setText(text);
        chat.findViewById(R.id.sendImage).performClick();
    }

    /**
     * Idles first so the dialog shown by the preceding click is attached. It fails if no fragment
     * has the tag, then taps yes and idles again so the dialog's action runs.
     */
    private static void confirm(FragmentManager manager, String tag) {
        idle();
        Fragment dialog = manager.findFragmentByTag(tag);
        assertNotNull(dialog);
        dialog.requireView().findViewById(R.id.tvClickYes).performClick();
        idle();
    }

    /** Pulls the list down as a finger would: SwipeRefreshLayout tells its listener. */
    private static void pull(SwipeRefreshLayout swipe) throws Exception {
        // Reads the private listener field by reflection and calls onRefresh directly, which is
        // the call a finished pull makes. This depends on the field being named mListener.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    /**
     * Idles so pending fragment transactions run, then returns the first fragment of the type from
     * the activity's own manager. Child fragments are not searched.
     */
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The stored rows of a chat, "role:content", oldest first. */
    private static List<String> rows(String modelType) {
        // role is read as an int: the tests expect 1 on questions and 0 on answers. ORDER BY id
        // puts the oldest row at index 0, and the try block closes the cursor.
        List<String> rows = new ArrayList<>();
        try (Cursor c = DatabaseSingle.getInstance().getDb()
                .query("SELECT role, content FROM chatInfo WHERE modelType = ? ORDER BY id", new Object[]{modelType})) {
            while (c.moveToNext()) rows.add(c.getInt(0) + ":" + c.getString(1));
        }
        return rows;
    }

    /** Whether a shown TextView under the view holds the text. */
    private static boolean shows(View view, String text) {
        // A view that is not VISIBLE ends the search for its whole subtree, so text inside a
        // hidden parent counts as not shown. The text matches as a substring.
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static void idle() {
        // Runs the main-looper tasks due within the next 100 ms of the looper's clock.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    /**
     * At most 300 rounds, each one idling the looper and then sleeping 20 ms of real time so
     * background work can finish. The last assert fails the test if the condition never held.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * The toast shown when a question is too long even when sent alone.
     */
    private static final String TOO_LONG = "数据错误，请重试：输入的文字过长，请删减后再发送";

    @Test
    public void contextCutsFollowClearingDeletingHistoryAndTheTooLongRetry() throws Exception {
        // A too-long question with context is retried alone, which moves the cut past that context.
        Screen tab = chatTab();
        tab.say("第一问");
        await(() -> rows("common").size() == 2);
        Screen again = chatTab(); // a new session: that answer is history now
        // An enabled swipe means earlier history is offered for loading.
        await(again.swipe()::isEnabled);
        again.say("第二问");
        await(() -> rows("common").size() == 4);
        // Clear the context, then load the history. The swipe turns off once the history is
        // loaded.
        again.confirm(again.clear);
        pull(again.swipe());
        await(() -> !again.swipe().isEnabled()); // the history is loaded above the list
        again.say("第三问");
        await(() -> rows("common").size() == 6);
        assertTrue(rows("common").get(5).startsWith("0:第1轮回答：你说的是“第三问”")); // nothing from before the clear
        // This user has now had three answers, all of its free chats. newUser waits until the
        // server counts 3 and then logs in fresh, so later questions are answered.
        newUser(3);
        again.sayTooLong(); // after a clear the retry counts from the clear: the question alone, not nothing
        again.confirm(again.clear);
        again.sayTooLong(); // a clear starts the cut over: the question alone is sent
        again.say("第四问");
        await(() -> answered("common", "第四问"));
        again.sayTooLong(); // the cut moves past 第四问
        again.confirm(again.delete);
        again.sayTooLong(); // a delete starts the cut over too

        // The persona is opened from the same main activity. Its rows live under their own
        // modelType.
        Screen persona = persona(again.activity);
        persona.say("问一");
        await(() -> answered("commonChat2诸葛亮", "问一"));
        persona.sayTooLong(); // the cut moves past 问一
        persona.confirm(persona.clear);
        persona.sayTooLong();
        // Since the last login only 第四问 and 问一 were answered, so the wait expects a count of 2;
        // the too-long sends are not counted as uses.
        newUser(2);
        persona.say("问二");
        await(() -> answered("commonChat2诸葛亮", "问二"));
        persona.sayTooLong(); // counted from the clear
        persona.confirm(persona.delete);
        persona.sayTooLong();
    }

    @Test
    public void deletingAChatWhileItsAnswerStreamsStopsTheAnswer() throws Exception {
        Screen tab = chatTab();
        deleteWhileTheAnswerStreams(tab);
        deleteWhileTheAnswerStreams(persona(tab.activity));
    }

    /**
     * Sends an 800-character question, waits until its answer starts streaming, deletes the chat
     * and confirms, then waits past the stream.
     */
    private static void deleteWhileTheAnswerStreams(Screen chat) throws Exception {
        chat.say(new String(new char[800]).replace('\0', '问'));
        await(() -> shows(chat.root, "第1轮回答")); // the answer streams in
        chat.confirm(chat.delete);
        for (int i = 0; i < 100; i++) { // longer than the rest of the stream
            idle();
            Thread.sleep(20);
        }
        // The success toast is still the latest one, and neither chat has rows, so nothing of the
        // streaming answer was stored after the delete. The persona run also checks "common",
        // which the tab run emptied.
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(rows("common").isEmpty() && rows("commonChat2诸葛亮").isEmpty());
    }

    /** Whether the last stored row of the chat is the answer to the question. */
    private static boolean answered(String modelType, String question) {
        // True only when the last row is an answer (role 0) quoting the question in Chinese
        // quotes. For 第四问, the last row must start with 0: and contain “第四问”.
        List<String> rows = rows(modelType);
        return !rows.isEmpty() && rows.get(rows.size() - 1).startsWith("0:") && rows.get(rows.size() - 1).contains("“" + question + "”");
    }

    /** A chat screen: its views, the drawer's clear-context and delete entries and the manager of their dialogs. */
    private static final class Screen {
        final FragmentActivity activity;
        final View root;
        /**
         * A view id rather than a view: the tab sends with sendButton and a chat activity sends
         * with sendImage.
         */
        final int send;
        final View clear;
        final View delete;
        /**
         * Where the dialog tagged pubdia9 is looked up: the chat fragment's child manager for the
         * tab, and the activity's own manager for a ChatAiActivity.
         */
        final FragmentManager dialogs;

        Screen(FragmentActivity activity, View root, int send, View clear, View delete, FragmentManager dialogs) {
            this.activity = activity;
            this.root = root;
            this.send = send;
            this.clear = clear;
            this.delete = delete;
            this.dialogs = dialogs;
        }

        void say(String text) {
            ((EditText) root.findViewById(R.id.editText)).setText(text);
            root.findViewById(send).performClick();
        }

        /** Sends a question too long even alone and waits for the message that says so. */
        void sayTooLong() throws InterruptedException {
            // Clears earlier toasts so a previous too-long toast cannot satisfy the wait below.
            ShadowToast.reset();
            say(new String(new char[5000]).replace('\0', '长'));
            await(() -> TOO_LONG.equals(ShadowToast.getTextOfLatestToast()));
        }

        void confirm(View entry) {
            entry.performClick();
            ChatTest.confirm(dialogs, "pubdia9");
        }

        SwipeRefreshLayout swipe() {
            return root.findViewById(R.id.swipeRefresh);
        }
    }

    /**
     * Launches the main screen on each call. Its drawer entries tvClear and tvDelete belong to the
     * main activity, not to the fragment.
     */
    private static Screen chatTab() throws Exception {
        FragmentActivity main = (FragmentActivity) com.cynemex.ai24.StartHost.launch(true);
        main.findViewById(R.id.llTabHelp).performClick();
        ChatFragment fragment = fragment(main, ChatFragment.class);
        return new Screen(main, fragment.requireView(), R.id.sendButton, main.findViewById(R.id.tvClear),
                main.findViewById(R.id.tvDelete), fragment.getChildFragmentManager());
    }

    /**
     * Opens the persona from the role list of the given main screen, registers the chat for
     * teardown, and uses its relClickDef and relClickDef2 entries for clear and delete.
     */
    private Screen persona(FragmentActivity main) {
        main.findViewById(R.id.linRole).performClick();
        idle();
        fragment(main, RoleFragment.class).requireView().findViewById(R.id.layoutZhugeLiang).performClick();
        ChatAiActivity chat = open(shadowOf(main).getNextStartedActivity());
        idle();
        return new Screen(chat, chat.getWindow().getDecorView(), R.id.sendImage, chat.findViewById(R.id.relClickDef),
                chat.findViewById(R.id.relClickDef2), chat.getSupportFragmentManager());
    }

    /** Signs in as a new user once the chats so far are counted: a user has three free chats. */
    private static void newUser(int used) throws Exception {
        // Exits the cached login before logging in again, so isLogin only turns true for the new
        // login.
        CommonApiService service = HttpUtils.getInstance().getService(CommonApiService.class);
        await(() -> service.getUseCount(new BaseDto()).getData().stream().anyMatch(use -> use.getCount() == used));
        CacheUtils.exitLogin();
        NetManager.logNet("tester", "secret1");
        await(CacheUtils::isLogin);
    }
}
