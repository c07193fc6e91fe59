/*
 * Base fragment that inflates and binds its layout once and reuses that root view each time the
 * fragment's view is recreated. The first onCreateView inflates the layout id from
 * initContentView, binds it and optionally creates an AdControl. Later calls detach the cached
 * root from its old parent and return it again. EventBus registration follows useEventBus.
 * initData runs after every view creation, and a loading dialog is hosted by the child fragment
 * manager.
 */
package com.cynemex.ai24.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.mylhyl.circledialog.BaseCircleDialog;

import org.greenrobot.eventbus.EventBus;

import ad.AdControl;
import com.mylhyl.circledialog.CircleDialog;

public abstract class BaseFragment<V extends ViewDataBinding> extends Fragment {

    private BaseCircleDialog circleDialog;


    /**
     * Kept for the fragment's whole life, so the view and its binding survive view recreation.
     */
    public View rootView;
    public AdControl adControl;

    /**
     * Refreshed on every onCreateView, so it holds the host available at the last view creation.
     */
    public Context context;

    public V viewBinding;

    /**
     * Set to true after the first view creation and never reset here.
     */
    public boolean mFlagInit;

    //隐藏加载动画
    public void hideLoadDialog() {
        if(circleDialog != null){
            circleDialog.dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
         if (rootView != null) {
            // The cached root may still be attached to the previous container. A view can have
            // only one parent, so returning it without removing it first would make the framework
            // throw IllegalStateException when adding it again.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
             // attachToRoot is false because the fragment manager adds the returned view to the
             // container itself.
             rootView = inflater.inflate(initContentView(inflater, container, savedInstanceState), container, false);
             viewBinding = DataBindingUtil.bind(rootView);
             if (isUserADControl()) {
                 adControl = new AdControl();
             }
         }
        // Registers on the first onCreateView; a view rebuilt while the fragment lives keeps that
        // registration, and unregistering happens only in onDestroy.
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        context = getContext();
         mFlagInit = true;
         // Returns the same view as rootView, since the binding was made from it.
         return viewBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adControl != null) {
            adControl.destroy();
            // Cleared after destroy so the instance is not used again.
            adControl = null;
        }

        if (useEventBus()) {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }
    }

    public abstract int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    public boolean useEventBus() {
        return false;
    }

    public boolean isUserADControl() {
        return false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData runs on every view creation, including when the cached root is reused, so
        // overrides must tolerate being called more than once.
        initData();
    }


    public void initData(){

    }

    /**
     * 弹出加载进度条
     */
    public void showLoadDialog(boolean isOtherCanCancel){
        // Uses the child fragment manager, so the dialog belongs to this fragment; the height
        // ratio is 0.5 here, compared with 0.8 in BaseActivity. A dialog still showing is closed
        // first, as only the latest one can be reached later.
        hideLoadDialog();
        circleDialog = new CircleDialog.CircleDialogBuilder()
                .setHeightRatio(0.5f)
                .setCanceledOnTouchOutside(isOtherCanCancel)
                .setCancelable(isOtherCanCancel)
                .setProgressText("努力加载中")
                .setProgressStyle(1).show(getChildFragmentManager());
    }

}
