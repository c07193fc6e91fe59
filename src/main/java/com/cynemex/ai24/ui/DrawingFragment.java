/*
 * Shows an AI drawing result in one of two modes, chosen by the "mType" argument. Type 1 displays
 * an existing DrawBean image from its local path, remote URL or resource id. Any other type starts
 * a generation request through DrawingViewModel and switches between the loading, error and result
 * panels as its callbacks arrive. Save and share run on an RxJava io thread: they decode each
 * image to a bitmap, write it as a JPEG media file, register it with the gallery and report on the
 * main thread. Subscriptions collect in a lazily created CompositeDisposable that onDestroy
 * disposes, and the destroyed flag makes late view-model callbacks return early.
 */
package com.cynemex.ai24.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.CloseUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.rruike.zhineti.R;
import com.cynemex.ai24.database.FavoriteRouteStore;
import com.cynemex.ai24.databinding.FragmentAiDrawingResultBinding;
import com.cynemex.ai24.dialog.PublicDialog;
import com.cynemex.ai24.entity.DrawBean;
import com.cynemex.ai24.entity.DrawingViewModel;
import com.cynemex.ai24.entity.IDialogCallBack;
import com.cynemex.ai24.net.CacheUtils;
import com.cynemex.ai24.util.AppUtil;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import app.helpers.MediaStoreUtils;
import app.helpers.ToastUtils2;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class DrawingFragment extends BaseFragment<FragmentAiDrawingResultBinding> implements View.OnClickListener {

    /**
     * Created only when type is not 1; onDestroyView's call on it sits inside a try/catch, which
     * also absorbs the null case in type 1.
     */
    public DrawingViewModel viewModel;
    /**
     * The last non-empty list delivered by the generation callback; until one arrives it stays
     * null and shareOrSaveImages emits an empty list.
     */
    public List<DrawBean> images;
    /**
     * Saved under "drawBean" in onSaveInstanceState and restored from the same key in onCreate.
     */
    public DrawBean bean;
    public CompositeDisposable disposables;
    /**
     * Set in onDestroy; both view-model callbacks check it before touching viewBinding.
     */
    public boolean destroyed;
    /**
     * 1 selects display mode and any other value selects generation mode; share and save take the
     * multi-image path only when it is exactly 0.
     */
    public int type;
    /**
     * 1 means collected and 0 means not; in generation mode it is loaded from CacheUtils, written
     * back on each toggle and picks the icon.
     */
    public int collectState=0;

    /**
     * The argument keys "drawBean" and "mType" must match the ones initData reads.
     */
    public static DrawingFragment newInstance(DrawBean bean, int type) {
        Bundle args = new Bundle();
        args.putParcelable("drawBean", bean);
        args.putInt("mType", type);
        DrawingFragment fragment = new DrawingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        super.initData();

        // A null bean argument leaves the current bean field unchanged rather than clearing it.
        Bundle arguments = getArguments();
        if (arguments != null) {
            DrawBean bean = arguments.getParcelable("drawBean");
            type=arguments.getInt("mType",0);
            if (bean != null) {
                this.bean = bean;
            }
        }


        // Display mode hides the title and time, swaps Finish for Draw Again, and turns the
        // collect icon into a close button.
        if (type==1){
            viewBinding.tvTitle.setVisibility(View.INVISIBLE);
            viewBinding.tvTime.setVisibility(View.INVISIBLE);
            viewBinding.tvFinish.setVisibility(View.GONE);
            viewBinding.tvDrawAgain.setVisibility(View.VISIBLE);
            viewBinding.tvDrawAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // finish() only schedules the activity's end, so requireActivity() is still
                    // usable as the context for the new screen on the next line.
                    requireActivity().finish();
                    AiDrawingMainActivity.startIntent(requireActivity(),1);
                }
            });
            viewBinding.ivCollect.setImageResource(R.mipmap.cha3);

            viewBinding.ivCollect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requireActivity().finish();
                }
            });


            // A formatting failure is only logged, leaving the create-time text as it was.
            try {
                viewBinding.tvCreateTime.setText(AppUtil.formatTime(bean.getTime(), "yyyy-MM-dd HH:mm:ss"));
            } catch (Exception e) {
                e.printStackTrace();
            }

            viewBinding.ivBack.setVisibility(View.GONE);
            // Example: if the stored local path no longer exists on disk, the remote URL is loaded
            // instead; if both are empty, a non-zero resource id is shown, otherwise the image
            // stays blank.
            String imagePath = bean.getImagePath();
            if (TextUtils.isEmpty(imagePath) || !new File(imagePath).exists()) {
                imagePath = bean.getImageUrl();
            }
            if (!TextUtils.isEmpty(imagePath)) {
                Glide.with(this)
                        .load(imagePath)
                        .into(viewBinding.ivImage);
            } else {
                if (bean.getRes() != 0) {
                    viewBinding.ivImage.setImageResource(bean.getRes());
                }
            }
            // Nothing is loading in display mode, so the result panel is shown at once; this also
            // keeps isLoading false, and back exits without the dialog.
            viewBinding.llError.setVisibility(View.GONE);
            viewBinding.llLoading.setVisibility(View.GONE);
            viewBinding.llBottom.setVisibility(View.VISIBLE);
        }else{
            // The icon is hidden, yet its saved state and toggle listener are still set up below.
            viewBinding.ivCollect.setVisibility(View.GONE);

            collectState = CacheUtils.getrouteID();
            viewBinding.ivCollect.setImageResource(collectState==1 ?  R.mipmap.collect_new_s : R.mipmap.collect_new_n);

            viewBinding.ivCollect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles 0 to 1 or 1 to 0 and persists the new value immediately, before the
                    // icon is redrawn.
                    collectState = collectState==1 ? 0:1;
                    CacheUtils.setrouteID(collectState);
                    viewBinding.ivCollect
                            .setImageResource(collectState==1 ?  R.mipmap.collect_new_s : R.mipmap.collect_new_n);
                }
            });

            try {
                viewBinding.tvTime.setText(AppUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            //使用Glide加载gif
            Glide.with(requireActivity())
                    .asGif()//强制Glide返回一个GifDrawable对象
                    .load(R.drawable.loadimg)//仅仅需要一个资源Id,该Id对应的GIF图片将会被加载
                    .into(viewBinding.ivLoading);

            // Both callbacks return early after onDestroy and swallow any exception, so a result
            // that arrives late cannot crash the fragment.
            viewModel = new DrawingViewModel(new DrawingViewModel.ImagesCallback() {
                @Override
                public void callback(List<DrawBean> list) {
                    try {

                        if (destroyed) {
                            return;
                        }
                        viewBinding.llError.setVisibility(View.GONE);
                        // Hiding the loading panel is what ends isLoading, so back presses stop
                        // showing the exit dialog from here on.
                        viewBinding.llLoading.setVisibility(View.GONE);
                        viewBinding.tvFinish.setVisibility(View.VISIBLE);
                        viewBinding.tvTime.setText(AppUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
                        viewBinding.llBottom.setVisibility(View.VISIBLE);
                        showImages(list);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, new DrawingViewModel.ErrorCallback() {
                @Override
                public void callbackError(String errorMsg) {

                    try {
                        if (destroyed) {
                            return;
                        }
                        // On error the bottom bar is hidden, so save, share and delete cannot be
                        // tapped without a result.
                        viewBinding.llError.setVisibility(View.VISIBLE);
                        viewBinding.llLoading.setVisibility(View.GONE);
                        viewBinding.tvFinish.setVisibility(View.INVISIBLE);
                        viewBinding.llBottom.setVisibility(View.INVISIBLE);
                        viewBinding.tvError.setText(errorMsg);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // The request is issued first and the static cancelled flag is cleared afterwards;
            // onDestroy sets it back to true.
            requestAiImage();
            DrawingViewModel.cancelled = false;
        }

        // These listeners are wired in both modes, and onClick dispatches on the clicked view's
        // id.
        viewBinding.ivBack.setOnClickListener(v->onBackClicked(v));
        viewBinding.tvAgain.setOnClickListener(this);
        viewBinding.tvFinish.setOnClickListener(this);
        viewBinding.llSave.setOnClickListener(this);
        viewBinding.llShare.setOnClickListener(this);
        viewBinding.llDelete.setOnClickListener(this);
    }

    private void onBackClicked(View view) {
        requireActivity().onBackPressed();
    }

    /**
     * Created on demand, so after onDestroy nulls it a later subscription still gets a fresh
     * container.
     */
    public CompositeDisposable getDisposables() {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        return disposables;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvFinish:
                // Going through the activity's back handling means the loading-time exit dialog
                // still applies.
                getActivity().onBackPressed();
                break;
            case R.id.tvAgain:
                requestAiImage();
                break;
            case R.id.llDelete:
                // The confirm callback removes the current bean from FavoriteRouteStore, shows a
                // toast and closes the activity.
                PublicDialog dialog = PublicDialog.createWithType(20);
                dialog.setCallBack(new IDialogCallBack() {
                    @Override
                    public void ok(String value) {
                        FavoriteRouteStore.removeFavorite(getBean());
                        ToastUtils2.showToast(requireActivity(),"删除成功");
                        requireActivity().finish();
                    }
                });
                dialog.show(getChildFragmentManager(), "PublicDialog20");
                break;
            case R.id.llShare:
                // Type 0 shares every generated image from images; any other type shares only the
                // single bean.
                if (type == 0) {
                    shareOrSaveImages(false);
                } else {
                    shareOrSaveImage(false);
                }
                break;
            case R.id.llSave:

                // Saving happens only after the user confirms the dialog, and the confirm callback
                // uses the same type split as sharing.
                PublicDialog saveDialog = PublicDialog.createWithType(21);
                saveDialog.setCallBack(new IDialogCallBack() {
                    @Override
                    public void ok(String value) {

                        if (type == 0) {
                            shareOrSaveImages(true);
                        } else {
                            shareOrSaveImage(true);
                        }
                    }
                });
                saveDialog.show(getChildFragmentManager(), "PublicDialog20");
                break;
        }
    }

    private DrawBean getBean() {
        return bean;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only bean is restored here; type and the generated images are not kept in the saved
        // state.
        if (savedInstanceState != null) {
            bean = savedInstanceState.getParcelable("drawBean");
        }
    }

    @Override
    public void onDestroy() {
        // The flags are set before super.onDestroy so any callback still in flight sees the
        // fragment as gone.
        destroyed = true;
        DrawingViewModel.cancelled = true;
        super.onDestroy();
        if (disposables != null) {
            // Disposing cancels pending save or share work so its main-thread observer never runs;
            // nulling the field lets getDisposables rebuild it if it is needed again.
            disposables.dispose();
            disposables.clear();
            disposables = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // Runs on every view teardown, and any exception, including a missing view model in
            // display mode, is only logged.
            viewModel.deleteOSSFile();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("drawBean", bean);
    }

    /**
     * Loads every generated image on the io scheduler, writes each as a JPEG to a new media file
     * and registers it with the gallery, then on the main thread shares all the paths or reports
     * the first saved one.
     */
    public final void shareOrSaveImages(boolean isSave) {
        Observable.create(new ObservableOnSubscribe<List<String>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<String>> emitter) throws Exception {
                        List<String> result = new ArrayList<>();
                        // A null or empty list skips the loop and emits an empty list: share then
                        // starts with no files, and save shows no toast.
                        if (images != null && images.size() > 0) {
                            for (int i = 0; i < images.size(); i++) {
                                Bitmap bmp = null;
                                DrawBean bean = images.get(i);
                                String imagePath = bean.getImagePath();
                                // Each image falls back from a missing local file to its URL, the
                                // same rule used for display.
                                if (TextUtils.isEmpty(imagePath) || !new File(imagePath).exists()) {
                                    imagePath = bean.getImageUrl();
                                }
                                if (!TextUtils.isEmpty(imagePath)) {
                                    // The "http" prefix also matches "https" URLs, which are
                                    // downloaded through openStream; anything else is decoded as a
                                    // file path.
                                    if (imagePath.startsWith("http")) {
                                        InputStream stream = openStream(imagePath);
                                        bmp = ImageUtils.getBitmap(stream);
                                        CloseUtils.closeIO(stream);
                                    } else {
                                        bmp = ImageUtils.getBitmap(imagePath);
                                    }
                                }
                                // A new media file is created per image, so saving three images
                                // produces three separate JPEGs.
                                File file = AppUtil.createMediaFile(requireActivity(), ".jpg",
                                        "IMG_");
                                if (file != null) {
                                    String filePath = file.getAbsolutePath();
                                    if (ImageUtils.save(bmp, filePath, Bitmap.CompressFormat.JPEG)) {
                                        MediaStoreUtils.saveImageToGallery(getActivity(), filePath);
                                        result.add(file.getAbsolutePath());
                                    } else {
                                        // The first failure ends the run; nothing later is saved.
                                        emitter.onError(new Exception("保存失败"));
                                        return;
                                    }
                                } else {
                                    // Failing to create the media file ends the whole run with an
                                    // error, even if earlier images were already saved.
                                    emitter.onError(new Exception("读取文件目录失败"));
                                    return;
                                }
                            }

                        }
                        // Reached only when every image was saved, so the list holds one path per
                        // image in the same order.
                        emitter.onNext(result);
                        emitter.onComplete();
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<String>>() {
                    @Override
                    public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {
                        // Registering the subscription lets onDestroy cancel it.
                        getDisposables().add(d);
                    }

                    @Override
                    public void onNext(List<String> paths) {
                        LogUtils.i("lhp", paths);
                        if (!isSave) {
                            // Every saved path is wrapped as a File so a single share intent
                            // carries all the images.
                            List<File> files = new ArrayList<>();
                            for (int i = 0; i < paths.size(); i++) {
                                files.add(new File(paths.get(i)));
                            }

                            Intent intent = IntentUtils.getShareImageIntent(files);
                            startActivity(intent);

                        } else {
                            // Only the first saved path is reported; with three saved images the
                            // toast names the first one.
                            if (!paths.isEmpty()) {
                                Toast.makeText(getActivity(), "保存成功：" + paths.get(0),
                                        Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shows the emitted message, such as the save failure or directory failure
                        // raised on the io thread.
                        Toast.makeText(getActivity(), e.getMessage(),
                                Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Single-image counterpart of shareOrSaveImages for bean; unlike the list version, it falls
     * back to the bean's resource id when both path and URL are empty.
     */
    public final void shareOrSaveImage(boolean isSave) {
        Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                        Bitmap bmp = null;
                        String imagePath = getBean().getImagePath();
                        if (TextUtils.isEmpty(imagePath) || !new File(imagePath).exists()) {
                            imagePath = getBean().getImageUrl();
                        }
                        if (!TextUtils.isEmpty(imagePath)) {
                            if (imagePath.startsWith("http")) {
                                InputStream stream = openStream(imagePath);
                                bmp = ImageUtils.getBitmap(stream);
                                CloseUtils.closeIO(stream);
                            } else {
                                bmp = ImageUtils.getBitmap(imagePath);
                            }
                        } else {
                            if (getBean().getRes() != 0) {
                                bmp = ImageUtils.getBitmap(getBean().getRes());
                            }
                        }
                        File file = AppUtil.createMediaFile(requireActivity(), ".jpg",
                                "IMG_");
                        if (file != null) {
                            String filePath = file.getAbsolutePath();
                            if (ImageUtils.save(bmp, filePath, Bitmap.CompressFormat.JPEG)) {
                                MediaStoreUtils.saveImageToGallery(getActivity(), filePath);
                                emitter.onNext(file.getAbsolutePath());
                            } else {
                                emitter.onError(new Exception("保存失败"));
                            }
                            // Called after onNext on success; after onError in the other branch,
                            // RxJava's create emitter ignores it.
                            emitter.onComplete();
                        } else {
                            emitter.onError(new Exception("读取文件目录失败"));
                        }
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {
                        getDisposables().add(d);
                    }

                    @Override
                    public void onNext(String path) {
                        LogUtils.i("lhp", path);
                        if (!isSave) {
                            Intent intent = IntentUtils.getShareImageIntent(path);
                            startActivity(intent);
                        } else {
                            Toast.makeText(getActivity(), "保存成功：" + path,
                                    Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(getActivity(), e.getMessage(),
                                Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Only the first image is displayed, and here only an empty path triggers the URL fallback,
     * without checking that the file exists.
     */
    public final void showImages(List<DrawBean> list) {
        if (list != null && list.size() > 0) {
            images = list;
            String imagePath = list.get(0).getImagePath();
            if (TextUtils.isEmpty(imagePath)) {
                imagePath = list.get(0).getImageUrl();
            }
            if (!TextUtils.isEmpty(imagePath)) {
                Glide.with(requireActivity())
                        .load(imagePath)
                        .into(viewBinding.ivImage);
            }
        }
    }

    /**
     * Derived purely from the loading panel's visibility, so it is true from requestAiImage until
     * a callback hides that panel.
     */
    public boolean isLoading() {
        return viewBinding.llLoading.getVisibility() == View.VISIBLE;
    }

    /**
     * Result controls are hidden and the loading panel shown before the request, so the user
     * cannot save or share stale output while waiting.
     */
    public final void requestAiImage() {
        viewBinding.tvFinish.setVisibility(View.INVISIBLE);
        viewBinding.llBottom.setVisibility(View.INVISIBLE);
        viewBinding.llError.setVisibility(View.GONE);
        viewBinding.llLoading.setVisibility(View.VISIBLE);
        viewModel.accessAIImage(bean);
    }

    public static InputStream openStream(String urlPath) {
        return openHttpStream(urlPath);
    }

    /**
     * Uses five-second connect and read timeouts and returns the body stream only for HTTP 200;
     * any other status disconnects and returns null, and an IOException is logged before returning
     * null.
     */
    public static InputStream openHttpStream(String urlString) {
        URL url = null;
        try {
            url = new URL(urlString);
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setReadTimeout(5 * 1000);
            urlConnection.setConnectTimeout(5 * 1000);
            urlConnection.setRequestMethod("GET");
            if (urlConnection.getResponseCode() == 200) {
                return urlConnection.getInputStream();
            }
            urlConnection.disconnect();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The fragment's layout; initData reaches its views through viewBinding.
        return R.layout.fragment_ai_drawing_result;
    }
}
