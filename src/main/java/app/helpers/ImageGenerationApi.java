/*
 * Sends image generation requests and polls their tasks through HttpUtil, using a base URL read
 * from app meta-data. generateImage picks a request by the bean's interface type, and
 * queryTaskResult fetches a task's state by id; both return the raw response string. The
 * text-to-image body is built here as JSON, while the other three types are built by DrawRequests.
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

/**
 * Entry points for the image generation requests.
 */
public class ImageGenerationApi {
  public static String generateImage(DrawBean mDrawBean) {
    String result = "";
    // Unknown or null interface types, as well as the similar-image type, fall through to the
    // text-to-image request.
    if ("人像风格重绘".equals(mDrawBean.getInterfaceType())) {
      result = DrawRequests.postImageRepaint(mDrawBean);
    } else if ("相似图片生成".equals(mDrawBean.getInterfaceType())) {
      result = requestTextToImage(mDrawBean);
    } else if ("图像背景生成".equals(mDrawBean.getInterfaceType())) {
      result = DrawRequests.postBackgroundGeneration(mDrawBean);
    } else if ("文字纹理".equals(mDrawBean.getInterfaceType())) {
      result = DrawRequests.postWordArtTexture(mDrawBean);
    } else {
      result = requestTextToImage(mDrawBean);
    }
    return result;
  }

  public static String queryTaskResult(String taskId) {
    return queryTask(taskId);
  }

  @Nullable
  public static String requestTextToImage(DrawBean mDrawBean) {
    try {

      Map<String, Object> bodyMap = new HashMap<>();
      bodyMap.put("model", "wanx-v1");

      Map<String, String> inputMap = new HashMap<>();
      inputMap.put("prompt", mDrawBean.getContent());

      Map<String, Object> parametersMap = new HashMap<>();
      parametersMap.put("negative_prompt", "低分辨率、错误、最差质量、低质量、jpeg 伪影、丑陋、重复、病态、残缺、超出框架、多余的手指、变异的手、画得不好的手、画得不好的脸、突变、变形、模糊、脱水、不良的解剖结构、 比例不良、多余肢体、克隆脸、毁容、总体比例、畸形肢体、缺臂、缺腿、多余手臂、多余腿、融合手指、手指过多、长脖子、用户名、水印、签名");
      // size is sent only when width is positive, formatted as width*height, e.g. 1024 and 768
      // give "1024*768".
      if (mDrawBean.getWidth() > 0) {
        parametersMap.put("size", mDrawBean.getWidth() + "*" + mDrawBean.getHeight());
      }
      // Counts outside 1..4 are reset to 1 on the bean itself, so the caller sees the adjusted
      // count; 0 or 5 become 1, while 3 stays 3.
      if (mDrawBean.getCount() <= 0 || mDrawBean.getCount() > 4) {
        mDrawBean.setCount(1);
      }
      parametersMap.put("n", mDrawBean.getCount());
      if (!TextUtils.isEmpty(mDrawBean.getStyle())) {
        parametersMap.put("style", mDrawBean.getStyle());
      }

      bodyMap.put("input", inputMap);
      bodyMap.put("parameters", parametersMap);
      String body = GsonUtils.toJson(bodyMap);

      String url = AppConfig.getMetaData(Utils.getApp(), "IMAGE_BASE_URL") + "/api/v1/services/aigc/text2image/image-synthesis";
      return HttpUtil.post(url, "", "application/json", body);

    } catch (Exception e) {
      e.printStackTrace();
    }
    // Any exception while building or posting is printed and yields null, so callers must handle a
    // null result.
    return null;
  }

  @Nullable
  public static String queryTask(String taskId) {
    String url = AppConfig.getMetaData(Utils.getApp(), "IMAGE_BASE_URL") + "/api/v1/tasks/" + taskId;
    try {
      return HttpUtil.post(url, "", "application/json", "", "GET");
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }
}
