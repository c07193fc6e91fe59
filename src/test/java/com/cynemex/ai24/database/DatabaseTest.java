/*
 * Exercises the Room DAOs on the database obtained from DatabaseSingle, with every table emptied
 * before each test. Suspend DAO methods are called from Java through lambdas that take the
 * Continuation, and await drives each call to its end with runBlocking, so each assertion sees the
 * finished write. The tests cover paging chat messages by key, updating one chat summary row,
 * seeding creation templates from the creationList.json asset and then starring them and recording
 * history on them, and grouping and deleting creation records per user.
 */
package com.cynemex.ai24.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.blankj.utilcode.util.Utils;
import com.cynemex.ai24.database.dao.ChatHistoryDao;
import com.cynemex.ai24.database.dao.ChatInfoDao;
import com.cynemex.ai24.database.dao.CreationListInfoDao;
import com.cynemex.ai24.database.dao.CreationRecordInfoDao;
import com.cynemex.ai24.database.entity.ChatHistoryOld;
import com.cynemex.ai24.database.entity.ChatInfo;
import com.cynemex.ai24.database.entity.CreationListInfo;
import com.cynemex.ai24.database.entity.CreationRecordInfo;
import com.cynemex.ai24.entity.CreationContentInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The DAO queries the screens run, through the database DatabaseSingle opens.
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    /**
     * Seen from Java, a Kotlin suspend function takes a trailing Continuation and returns either
     * its value or a suspension marker, which is why run returns Object.
     */
    interface Call<T> {
        Object run(Continuation<? super T> continuation);
    }

    /** Runs one suspend DAO call to its end, as a coroutine of the screens would. */
    static <T> T await(Call<T> call) throws InterruptedException {
        // runBlocking hands its own continuation c to the call, so a suspending DAO call resumes
        // inside this blocking loop. The thread returns only when the value is ready, and any
        // exception is rethrown here.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> call.run(c));
    }

    /**
     * Set in open before each test from the DatabaseSingle instance.
     */
    private AppDatabase db;

    @Before
    public void open() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication()); // as MyApplication.onCreate does
        db = DatabaseSingle.getInstance().getDb();
        // clearAllTables runs on a separate thread because Room refuses it on the main thread.
        // get() waits for it, so rows left by another test cannot inflate counts such as
        // getModelTypeCount or getCount.
        Executors.newSingleThreadExecutor().submit(db::clearAllTables).get();
    }

    /**
     * Collects content in list order, so the assertions compare whole sequences and also catch
     * ordering mistakes.
     */
    private static List<String> contents(List<ChatInfo> list) {
        List<String> res = new ArrayList<>();
        for (ChatInfo info : list) {
            res.add(info.getContent());
        }
        return res;
    }

    @Test
    public void chatHistoryPagesByModelTypeAndIsDeletedByTimeAndModelType() throws Exception {
        ChatInfoDao dao = db.chatInfoDao();
        // Inserts twelve rows under key "a". Their third argument runs from 1 to 12, their content
        // from m1 to m12, and their second argument alternates between 1 and 0.
        for (int i = 1; i <= 12; i++) {
            final int n = i;
            await(c -> dao.insert(new ChatInfo("a", n % 2, n, "", "m" + n, false, 0), c));
        }
        // A row under "b" shows that counts and deletes by key stay within one key.
        await(c -> dao.insert(new ChatInfo("b", 1, 100, "", "other", false, 0), c));
        assertEquals(12, (int) await(c -> dao.getModelTypeCount("a", c)));
        // The first row returned is the newest one, m12, and its id anchors both pages below.
        List<ChatInfo> last = await(c -> dao.getModelTypeLast("a", c));
        assertEquals("m12", last.get(0).getContent());
        int lastId = last.get(0).getId();
        // A message sent after the screen opened stays out of the pages anchored at lastId.
        await(c -> dao.insert(new ChatInfo("a", 1, 13, "", "m13", false, 0), c));
        // ChatAiActivity's first pull: the newest 10 of 12, then the 2 left.
        assertEquals(Arrays.asList("m3", "m4", "m5", "m6", "m7", "m8", "m9", "m10", "m11", "m12"),
                contents(await(c -> dao.getInfoInModelTypePage("a", lastId, 10, 2, c))));
        // Offsets follow the count minus the page size: 12 - 10 = 2 for the first pull and 2 - 10
        // = -8 for the next. The -8 page must still yield the two oldest rows, m1 and m2.
        assertEquals(Arrays.asList("m1", "m2"), contents(await(c -> dao.getInfoInModelTypePage("a", lastId, 2, -8, c))));

        // m13 raised the count for "a" to 13, so deleting the row whose long argument is 5 brings
        // it back to 12.
        await(c -> dao.delete(5L, c));
        assertEquals(12, (int) await(c -> dao.getModelTypeCount("a", c)));
        // The String overload removes every row of "a", m13 included, while the "b" row must
        // survive.
        await(c -> dao.delete("a", c));
        assertEquals(0, (int) await(c -> dao.getModelTypeCount("a", c)));
        assertEquals(Arrays.asList("other"), contents(await(c -> dao.getInfoInModelTypeAll("b", c))));
    }

    @Test
    public void chatSummaryIsInsertedOnceThenUpdated() throws Exception {
        ChatHistoryDao dao = db.chatHistoryOldDao();
        await(c -> dao.insert(new ChatHistoryOld("poetry", 1, "诗歌情诗", "first", 7), c));
        ChatHistoryOld info = await(c -> dao.getInfoInModelTypeSingle("poetry", c));
        info.setContext("second");
        info.setTime(2);
        // The object read back still carries its key, so update rewrites that row. The count of 1
        // shows that no second row was added.
        await(c -> dao.update(new ChatHistoryOld[]{info}, c));
        assertEquals(1, (int) await(c -> dao.getModelTypeCount("poetry", c)));
        ChatHistoryOld stored = await(c -> dao.getInfoInModelTypeSingle("poetry", c));
        assertEquals("second", stored.getContext());
        assertEquals(2, stored.getTime());
        // iconRes was never changed, so the update must write back the stored 7 rather than
        // clearing it.
        assertEquals(7, stored.getIconRes());
    }

    @Test
    public void templatesFromTheAssetKeepTheirOrderStarsAndHistory() throws Exception {
        // As SplashActivity2 seeds the empty table.
        CreationListInfoDao dao = db.creationListInfoDao();
        // Seeding depends on a count of 0, which open guarantees by clearing the tables.
        assertEquals(0, (int) await(c -> dao.getCount(c)));
        // Gson maps the asset straight onto the entities, so the JSON field names must match
        // CreationListInfo. inserts then stores the whole list in one call.
        List<CreationListInfo> seed = new Gson().fromJson(new InputStreamReader(RuntimeEnvironment
                        .getApplication().getAssets().open("creationList.json"), StandardCharsets.UTF_8),
                new TypeToken<List<CreationListInfo>>() {}.getType());
        await(c -> dao.inserts(seed, c));

        List<CreationListInfo> all = await(c -> dao.getAll(c));
        List<String> titles = new ArrayList<>();
        for (CreationListInfo info : all) {
            titles.add(info.getTitle());
            // Each template needs at least one input item. The title is the assertion message, so
            // a failure names the template.
            assertTrue(info.getTitle(), info.getContent().size() > 0);
            for (CreationContentInfo item : info.getContent()) {
                // What CreationActivity's adapter needs of each kind of input.
                assertTrue(item.getTitle(), item.getItemType() == 1
                        ? item.getData().size() > 0 && item.getSpanCount() > 0
                        : item.getInputPrompt() != null);
            }
        }
        // The order MyApplication.getIconResByTitle and the home cards, category sheets and tools
        // tab index into.
        assertEquals(Arrays.asList("满分作文", "为你写诗", "文章大纲", "文章简写", "主题文章", "文章续写", "论文大纲",
                "毕业论文", "开题报告", "论文扩写", "工作总结", "PPT大纲", "演讲稿", "写通知", "写申请", "剧情编剧", "短视频脚本",
                "自媒体写作", "直播带货", "历史学家", "日常经验", "星座情感", "高情商表达", "AI写作", "种草文案"), titles);

        // Stars (CreationActivity) and results (CreationResultActivity) update one template each.
        CreationListInfo poem = all.get(1), outline = all.get(2);
        // The star times are 10 for poem and 20 for outline. The expected order, outline before
        // poem, therefore shows that getCollectList returns the latest star first.
        poem.setCollect(true);
        poem.setCollectTime(10);
        outline.setCollect(true);
        outline.setCollectTime(20);
        poem.setHistory(true);
        poem.setHistoryTime(30);
        // Only poem gets history, so getHistoryList must return exactly that template with this
        // message text.
        poem.setMessageContent("请帮我生成一个为你写诗");
        await(c -> dao.update(new CreationListInfo[]{poem}, c));
        await(c -> dao.update(new CreationListInfo[]{outline}, c));
        List<CreationListInfo> stars = await(c -> dao.getCollectList(c));
        assertEquals(Arrays.asList("文章大纲", "为你写诗"), Arrays.asList(stars.get(0).getTitle(), stars.get(1).getTitle()));
        List<CreationListInfo> history = await(c -> dao.getHistoryList(c));
        assertEquals(1, history.size());
        assertEquals("请帮我生成一个为你写诗", history.get(0).getMessageContent());
        // Comparing the data of content item 1 checks that the nested list survives the round trip
        // through the database.
        assertEquals(poem.getContent().get(1).getData(), history.get(0).getContent().get(1).getData());

        // CollectActivity's clear: unstar the whole list.
        for (CreationListInfo info : stars) {
            info.setCollect(false);
        }
        // Here update takes the whole list in one call, unlike the single-element arrays used
        // above.
        await(c -> dao.update(stars, c));
        assertEquals(0, ((List<?>) await(c -> dao.getCollectList(c))).size());
        // Unstarring changes only flags, so all 25 seeded templates remain.
        assertEquals(25, (int) await(c -> dao.getCount(c)));
    }

    @Test
    public void recordsGroupPerUserAndAreDeletedByTimeGroupAndUser() throws Exception {
        CreationRecordInfoDao dao = db.creationRecordInfoDao();
        // User u gets three records: two of type 1 at times 100 and 300 and one of type 2 at 200.
        // User v gets one type-1 record at 400.
        await(c -> dao.insert(new CreationRecordInfo(1, "为你写诗", "q1", "r1", 100, "u", ""), c));
        await(c -> dao.insert(new CreationRecordInfo(1, "为你写诗", "q2", "r2", 300, "u", ""), c));
        await(c -> dao.insert(new CreationRecordInfo(2, "文章大纲", "q3", "r3", 200, "u", ""), c));
        await(c -> dao.insert(new CreationRecordInfo(1, "为你写诗", "q4", "r4", 400, "v", ""), c));

        List<CreationRecordInfo> group = await(c -> dao.getInfoInTypeAll(1, "u", c));
        // The type-1 group for u is newest first, r2 (300) before r1 (100), and v's record at 400
        // is left out.
        assertEquals(Arrays.asList("r2", "r1"), Arrays.asList(group.get(0).getResult(), group.get(1).getResult()));
        // u has three records in two types, and the expected size is 2, one per type.
        assertEquals(2, ((List<?>) await(c -> dao.getInfoInUserNameAll("u", c))).size());

        // Removes the record at time 300, which leaves only r1 in u's type-1 group.
        await(c -> dao.delete(300L, c));
        assertEquals(1, ((List<?>) await(c -> dao.getInfoInTypeAll(1, "u", c))).size());
        // Clears type 1 for u only, and the check below confirms that v's type-1 record remains.
        await(c -> dao.delete(1, "u", c));
        assertEquals(0, ((List<?>) await(c -> dao.getInfoInTypeAll(1, "u", c))).size());
        assertEquals(1, ((List<?>) await(c -> dao.getInfoInTypeAll(1, "v", c))).size());
        // This also removes u's type-2 record, so only v's row is left and the count is 1.
        await(c -> dao.deleteByUserName("u", c));
        assertEquals(1, (int) await(c -> dao.getCount(c)));
    }
}
