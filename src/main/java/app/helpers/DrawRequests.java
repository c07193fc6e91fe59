/*
 * Builds JSON request bodies for three image-generation endpoints from a DrawBean and sends them
 * with HttpUtil.post, returning its string result. Each method nests an "input" map (and for two
 * of them a "parameters" map) under a fixed model name, serializes it with GsonUtils, and appends
 * an endpoint path to the IMAGE_BASE_URL metadata value read through AppConfig. The methods share
 * one return convention: the response string on success, null when anything throws, and, for the
 * first two, an empty string when no image URL is set.
 */
package app.helpers;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.Utils;
import com.cynemex.ai24.entity.DrawBean;
import com.cynemex.ai24.net.HttpUtil;

import java.util.HashMap;
import java.util.Map;

import config.AppConfig;

public class DrawRequests {
    /**
     * Sends the image URL and an optional style index; the style string must parse as an integer,
     * e.g. "3" becomes style_index 3, while a non-numeric style makes Integer.valueOf throw and
     * the catch returns null.
     */
    @Nullable
    public static String postImageRepaint (DrawBean drawBean) {
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("model", "wanx-style-repaint-v1");
            Map<String, Object> input = new HashMap<>();
            Map<String, String> parameters = new HashMap<>();
            if (!TextUtils.isEmpty(drawBean.getImageUrl())) {
                input.put("image_url", drawBean.getImageUrl());
            } else {
                // No request is sent without a source image; the empty string lets callers tell
                // this case apart from a failed call, which returns null.
                return "";
            }
            if (!TextUtils.isEmpty(drawBean.getStyle())) {
                input.put("style_index", Integer.valueOf(drawBean.getStyle()));
            }
            params.put("input", input);

            return HttpUtil.post(
                    AppConfig.getMetaData(Utils.getApp(), "IMAGE_BASE_URL") + "/api/v1/services/aigc/image-generation/generation",
                    "",
                    "application/json",
                    GsonUtils.toJson(params));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Sends the base image plus at most one reference: the text content wins, and the second image
     * path is used only when the content is empty.
     */
    @Nullable
    public static String postBackgroundGeneration (DrawBean drawBean) {
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("model", "wanx-background-generation-v2");
            Map<String, Object> input = new HashMap<>();
            Map<String, Object> parameters = new HashMap<>();

            if (!TextUtils.isEmpty(drawBean.getImageUrl())) {
                input.put("base_image_url", drawBean.getImageUrl());
            } else {
                return "";
            }

            if (!TextUtils.isEmpty(drawBean.getContent())) {
                input.put("ref_prompt", drawBean.getContent());
            } else if (!TextUtils.isEmpty(drawBean.getImagePath2())) {
                input.put("ref_image_url", drawBean.getImagePath2());
            }

            if (!TextUtils.isEmpty(drawBean.getStyle())) {
                parameters.put("scene_type", drawBean.getStyle());
            }
            // Clamps the image count into 1..4 and writes the correction back into the caller's
            // DrawBean; e.g. a count of 0 or 7 becomes 1, while 3 is kept.
            if (drawBean.getCount() <= 0 || drawBean.getCount() > 4) {
                drawBean.setCount(1);
            }
            parameters.put("n", drawBean.getCount());
            params.put("input", input);
            params.put("parameters", parameters);

            return HttpUtil.post(
                    AppConfig.getMetaData(Utils.getApp(), "IMAGE_BASE_URL") + "/api/v1/services/aigc/background-generation/generation/",
                    "",
                    "application/json",
                    GsonUtils.toJson(params));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Sends a fixed texture prompt with the DrawBean's text, output ratio and texture style;
     * unlike the other two methods it has no early empty-string return.
     */
    @Nullable
    public static String postWordArtTexture (DrawBean drawBean) {
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("model", "wordart-texture");
            Map<String, Object> input = new HashMap<>();
            Map<String, Object> parameters = new HashMap<>();
            Map<String, String> text = new HashMap<>();

            input.put("prompt", "水果，蔬菜");
            if (!TextUtils.isEmpty(drawBean.getContent())) {
                text.put("text_content", drawBean.getContent());
            }
            // Spaces are stripped from the ratio, so "16 : 9" becomes "16:9"; a null ratio throws
            // here and the method returns null.
            text.put("output_image_ratio", drawBean.getWidthBHeight().replace(" ", ""));
            // The style is put without the emptiness check the other methods apply.
            input.put("texture_style", drawBean.getStyle());

            if (drawBean.getCount() <= 0 || drawBean.getCount() > 4) {
                drawBean.setCount(1);
            }
            parameters.put("n", drawBean.getCount());
            // The text map is nested inside input, so the body carries input.text.text_content and
            // input.text.output_image_ratio.
            input.put("text", text);

            params.put("input", input);
            params.put("parameters", parameters);

            return HttpUtil.post(
                    AppConfig.getMetaData(Utils.getApp(), "IMAGE_BASE_URL") + "/api/v1/services/aigc/wordart/texture",
                    "",
                    "application/json",
                    GsonUtils.toJson(params));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
