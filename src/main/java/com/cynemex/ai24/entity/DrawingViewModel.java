/*
 * Turns a DrawBean into generated, watermarked images saved on the device. accessAIImage first
 * uploads the local source images to OSS under two fixed object names and points imageUrl and
 * imageUrl2 at them. It then hands the bean to aiPicture, which submits the task and polls until
 * it ends; aiPicture downloads, watermarks and saves each result, and lists and stores a copy of
 * the bean. The list is emitted once and the temporary objects are deleted. Results reach
 * ImagesCallback on the main thread, and errors reach both callbacks. The static cancelled flag is
 * checked between the slow steps and ends the work early.
 */
package com.cynemex.ai24.entity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.blankj.utilcode.util.CloseUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.cynemex.ai24.MyApplication;
import com.cynemex.ai24.database.FavoriteRouteStore;
import com.cynemex.ai24.net.BaseDto;
import com.cynemex.ai24.net.CacheUtils;
import com.cynemex.ai24.net.DataResponse;
import com.cynemex.ai24.net.HttpUtils;
import com.cynemex.ai24.net.common.CommonApiService;
import com.cynemex.ai24.net.common.vo.AliTokenVO;
import com.cynemex.ai24.net.util.GsonUtil;

import io.reactivex.rxjava3.core.ObservableEmitter;

import com.alibaba.sdk.android.oss.model.DeleteObjectRequest;
import com.alibaba.sdk.android.oss.model.DeleteObjectResult;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import app.helpers.ImageCacheUtils;
import app.helpers.ImageGenerationApi;
import app.helpers.WatermarkUtils;
import config.AppConfig;

public class DrawingViewModel {

    /**
     * Static, so one value governs every instance; this class only reads it, and each check
     * returns without emitting a list.
     */
    public static boolean cancelled;
    /**
     * Fixed object names, so each upload replaces the previous object under the same key, and
     * deleteOSSFile can find both objects without stored state.
     */
    private static final String tempFileName = "test_same_file_name.png";
    private static final String tempFileName2 = "test_same_file_name2.png";

    /**
     * Receives the result list, or an empty list just before an error message.
     */
    public ImagesCallback aiEvent;
    public ErrorCallback aiErrorEvent;

    public DrawingViewModel(ImagesCallback aiEvent,
                            ErrorCallback aiErrorEvent) {
        this.aiEvent = aiEvent;
        this.aiErrorEvent = aiErrorEvent;
    }

    /**
     * Runs on a background thread and blocks, sleeping 1.5 s between polls. Each saved image is
     * listed and stored as its own copy of drawBean, which itself is left holding the last URL and
     * path.
     */
    private static void aiPicture(DrawBean drawBean, ObservableEmitter<List<DrawBean>> emitter) throws InterruptedException, JSONException {
        if (cancelled) return;
        List<DrawBean> list = new ArrayList<>();
        ResultBean resultBean = new ResultBean();
        // Blocking submit call; a response that parses to a null TaskBean is reported as an error
        // below.
        String result = ImageGenerationApi.generateImage(drawBean);

        if (cancelled) return;
        TaskBean taskBean = GsonUtil.fromJson(result, TaskBean.class);

        // 轮询结束但没有得到任何图片时置位，随后上报错误信息
        boolean noImages = false;

        if (taskBean == null) {
            emitter.onError(new Throwable("出错了~~"));
        } else {
            if (cancelled) return;
            TaskBean.DataDTO dataDTO = taskBean.getData();
            // The task may come under data or under output; data wins when both exist.
            if (dataDTO == null) dataDTO = taskBean.getOutput();
            if (dataDTO == null || TextUtils.isEmpty(dataDTO.getTask_id())) {
                emitter.onError(new Throwable(taskBean.getError_msg()));
            } else {
                // Stored on drawBean so every copy made later carries them.
                drawBean.setTask_id(dataDTO.getTask_id());
                drawBean.setRequest_id(taskBean.request_id);
                String taskID = dataDTO.getTask_id();
                String resultStr;
                ResultBean.DataDTO resultDataDTO = resultBean.getData();
                // Polls until the current data reports success or resultBean carries an error
                // message. A FAILED status, an empty result list, an error answer or cancellation
                // leave the loop earlier, by break or return.
                while (resultDataDTO == null
                        || !(resultDataDTO.isSuccess()
                        || !TextUtils.isEmpty(resultBean.getError_msg()))
                ) {
                    if (cancelled) return;
                    // Waits before every query, including the first, so each poll takes at least
                    // 1.5 s.
                    Thread.sleep(1500);
                    resultStr = ImageGenerationApi.queryTaskResult(taskID);
                    if (cancelled) return;
                    LogUtils.d("ai_draw", resultStr);
                    resultBean = GsonUtil.fromJson(resultStr, ResultBean.class);
                    // A failed poll, or an answer with neither data nor output, is reported.
                    if (resultBean == null || (resultBean.getData() == null && resultBean.getOutput() == null)) {
                        emitter.onError(new Throwable(resultBean == null ? "出错了~~" : resultBean.getBaiduErrorMsg() + ""));
                        return;
                    }
                    resultDataDTO = resultBean.getData();
                    if (resultDataDTO == null) {
                        resultDataDTO = resultBean.getOutput();
                    }
                    // A FAILED task leaves the list empty, so the noImages path below reports the
                    // error.
                    if ("FAILED".equals(resultDataDTO.getTask_status())) {
                        // 任务失败
                        break;
                    }
                    // While the task is still unfinished, the loop polls again.
                    if (!resultDataDTO.isSuccess()) {
                        continue;
                    }
                    // Results come either as sub_task_result_list or as results; the first is
                    // preferred.
                    List<ResultBean.DataDTO.SubTaskResultListDTO> subTaskResultListDTOList = resultDataDTO.getSub_task_result_list();
                    if (subTaskResultListDTOList == null) {
                        subTaskResultListDTOList = resultDataDTO.getResults();
                    }
                    // Clears the error fields so the loop can exit and the failure is reported
                    // through noImages.
                    if (subTaskResultListDTOList == null || subTaskResultListDTOList.isEmpty()) {
                        resultDataDTO.setTask_progress(0);
                        resultDataDTO.setTask_status("");
                        resultBean.setError_msg("");
                        break;
                    } else {
                        // Each sub-task either has its own url or, when that is empty, a
                        // final_image_list of img_url entries. Both forms are downloaded,
                        // watermarked and saved in the same way.
                        for (int i = 0; i < subTaskResultListDTOList.size(); i++) {
                            if (cancelled) return;
                            String url = subTaskResultListDTOList.get(i).getUrl();
                            if(!TextUtils.isEmpty(url )) {
                                drawBean.setImageUrl(url);
                                drawBean.setTime( System.currentTimeMillis());
                                // getImageStream returns null on a non-200 answer or an
                                // IOException; the stream is closed here once it is decoded.
                                InputStream inputStream = getImageStream(url);
                                Bitmap image = ImageUtils.getBitmap(inputStream);
                                CloseUtils.closeIO(inputStream);
                                Bitmap bitmap = addAiWatermark(image);
                                String path = ImageCacheUtils.getDefaultImageCachePath();
                                // The path is set before the copy is made, so the copy records
                                // where this image was written.
                                drawBean.setImagePath(path);

                                // Saves the watermarked bitmap as JPEG. A copy is listed and
                                // added to history only if the write succeeded.
                                boolean saved = ImageUtils.save(bitmap, path, Bitmap.CompressFormat.JPEG);
                                if (cancelled) return;
                                if (saved) {
                                    listAndStoreCopy(drawBean, list);
                                }
                            } else {
                                List<ResultBean.DataDTO.SubTaskResultListDTO.FinalImageListDTO> finalImageListDTOList = subTaskResultListDTOList.get(i).getFinal_image_list();
                                if (cancelled) return;
                                if (finalImageListDTOList == null || finalImageListDTOList.isEmpty()) {
                                    continue;
                                }
                                for (int y = 0; y < finalImageListDTOList.size(); y++) {
                                    if (cancelled) return;
                                    String img_url = finalImageListDTOList.get(y).getImg_url();
                                    if(TextUtils.isEmpty(img_url )) {
                                        continue;
                                    }
                                    drawBean.setImageUrl(img_url);
                                    drawBean.setTime( System.currentTimeMillis());
                                    InputStream inputStream = getImageStream(img_url);
                                    Bitmap image = ImageUtils.getBitmap(inputStream);
                                    CloseUtils.closeIO(inputStream);
                                    Bitmap bitmap = addAiWatermark(image);
                                    String path = ImageCacheUtils.getDefaultImageCachePath();
                                    drawBean.setImagePath(path);

                                    boolean saved = ImageUtils.save(bitmap, path, Bitmap.CompressFormat.JPEG);
                                    if (cancelled) return;
                                    if (saved) {
                                        listAndStoreCopy(drawBean, list);
                                    }
                                }
                            }
                        }
                    }
                }
                // The whole batch goes out in one onNext. An empty list, whether from FAILED, from
                // no results or because every save failed, becomes an error instead.
                if(!list.isEmpty()) {
                    emitter.onNext(list);
                } else {
                    noImages = true;
                }
            }
        }

        if(noImages) {
            if (cancelled) return;
            // resultBean is the last poll's answer, which the check inside the loop already
            // required to have data or output.
            ResultBean.DataDTO dataDTO = resultBean.getData();
            if (dataDTO == null) dataDTO = resultBean.getOutput();
            List<ResultBean.DataDTO.SubTaskResultListDTO> subTaskResultListDTOList = dataDTO.getSub_task_result_list();
            // The first sub-task's error message is preferred; otherwise getBaiduErrorMsg is used,
            // and adding "" turns a null message into the text "null".
            if(subTaskResultListDTOList != null && !subTaskResultListDTOList.isEmpty() && !TextUtils.isEmpty(subTaskResultListDTOList.get(0).getSub_task_error_msg())) {
                String errorMsg = subTaskResultListDTOList.get(0).getSub_task_error_msg();
                emitter.onError(new Throwable(errorMsg));
            } else {
                emitter.onError(new Throwable(resultBean.getBaiduErrorMsg()+""));
            }
        }
    }

    /**
     * Lists a copy of drawBean and stores it in the history; the copy keeps this image's URL and
     * path while the polling loop goes on to change drawBean for the next image.
     */
    private static void listAndStoreCopy(DrawBean drawBean, List<DrawBean> list) throws JSONException {
        DrawBean item = new DrawBean();
        // The JSON round trip yields an independent bean; null strings in drawBean come out as ""
        // in the copy.
        item.fromJSON(drawBean.toJSON());
        list.add(item);
        // 放入历史记录
        FavoriteRouteStore.addFavorite(item);
    }

    /**
     * Any exception in WatermarkUtils yields null instead of propagating.
     */
    private static Bitmap addAiWatermark(Bitmap bitmap) {
        try {
            return WatermarkUtils.addWatermark(bitmap, "AI生成",6, -1,2,2);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Uses fileDir plus the file name as the key, the same key accessAIImage uploads to. The
     * delete runs asynchronously and only logs its outcome; a null token does nothing.
     */
    public static void deleteOssFile(AliTokenVO aliTokenVO, String fileName) {
        if (aliTokenVO == null) return;
        OSS oss = getOss(aliTokenVO);

        DeleteObjectRequest delete = new DeleteObjectRequest(aliTokenVO.getBucketName(), aliTokenVO.getFileDir() + File.separator + fileName);
        // 异步删除
        OSSCompletedCallback<DeleteObjectRequest, DeleteObjectResult> callback = new OSSCompletedCallback<DeleteObjectRequest, DeleteObjectResult>() {
            @Override
            public void onSuccess(DeleteObjectRequest request, DeleteObjectResult result) {
                Log.d("asyncDeleteObject", "success!");
            }

            @Override
            public void onFailure(DeleteObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // 请求异常。
                if (clientException != null) {
            // 本地异常，如网络异常等。
                    clientException.printStackTrace();
                }
                if (serviceException != null) {
            // 服务异常。
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
            }
        };
        oss.asyncDeleteObject(delete, callback);
    }


    /**
     * Returns the open stream only for HTTP 200 within 5 s connect and read timeouts. Any other
     * status disconnects and returns null, and so does an IOException.
     */
    private static InputStream getImageStream(String path) {
        try {
            URL url = new URL(path);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setReadTimeout(5000);
            conn.setConnectTimeout(5000);
            conn.setRequestMethod("GET");
            if (conn.getResponseCode() == 200) {
                return conn.getInputStream();
            }
            conn.disconnect();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }


    /**
     * Builds a new client on every call; credentials are fetched through the token URL in
     * aliTokenVO.
     */
    @NonNull
    private static OSS getOss(AliTokenVO aliTokenVO) {
        OSSAuthCredentialsProvider credentialProvider;
        // 配置类如果不设置，会有默认配置。
        ClientConfiguration conf = new ClientConfiguration();
        // 连接超时，默认15秒。
        conf.setConnectionTimeout(15 * 1000);
        // socket超时，默认15秒。
        conf.setSocketTimeout(15 * 1000);
        // 最大并发请求数，默认5个。
        conf.setMaxConcurrentRequest(5);
        // 失败后最大重试次数，默认2次。
        conf.setMaxErrorRetry(2);
        // 通过服务端地址获取STSToken。
        credentialProvider = new OSSAuthCredentialsProvider(
                aliTokenVO.getGetTokenUrl());

        // 传入Application Context。
        return new OSSClient(MyApplication.getInstance(), aliTokenVO.getEndPoint(), credentialProvider,
                conf);
    }

    /**
     * Uploads imagePath, or imagePath2 for the second file name. The call blocks, and client or
     * service failures are rethrown unchecked, which reaches onError.
     */
    private static boolean uploadOssFile(AliTokenVO aliTokenVO,DrawBean drawBean, String fileName) {
        if (aliTokenVO == null) return false;
        OSS oss = getOss(aliTokenVO);
        String path = drawBean.getImagePath();
        // The file name picks the source. A name ending in test_same_file_name2.png uploads
        // imagePath2; test_same_file_name.png does not end with that suffix, so it uploads
        // imagePath.
        if(fileName.endsWith(tempFileName2)) {
            path = drawBean.getImagePath2();
        }
        if(!TextUtils.isEmpty(path)){
            // 构造上传请求。
            PutObjectRequest put = new PutObjectRequest(aliTokenVO.getBucketName(), fileName, Uri.fromFile(new File(path)));
            // 开启CRC64校验。
            put.setCRC64(OSSRequest.CRC64Config.YES);

            try {
                LogUtils.d(oss.putObject(put).getETag());
            } catch (ClientException e) {
                // 本地异常如网络异常等。

                throw new RuntimeException(e);
            } catch (ServiceException e) {
                // 服务异常。

                throw new RuntimeException(e);

            }
            // True only when a path existed and putObject returned; a null token or an empty path
            // gives false.
            return true;
        }
        return false;
    }

    /**
     * The work runs on the io scheduler and the callbacks on the main thread. The Disposable from
     * onSubscribe is not kept, so the cancelled flag is the only way to stop the work.
     */
    public void accessAIImage(DrawBean drawBean) {
        Observable.<List<DrawBean>>create(emitter ->{
            boolean upload1Success = false;
            boolean upload2Success = false;
            AliTokenVO aliTokenVO = null;
            DataResponse<AliTokenVO> response = null;
            if(!TextUtils.isEmpty(drawBean.getImagePath())) {
                // Blocking token request, made only when there is a first image; the same response
                // is reused for the second image.
                response = HttpUtils.getInstance().getService(CommonApiService.class).getAliToken(new BaseDto());
                if (cancelled) return;
                if(response.success()) {
                    aliTokenVO = response.getData();
                    // Only this branch caches the token, which deleteOSSFile reads later.
                    CacheUtils.setAliToken(aliTokenVO);

                    // The public URL joins OSS_BASE_URL, bucket, fileDir and file name: base B,
                    // bucket b and dir d give B/b/d/test_same_file_name.png.
                    String fullOssPath = AppConfig.getMetaData(MyApplication.getInstance(), "OSS_BASE_URL") + "/" + aliTokenVO.getBucketName() + File.separator
                            + aliTokenVO.getFileDir() + File.separator;
                    String fullPath =  fullOssPath + tempFileName;
                    upload1Success = uploadOssFile(aliTokenVO, drawBean, aliTokenVO.getFileDir() + File.separator + tempFileName);
                    if (cancelled) return;
                    if(upload1Success) {
                        // Set before aiPicture passes drawBean to generateImage.
                        drawBean.setImageUrl(fullPath);
                    }
                }
            }

            /*******此处是第二张图片的处理********/
            if(!TextUtils.isEmpty(drawBean.getImagePath2())) {
                // Fetches the token here only when the first-image branch did not run.
                if(response == null) {
                    response = HttpUtils.getInstance().getService(CommonApiService.class).getAliToken(new BaseDto());
                }
                if (cancelled) return;
                if(response.success()) {
                    aliTokenVO = response.getData();
                    String fullOssPath2 = AppConfig.getMetaData(MyApplication.getInstance(), "OSS_BASE_URL") + "/" + aliTokenVO.getBucketName() + File.separator
                            + aliTokenVO.getFileDir() + File.separator;
                    String path2 =  fullOssPath2 + tempFileName2;
                    upload2Success = uploadOssFile(aliTokenVO, drawBean, aliTokenVO.getFileDir() + File.separator + tempFileName2);
                    if (cancelled) return;
                    if(upload2Success) {
                        drawBean.setImageUrl2(path2);
                    }
                }
            }

            // After an onError inside aiPicture the deletes below still run, and onComplete after
            // an error has no effect. An exception thrown out of aiPicture or an upload skips the
            // deletes and reaches onError.
            aiPicture(drawBean, emitter);
            if (upload1Success) {
                // Deletes only what this call uploaded, whether generation succeeded, failed or
                // was cancelled.
                deleteOssFile(aliTokenVO, tempFileName);
            }
            if (upload2Success) {
                deleteOssFile(aliTokenVO, tempFileName2);
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<DrawBean>>() {
            @Override
            public void onSubscribe(Disposable b) {

            }

            @Override
            public void onNext(List<DrawBean> lists) {
                aiEvent.callback(lists);
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.d("ai_draw", e.getMessage()+"");
                // aiEvent receives an empty list before aiErrorEvent gets the message, which is
                // "null" when the Throwable has none.
                aiEvent.callback(new ArrayList<>());
                aiErrorEvent.callbackError(e.getMessage()+"");
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Deletes both fixed objects with the cached token, whether or not this run uploaded them;
     * does nothing without a cached token URL.
     */
    public void deleteOSSFile() {
        AliTokenVO aliToken = CacheUtils.getAliToken();
        if (aliToken == null || TextUtils.isEmpty(aliToken.getGetTokenUrl())) {
            return;
        }
        deleteOssFile(aliToken, tempFileName);
        deleteOssFile(aliToken, tempFileName2);
    }

    /**
     * Gets the generated images, or an empty list when an error is reported.
     */
    public interface ImagesCallback {
        void callback(List<DrawBean> drawBeanList);
    }
    public interface ErrorCallback {
        void callbackError(String msg);
    }
}
