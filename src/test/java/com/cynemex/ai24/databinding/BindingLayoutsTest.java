/*
 * Tests the data-binding mapper from DataBinderMapperImpl. Every layout in its key map must
 * inflate into the matching BindingImpl class with all public fields non-null, nested bindings
 * included, and binding a plainly inflated view must yield the same class. It also checks that
 * views listed in LOOKED_UP exist in their layouts. Finally, the mapper must refuse a view whose
 * tag names another layout, refuse a view with no tag, and return null for include_bar.
 */
package com.cynemex.ai24.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynemex.ai24.DataBinderMapperImpl;
import com.rruike.zhineti.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    /** Views the screens look up by id and use without a null check. */
    private static final String[][] LOOKED_UP = {
            {"activity_feed_back", "tvCommitNet", "mTitle", "imgClickFinish"},
            {"activity_reset_pass_word", "tvCommitNet", "mTitle", "imgClickFinish"},
            {"activity_pay", "tvClickYes", "relRoots3", "imgClickFinish", "imgCloses", "checkbox", "tvClicks3",
                    "tvClickHyfwxy", "tvClicks222", "title1", "title3", "number1left", "number3left", "bg1", "bg3"},
            {"activity_chat_ai", "imgClickRight", "imgClickFinish", "mTitle"},
            {"activity_collect", "imgClickRight", "mTitle"},
            {"activity_creation_result", "imgClickFinish", "mTitle"},
            {"activity_privacy", "webView", "mTitle"},
            {"activity_ai_drawing_result", "content"},
            {"activity_content_empty", "content"},
            {"activity_register_daohang19", "mTitle"},
    };

    private final LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(
            RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar));

    @Test
    public void everyMappedLayoutYieldsItsBindingWithItsFieldsSet() throws Exception {
        Map<String, Integer> layouts = DataBinderMapperImpl.InnerLayoutIdLookup.sKeys;
        // Pins the map at 37 entries, so adding or dropping a layout fails here until the number
        // is updated.
        assertEquals(37, layouts.size());
        for (Map.Entry<String, Integer> e : layouts.entrySet()) {
            // Keys look like layout/activity_chat_ai_0. substring(7, length - 2) strips the
            // seven-character "layout/" prefix and the "_0" suffix, giving activity_chat_ai, which
            // the loop turns into ActivityChatAi.
            String name = e.getKey().substring(7, e.getKey().length() - 2);
            StringBuilder cls = new StringBuilder();
            for (String part : name.split("_")) {
                cls.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            ViewDataBinding inflated = DataBindingUtil.inflate(inflater, e.getValue(), null, false);
            // For that example the expected class is ActivityChatAiBindingImpl, and the message
            // names the layout.
            assertEquals(name, cls + "BindingImpl", inflated.getClass().getSimpleName());
            assertFieldsSet(name, inflated);
            // Fragments bind an already inflated view, found by its root tag.
            ViewDataBinding bound = DataBindingUtil.bind(inflater.inflate(e.getValue(), null, false));
            assertEquals(name, inflated.getClass(), bound.getClass());
        }
        for (String[] row : LOOKED_UP) {
            // A layout name missing from the map gives null, and unboxing it throws.
            View root = inflater.inflate(layouts.get("layout/" + row[0] + "_0"), null, false);
            for (int i = 1; i < row.length; i++) {
                // Ids are found by reflection on R.id, so a misspelled name throws
                // NoSuchFieldException instead of failing an assertion.
                int id = R.id.class.getField(row[i]).getInt(null);
                assertNotNull(row[0] + " lacks " + row[i], root.findViewById(id));
            }
        }
    }

    private static void assertFieldsSet(String name, ViewDataBinding binding) throws Exception {
        // The public fields are declared on the binding class that the Impl extends, so reflection
        // reads the superclass. Fields that are not public are skipped.
        for (Field f : binding.getClass().getSuperclass().getDeclaredFields()) {
            if (!Modifier.isPublic(f.getModifiers())) continue;
            Object value = f.get(binding);
            assertNotNull(name + "." + f.getName(), value);
            // Nested bindings are checked recursively, with a dotted path in the message.
            if (value instanceof ViewDataBinding) assertFieldsSet(name + "." + f.getName(), (ViewDataBinding) value);
        }
    }

    @Test
    public void aWrongTagIsRefusedAsTheMapperSays() {
        DataBinderMapper mapper = new DataBinderMapperImpl();
        View view = new View(inflater.getContext());
        // The tag belongs to activity_web while activity_main is requested, so the mapper must
        // refuse with exactly the message below.
        view.setTag("layout/activity_web_0");
        IllegalArgumentException wrong = assertThrows(IllegalArgumentException.class,
                () -> mapper.getDataBinder(null, view, R.layout.activity_main));
        assertEquals("The tag for activity_main is invalid. Received: layout/activity_web_0", wrong.getMessage());
        view.setTag(null);
        assertEquals("view must have a tag", assertThrows(RuntimeException.class,
                () -> mapper.getDataBinder(null, view, R.layout.activity_main)).getMessage());
        // With no tag, include_bar yields null instead of an exception, unlike activity_main.
        assertNull(mapper.getDataBinder(null, view, R.layout.include_bar));
    }
}
