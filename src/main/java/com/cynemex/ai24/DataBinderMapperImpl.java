/*
 * Maps inflated layout roots to their typed binding classes and translates between layout resource
 * IDs, root-view tag strings and binding-variable IDs. A layout resource ID is first turned into a
 * small local number through INTERNAL_LAYOUT_ID_LOOKUP, and getDataBinder then switches on that
 * number. It checks the root view's tag string and constructs the matching binding. getLayoutId
 * runs the other way, from a tag string back to a resource ID, through InnerLayoutIdLookup. All
 * lookup tables are static, filled once in static initializers, and only read afterwards.
 */
package com.cynemex.ai24;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rruike.zhineti.R;
import com.cynemex.ai24.databinding.ActivityAboutMeBindingImpl;
import com.cynemex.ai24.databinding.ActivityAiDrawingBindingImpl;
import com.cynemex.ai24.databinding.ActivityAiDrawingResultBindingImpl;
import com.cynemex.ai24.databinding.ActivityChatAiBindingImpl;
import com.cynemex.ai24.databinding.ActivityCollectBindingImpl;
import com.cynemex.ai24.databinding.ActivityContentEmptyBindingImpl;
import com.cynemex.ai24.databinding.ActivityCreateChat2BindingImpl;
import com.cynemex.ai24.databinding.ActivityCreateChatBindingImpl;
import com.cynemex.ai24.databinding.ActivityCreationBindingImpl;
import com.cynemex.ai24.databinding.ActivityCreationResultBindingImpl;
import com.cynemex.ai24.databinding.ActivityFeedBackBindingImpl;
import com.cynemex.ai24.databinding.ActivityFormulaBindingImpl;
import com.cynemex.ai24.databinding.ActivityHistoryDetailsBindingImpl;
import com.cynemex.ai24.databinding.ActivityHistoryRecordBindingImpl;
import com.cynemex.ai24.databinding.ActivityLoginDaohang19BindingImpl;
import com.cynemex.ai24.databinding.ActivityMainBindingImpl;
import com.cynemex.ai24.databinding.ActivityMainCreateChatBindingImpl;
import com.cynemex.ai24.databinding.ActivityMineMainBindingImpl;
import com.cynemex.ai24.databinding.ActivityPassWordHelpBindingImpl;
import com.cynemex.ai24.databinding.ActivityPayBindingImpl;
import com.cynemex.ai24.databinding.ActivityPrivacyBindingImpl;
import com.cynemex.ai24.databinding.ActivityRegisterDaohang19BindingImpl;
import com.cynemex.ai24.databinding.ActivityRegisterSmsBindingImpl;
import com.cynemex.ai24.databinding.ActivityResetPassWordBindingImpl;
import com.cynemex.ai24.databinding.ActivityShareAppBindingImpl;
import com.cynemex.ai24.databinding.ActivitySplLaunchBindingImpl;
import com.cynemex.ai24.databinding.ActivityWebBindingImpl;
import com.cynemex.ai24.databinding.EmptyLayoutBindingImpl;
import com.cynemex.ai24.databinding.FragmentAiDrawingResultBindingImpl;
import com.cynemex.ai24.databinding.FragmentChatAi22BindingImpl;
import com.cynemex.ai24.databinding.FragmentChatAiBindingImpl;
import com.cynemex.ai24.databinding.FragmentHelpBindingImpl;
import com.cynemex.ai24.databinding.FragmentMainBindingImpl;
import com.cynemex.ai24.databinding.FragmentRecordBindingImpl;
import com.cynemex.ai24.databinding.FragmentRoleBindingImpl;
import com.cynemex.ai24.databinding.FragmentToolsBindingImpl;
import com.cynemex.ai24.databinding.ItemChatAiBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

 /**
  * Extends the androidx DataBinderMapper contract, so each lookup returns null or 0 for layouts it
  * does not own rather than failing, except where a known layout carries a missing or wrong tag.
  */
 public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keyed by R.layout resource ID, valued by a local case number from 1 to 37. SparseIntArray.get
   * returns 0 for a missing key, so 0 is never assigned and doubles as "not one of this module's
   * layouts". The initial capacity of 37 equals the number of entries put below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(37);

  static {
    // Each local number here must equal the switch case in getDataBinder that builds that layout's
    // binding. For example, R.layout.activity_pay maps to 20, and case 20 expects
    // "layout/activity_pay_0". Renumbering one side alone sends a layout to a case whose tag check
    // fails, which throws IllegalArgumentException.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_me, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ai_drawing, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ai_drawing_result, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_ai, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collect, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_content_empty, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_chat, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_chat2, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_creation, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_creation_result, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feed_back, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_formula, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history_details, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history_record, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_daohang19, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_create_chat, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_main, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pass_word_help, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_daohang19, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_sms, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reset_pass_word, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_app, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_spl_launch, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_layout, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ai_drawing_result, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_ai, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_ai22, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_help, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, 33);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_record, 34);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_role, 35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tools, 36);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_ai, 37);
  }

  /**
   * Returns one mapper for the androidx base adapters and one for the com.chad library module, so
   * a combined lookup can also resolve layouts and variable IDs that those modules own and this
   * table does not. A new list is built on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added; adding a dependency only means another add call,
    // since the list grows as needed.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves a single root view to its binding in three steps: translate layoutId to a local
   * number, read the root's tag, then construct the binding only if the tag is the exact string
   * expected for that layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A layoutId not registered in the static block yields 0 here, not an exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only registered layouts enter the switch; anything else falls through to the null return,
    // leaving it to another mapper.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong to this module, so foreign views
      // are never required to carry a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        // A registered layout whose root has no tag fails hard here instead of returning null.
        // Such a root cannot be told apart from an unrelated view.
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows the same rule: an exact equals on the tag string, then either the
      // binding constructor or an IllegalArgumentException. That exception names the layout and
      // the tag actually received. Calling equals on the literal rather than on tag keeps a
      // non-String tag from being cast; such a tag simply fails the comparison.
      switch(localizedLayoutId) {
        // Trace: layoutId R.layout.activity_about_me maps to 1, and a root tagged
        // "layout/activity_about_me_0" yields ActivityAboutMeBindingImpl. Any other tag, such as
        // one with a different suffix, throws.
        case  1: {
          if ("layout/activity_about_me_0".equals(tag)) {
            return new ActivityAboutMeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_about_me is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_ai_drawing_0".equals(tag)) {
            return new ActivityAiDrawingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_ai_drawing is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_ai_drawing_result_0".equals(tag)) {
            return new ActivityAiDrawingResultBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_ai_drawing_result is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_chat_ai_0".equals(tag)) {
            return new ActivityChatAiBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_ai is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_collect_0".equals(tag)) {
            return new ActivityCollectBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_collect is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/activity_content_empty_0".equals(tag)) {
            return new ActivityContentEmptyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_content_empty is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/activity_create_chat_0".equals(tag)) {
            return new ActivityCreateChatBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_chat is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/activity_create_chat2_0".equals(tag)) {
            return new ActivityCreateChat2BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_chat2 is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/activity_creation_0".equals(tag)) {
            return new ActivityCreationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_creation is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/activity_creation_result_0".equals(tag)) {
            return new ActivityCreationResultBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_creation_result is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/activity_feed_back_0".equals(tag)) {
            return new ActivityFeedBackBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_feed_back is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/activity_formula_0".equals(tag)) {
            return new ActivityFormulaBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_formula is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/activity_history_details_0".equals(tag)) {
            return new ActivityHistoryDetailsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_history_details is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/activity_history_record_0".equals(tag)) {
            return new ActivityHistoryRecordBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_history_record is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/activity_login_daohang19_0".equals(tag)) {
            return new ActivityLoginDaohang19BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_daohang19 is invalid. Received: " + tag);
        }
        // Case 16 handles activity_main. Its expected tag must stay identical to the
        // "layout/activity_main_0" key in InnerLayoutIdLookup, or getLayoutId and this method
        // disagree about the same view.
        case  16: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/activity_main_create_chat_0".equals(tag)) {
            return new ActivityMainCreateChatBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_create_chat is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/activity_mine_main_0".equals(tag)) {
            return new ActivityMineMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_main is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/activity_pass_word_help_0".equals(tag)) {
            return new ActivityPassWordHelpBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_pass_word_help is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/activity_pay_0".equals(tag)) {
            return new ActivityPayBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/activity_privacy_0".equals(tag)) {
            return new ActivityPrivacyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/activity_register_daohang19_0".equals(tag)) {
            return new ActivityRegisterDaohang19BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_daohang19 is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/activity_register_sms_0".equals(tag)) {
            return new ActivityRegisterSmsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_sms is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/activity_reset_pass_word_0".equals(tag)) {
            return new ActivityResetPassWordBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_reset_pass_word is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/activity_share_app_0".equals(tag)) {
            return new ActivityShareAppBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_app is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/activity_spl_launch_0".equals(tag)) {
            return new ActivitySplLaunchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_spl_launch is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/empty_layout_0".equals(tag)) {
            return new EmptyLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for empty_layout is invalid. Received: " + tag);
        }
        // Cases 29 to 36 cover the fragment layouts. They follow the same pattern; only the
        // expected string and the constructed class differ.
        case  29: {
          if ("layout/fragment_ai_drawing_result_0".equals(tag)) {
            return new FragmentAiDrawingResultBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ai_drawing_result is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/fragment_chat_ai_0".equals(tag)) {
            return new FragmentChatAiBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat_ai is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/fragment_chat_ai22_0".equals(tag)) {
            return new FragmentChatAi22BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat_ai22 is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/fragment_help_0".equals(tag)) {
            return new FragmentHelpBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_help is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  34: {
          if ("layout/fragment_record_0".equals(tag)) {
            return new FragmentRecordBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_record is invalid. Received: " + tag);
        }
        case  35: {
          if ("layout/fragment_role_0".equals(tag)) {
            return new FragmentRoleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_role is invalid. Received: " + tag);
        }
        case  36: {
          if ("layout/fragment_tools_0".equals(tag)) {
            return new FragmentToolsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tools is invalid. Received: " + tag);
        }
        // Case 37 is the last local number, matching the final entry in INTERNAL_LAYOUT_ID_LOOKUP.
        // A new layout needs a put with 38 there, a case 38 here and a key in InnerLayoutIdLookup.
        case  37: {
          if ("layout/item_chat_ai_0".equals(tag)) {
            return new ItemChatAiBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_ai is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for unregistered layouts. Every registered case either returns or throws.
    return null;
  }

  /**
   * Variant for a layout inflated as several root views. Only the first view's tag is consulted.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view method, so unknown layouts again end in null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // As in the single-view path, a registered layout whose first root lacks a tag throws rather
      // than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No local number has a case here, so a registered layout whose first view is tagged leaves
      // the switch and returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its R.layout resource ID. For example,
   * "layout/fragment_role_0" gives R.layout.fragment_role.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 directly, before the map is consulted.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag makes HashMap.get return null, and that null is turned into 0 here. Without
    // the check, unboxing null into the int result would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable ID into its name. Only ID 0 is registered, so every other ID comes
   * back as null from SparseArray.get rather than throwing.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holds the variable-ID-to-name table read by convertBrIdToString. Its capacity of 1 matches its
   * single entry.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // ID 0 names "_all", the entry used when every bound variable is addressed at once, not a
      // single one.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holds the tag-to-resource table read by getLayoutId. It is the inverse of the tag checks in
   * getDataBinder, and its 37 keys correspond one-to-one with INTERNAL_LAYOUT_ID_LOOKUP's entries.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(37);

    static {
      // Each key is the literal that getDataBinder compares against, "layout/" followed by the
      // layout name and "_0". A key that drifts from that literal leaves getLayoutId returning 0
      // for views that getDataBinder still binds.
      sKeys.put("layout/activity_about_me_0", R.layout.activity_about_me);
      sKeys.put("layout/activity_ai_drawing_0", R.layout.activity_ai_drawing);
      sKeys.put("layout/activity_ai_drawing_result_0", R.layout.activity_ai_drawing_result);
      sKeys.put("layout/activity_chat_ai_0", R.layout.activity_chat_ai);
      sKeys.put("layout/activity_collect_0", R.layout.activity_collect);
      sKeys.put("layout/activity_content_empty_0", R.layout.activity_content_empty);
      sKeys.put("layout/activity_create_chat_0", R.layout.activity_create_chat);
      sKeys.put("layout/activity_create_chat2_0", R.layout.activity_create_chat2);
      sKeys.put("layout/activity_creation_0", R.layout.activity_creation);
      sKeys.put("layout/activity_creation_result_0", R.layout.activity_creation_result);
      sKeys.put("layout/activity_feed_back_0", R.layout.activity_feed_back);
      sKeys.put("layout/activity_formula_0", R.layout.activity_formula);
      sKeys.put("layout/activity_history_details_0", R.layout.activity_history_details);
      sKeys.put("layout/activity_history_record_0", R.layout.activity_history_record);
      sKeys.put("layout/activity_login_daohang19_0", R.layout.activity_login_daohang19);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_main_create_chat_0", R.layout.activity_main_create_chat);
      sKeys.put("layout/activity_mine_main_0", R.layout.activity_mine_main);
      sKeys.put("layout/activity_pass_word_help_0", R.layout.activity_pass_word_help);
      sKeys.put("layout/activity_pay_0", R.layout.activity_pay);
      sKeys.put("layout/activity_privacy_0", R.layout.activity_privacy);
      sKeys.put("layout/activity_register_daohang19_0", R.layout.activity_register_daohang19);
      sKeys.put("layout/activity_register_sms_0", R.layout.activity_register_sms);
      sKeys.put("layout/activity_reset_pass_word_0", R.layout.activity_reset_pass_word);
      sKeys.put("layout/activity_share_app_0", R.layout.activity_share_app);
      sKeys.put("layout/activity_spl_launch_0", R.layout.activity_spl_launch);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/empty_layout_0", R.layout.empty_layout);
      sKeys.put("layout/fragment_ai_drawing_result_0", R.layout.fragment_ai_drawing_result);
      sKeys.put("layout/fragment_chat_ai_0", R.layout.fragment_chat_ai);
      sKeys.put("layout/fragment_chat_ai22_0", R.layout.fragment_chat_ai22);
      sKeys.put("layout/fragment_help_0", R.layout.fragment_help);
      sKeys.put("layout/fragment_main_0", R.layout.fragment_main);
      sKeys.put("layout/fragment_record_0", R.layout.fragment_record);
      sKeys.put("layout/fragment_role_0", R.layout.fragment_role);
      sKeys.put("layout/fragment_tools_0", R.layout.fragment_tools);
      // Final entry; the HashMap's initial capacity of 37 is a sizing hint, and a 38th put would
      // still succeed.
      sKeys.put("layout/item_chat_ai_0", R.layout.item_chat_ai);
    }
  }
}
