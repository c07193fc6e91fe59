/*
 * Base activity that each screen extends, typed by its generated data-binding class. onCreate
 * applies a status-bar style chosen by getImmersionTag, inflates the layout id returned by
 * initContentView through data binding, creates an AdControl and registers with EventBus only when
 * the two flag methods return true, and calls init last. onDestroy undoes these steps in reverse.
 * The class also holds one loading dialog at a time. Other helpers set up the title bar and the
 * right-hand icon (imgClickRight); some of them open popup menus that report the chosen row as a
 * number through OnEditOptionListener.
 */
package com.cynemex.ai24.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.rruike.zhineti.R;
import com.yalantis.ucrop.util.DensityUtil;

import org.greenrobot.eventbus.EventBus;

import ad.AdControl;
import com.mylhyl.circledialog.CircleDialog;

public abstract class BaseActivity<V extends ViewDataBinding> extends AppCompatActivity {

    /**
     * Holds only the most recently shown loading dialog; a second showLoadDialog call closes the
     * earlier one before replacing it, so none is left that hideLoadDialog cannot reach.
     */
    private BaseCircleDialog circleDialog;
    /**
     * Set in onCreate before init runs, so subclasses can use it from init onward; it is null
     * before onCreate.
     */
    public V viewBinding;

    /**
     * Points to the popup menu opened most recently by setChatRightEdit or
     * setChatRightEditThreeOptions; the row handlers dismiss the menu through this field.
     */
    public PopupWindow popupWindow;

    /**
     * Non-null only when isUserADControl returned true during onCreate; onDestroy destroys it.
     */
    public AdControl adControl;

    //隐藏加载动画
    public void hideLoadDialog() {
        // Null until the first showLoadDialog and again after destroyProgress, so calling this
        // then does nothing.
        if (circleDialog != null) {
            circleDialog.dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the tag a subclass returns; tags that match no branch of setImmersion leave the
        // status bar unchanged.
        setImmersion(getImmersionTag());
        // Inflates the layout id, sets it as the content view and returns its binding in a single
        // call.
        viewBinding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        if (isUserADControl()) {
            adControl = new AdControl();
        }
        if (isUserEvent()) {
            // The isRegistered check avoids registering the same subscriber twice. A subclass that
            // returns true must declare @Subscribe methods, because EventBus rejects a subscriber
            // that has none.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
        // Runs last, so init can rely on viewBinding and, when enabled, adControl.
        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses any loading dialog still showing and drops the reference before the activity
        // goes away.
        destroyProgress();
        if (adControl != null) {
            adControl.destroy();
        }

        // Unregistering depends on isUserEvent returning the same value it returned in onCreate.
        if (isUserEvent()) {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }
    }

    /**
     * 是否使用广告控制类
     */
    public boolean isUserADControl() {
        // Defaults to false; subclasses that show ads override this to get an AdControl.
        return false;
    }

    /**
     * Defaults to false; subclasses return true to be registered as an EventBus subscriber for
     * their lifetime.
     */
    public boolean isUserEvent() {
        return false;
    }

    /**
     * 设置页面的视图
     */
    public abstract int initContentView(Bundle savedInstanceState);

    /**
     * 初始化页面
     */
    abstract void init();

    /**
     * 设置沉浸式或者非沉浸式
     */
    public int getImmersionTag() {
        // Default tag 2 gives a transparent status bar with light icons and the navigation bar
        // left alone.
        return 2;
    }

    /**
     * Maps a tag to one ImmersionBar setup. Tag 0 gives dark icons on a non-transparent bar. Tags
     * 2 and 5 give a transparent bar with light icons. Tag 3 is like 2 but passes an alpha of 0.0.
     * Tags 6 and 7 give a transparent bar with dark or light icons at alpha 0.2. Tag 1 and any
     * other value apply nothing.
     */
    private void setImmersion(int tag) {
        if (tag == 0) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .navigationBarEnable(false)
                    .init();
        } else if (tag == 2) {
            ImmersionBar.with(this)
                    .transparentStatusBar()
                    .statusBarDarkFont(false)
                    .navigationBarEnable(false)
                    .init();
        } else if (tag == 3) {
            ImmersionBar.with(this)
                    .transparentStatusBar()
                    .statusBarDarkFont(false, 0.0f)
                    .navigationBarEnable(false)
                    .init();
        } else if (tag == 4) {
            // Tag 4 is the only style that sets a bar colour and fitsSystemWindows, so content is
            // laid out below the status bar instead of behind it.
            ImmersionBar.with(this)
                    .statusBarDarkFont(true, 0.2f)
                    .statusBarColor(R.color.color_bgf8)
                    .navigationBarEnable(false)
                    .fitsSystemWindows(true)
                    .init();
        } else if (tag == 5) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(false)
                    .transparentStatusBar()
                    .navigationBarEnable(false)
                    .init();
        } else if (tag == 6) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true, 0.2f)
                    .transparentStatusBar()
                    .navigationBarEnable(false)
                    .init();
        } else if (tag == 7) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(false, 0.2f)
                    .transparentStatusBar()
                    .navigationBarEnable(false)
                    .init();
        }
    }

    /**
     * 弹出加载进度条
     */
    public void showLoadDialog(boolean isOtherCanCancel) {
        hideLoadDialog();
        // One flag controls both back-key cancel and outside-touch cancel. The dialog fills at
        // most 0.8 of the height and is shown through the activity's support fragment manager.
        circleDialog = new CircleDialog.CircleDialogBuilder()
                .setHeightRatio(0.8f)
                .setCanceledOnTouchOutside(isOtherCanCancel)
                .setCancelable(isOtherCanCancel)
                .setProgressText("加载中...")
                .setProgressStyle(1).show(getSupportFragmentManager());

    }

    /**
     * Same as the single-argument overload, but shows the caller's text instead of the fixed
     * label.
     */
    public void showLoadDialog(boolean isOtherCanCancel, String loadText) {
        hideLoadDialog();
        circleDialog = new CircleDialog.CircleDialogBuilder()
                .setHeightRatio(0.8f)
                .setCanceledOnTouchOutside(isOtherCanCancel)
                .setCancelable(isOtherCanCancel)
                .setProgressText(loadText)
                .setProgressStyle(1).show(getSupportFragmentManager());
    }


    /**
     * 销毁加载进度条
     */
    public void destroyProgress() {
        hideLoadDialog();
        // Clearing the reference makes later hideLoadDialog calls do nothing until a new dialog is
        // shown.
        circleDialog = null;
    }

    /**
     * Both views are looked up in the current layout and either may be missing; when the back icon
     * exists, a tap on it finishes the activity.
     */
    public void getCustomTitle(String titleText) {
        TextView mTitle = findViewById(R.id.mTitle);
        ImageView imgClickFinish = findViewById(R.id.imgClickFinish);
        if (mTitle != null) {
            mTitle.setText(titleText);
        }
        if (imgClickFinish != null) {
            imgClickFinish.setOnClickListener(view -> finish());
        }
    }

    /**
     * Sets only the title text and attaches no back handler, for layouts whose back button is
     * wired elsewhere.
     */
    public void getCustomTitle2(String titleText) {
        TextView mTitle = findViewById(R.id.mTitle);
        if (mTitle != null) {
            mTitle.setText(titleText);
        }
    }

    public interface OnHelpIconClickListener {
        void onHelpIconClick();
    }

    public interface OnRightIconClickListener {
        void onRightIconClick();
    }

    /**
     * The option number matches the menu row tapped: linEdit reports 1, linEdit2 reports 2, and so
     * on.
     */
    public interface OnEditOptionListener {
        void onOptionSelected(int option);
    }

    /**
     * 编辑自定义右上角的图标
     */
    public ImageView setChatRightEdit(OnEditOptionListener listener) {
        // The layout must contain imgClickRight, since this method uses the view without a null
        // check.
        ImageView imgClickRight = findViewById(R.id.imgClickRight);
        imgClickRight.setImageResource(R.mipmap.editchats);
        imgClickRight.setVisibility(View.VISIBLE);
        // Each tap inflates a fresh pop_layout2 menu with four rows and creates a new PopupWindow
        // for it.
        imgClickRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View view = getLayoutInflater().inflate(R.layout.pop_layout2, null);
                view.findViewById(R.id.linEdit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the field assigned below, which is set before any option can
                        // be tapped.
                        popupWindow.dismiss();
                        listener.onOptionSelected(1);
                    }
                });
                view.findViewById(R.id.linEdit2).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        listener.onOptionSelected(2);
                    }
                });
                view.findViewById(R.id.linEdit3).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        listener.onOptionSelected(3);
                    }
                });
                view.findViewById(R.id.linEdit4).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        listener.onOptionSelected(4);
                    }
                });
                // The popup is focusable and touchable outside, so a tap outside it or the back
                // key closes it without calling the listener.
                PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                popupWindow.setFocusable(true);
                popupWindow.setOutsideTouchable(true); // 单击父布局，PopupWindow自动消失
                // The field is assigned before the popup is shown so the row handlers can dismiss
                // it. The popup then opens 120dp to the left of and 8dp above the icon's bottom
                // edge, converted to pixels for the current screen density.
                BaseActivity.this.popupWindow = popupWindow;
                // 显示在导航栏的左下角
                popupWindow.showAsDropDown(imgClickRight,
                        -DensityUtil.dip2px(BaseActivity.this, 120),
                        -DensityUtil.dip2px(BaseActivity.this, 8));
            }
        });
        // Returns the icon so the caller can adjust it further.
        return imgClickRight;
    }

    /**
     * Three-row variant that uses pop_layout3 with rows 1 to 3; its popup sits 85dp left of the
     * icon instead of 120dp.
     */
    public ImageView setChatRightEditThreeOptions(OnEditOptionListener listener) {
        ImageView imgClickRight = findViewById(R.id.imgClickRight);
        imgClickRight.setImageResource(R.mipmap.editchats);
        imgClickRight.setVisibility(View.VISIBLE);
        imgClickRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View view = getLayoutInflater().inflate(R.layout.pop_layout3, null);
                view.findViewById(R.id.linEdit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        listener.onOptionSelected(1);
                    }
                });
                view.findViewById(R.id.linEdit2).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        listener.onOptionSelected(2);
                    }
                });
                view.findViewById(R.id.linEdit3).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        listener.onOptionSelected(3);
                    }
                });
                PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                popupWindow.setFocusable(true);
                popupWindow.setOutsideTouchable(true); // 单击父布局，PopupWindow自动消失
                BaseActivity.this.popupWindow = popupWindow;
                // 显示在导航栏的左下角
                popupWindow.showAsDropDown(imgClickRight,
                        -DensityUtil.dip2px(BaseActivity.this, 85),
                        -DensityUtil.dip2px(BaseActivity.this, 8));
            }
        });
        return imgClickRight;
    }

    /**
     * No menu here: every tap on the icon reports option 1 straight away.
     */
    public ImageView setChatRightEditModel(OnEditOptionListener listener) {
        ImageView imgClickRight = findViewById(R.id.imgClickRight);
        imgClickRight.setImageResource(R.mipmap.editchats);
        imgClickRight.setVisibility(View.VISIBLE);
        imgClickRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onOptionSelected(1);
            }
        });
        return imgClickRight;
    }

    /**
     * 自定义右上角的图标
     */
    public ImageView setChatVipRightIconOnClick(OnRightIconClickListener listener) {
        // Null-checked, so this returns null and does nothing on layouts without imgClickRight.
        ImageView rightIcon = findViewById(R.id.imgClickRight);
        if (rightIcon != null) {
            rightIcon.setImageResource(R.mipmap.downimgclick);
            rightIcon.setOnClickListener(v -> listener.onRightIconClick());
            rightIcon.setVisibility(View.VISIBLE);
        }
        return rightIcon;
    }

    /**
     * Also resets the image to the download icon, which undoes an image set by
     * setChatHelpRightIcon; the click listener is not changed.
     */
    public void setChatVipRightIconVisible(boolean isVisible) {
        ImageView rightIcon = findViewById(R.id.imgClickRight);
        if (rightIcon != null) {
            rightIcon.setImageResource(R.mipmap.downimgclick);
            rightIcon.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Takes the help listener and swaps in the help image.
     */
    public void setChatHelpRightIcon(OnHelpIconClickListener listener) {
        // Shares the imgClickRight view with the VIP and edit helpers, so whichever is called last
        // decides the image and the click listener.
        ImageView rightIcon = findViewById(R.id.imgClickRight);
        if (rightIcon != null) {
            rightIcon.setImageResource(R.mipmap.helpimgs);
            rightIcon.setVisibility(View.VISIBLE);
            rightIcon.setOnClickListener(v -> listener.onHelpIconClick());
        }
    }

}
