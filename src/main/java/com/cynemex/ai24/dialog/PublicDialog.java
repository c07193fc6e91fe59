/*
 * Builds a two-button confirmation dialog whose message, button labels and click handlers are
 * chosen by an integer type kept in the fragment arguments. Callers create it through a static
 * factory, attach an IDialogCallBack and, where wanted, an IDialogCallBack2, then show it.
 * createView reads the type, fills the shared dialog_public layout and wires the buttons. Most
 * confirm handlers dismiss and then report ok("1") to callBack. Types 6 and 17 report to
 * secondCallBack instead when one was set before the view was built. Types without their own
 * wiring fall through to a default pair in which cancel only dismisses.
 */
package com.cynemex.ai24.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.rruike.zhineti.R;
import com.cynemex.ai24.entity.IDialogCallBack;
import com.cynemex.ai24.entity.IDialogCallBack2;

public class PublicDialog extends AbsBaseCircleDialog {
    // Kept in the arguments by the static factory methods, so each dialog, even one rebuilt after
    // recreation, keeps its own type; read when the view is created
    public int dialogType = 0;
    /**
     * Every confirm handler reports ok("1") here, except the secondCallBack paths of types 6 and
     * 17; it is invoked directly, so it must be set before a confirm button can be clicked.
     */
    public IDialogCallBack callBack;
    /**
     * Consulted only by types 6 and 17, and only while the view is built; setting it after
     * createView has run leaves their buttons wired to callBack.
     */
    public IDialogCallBack2 secondCallBack;

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup viewGroup) {
        // requireArguments throws when no Bundle was set, so instances should come from the
        // factories; a Bundle lacking the key yields 0, which matches no branch and so gets the
        // default listeners.
        dialogType = requireArguments().getInt("dialogType");
        View view = inflater.inflate(R.layout.dialog_public, viewGroup, false);

        ImageView imgSet = view.findViewById(R.id.imgSet);
        TextView tvnoclicks = view.findViewById(R.id.tvnoclicks);
        TextView tvContext = view.findViewById(R.id.tvContext);
        TextView tvClickYes = view.findViewById(R.id.tvClickYes);

        // Branches that attach their own listeners return early; the rest only change text and
        // fall through to the shared listeners at the end. Example: type 13 sets its three texts,
        // hits no return, and ends wired to onDefaultConfirm and onDefaultCancel.
        if (dialogType == 2) {
            tvContext.setText("是否退出应用？");
            tvClickYes.setText("退出");
            tvnoclicks.setText("取消");
            tvnoclicks.setOnClickListener(v -> onExitAppCancel(v));
            tvClickYes.setOnClickListener(v -> onExitAppConfirm(v));
            return view;
        } else if (dialogType == 3) {
            tvContext.setText("你还未同意并勾选用户协议 ！");
            tvClickYes.setText("知道了");

            // The cancel view is hidden but still receives the default listener below; being GONE
            // it cannot be tapped, leaving confirm as the only action.
            tvnoclicks.setVisibility(View.GONE);
        } else if (dialogType == 1) {
            tvContext.setText("是否删除收藏记录？");
            tvClickYes.setText("是");

            tvnoclicks.setText("否 ");
        } else if (dialogType == 4) {
            // The embedded \n splits the message across two lines regardless of the view's width.
            tvContext.setText("是否注销账号？注销后将\n会清除该账号所有数据！");
            tvClickYes.setText("注销");
            tvnoclicks.setText("暂不");
            tvnoclicks.setOnClickListener(v -> onCancelAccountCancel(v));
            tvClickYes.setOnClickListener(v -> onCancelAccountConfirm(v));
            return view;
        } else if (dialogType == 5) {
            // Only the message is set, so both buttons keep the labels the layout defines; type 18
            // behaves the same way.
            tvContext.setText("是否清空所有记录？");
        } else if (dialogType == 6) {
            tvContext.setText("退出页面，即放弃本次操作");
            tvClickYes.setText("退出");
            tvnoclicks.setText("继续操作 ");
            // The route is fixed here: with secondCallBack present, confirm sends ok("") and
            // cancel sends cancel() to it; otherwise cancel just dismisses and confirm sends
            // ok("1") to callBack.
            if (secondCallBack != null) {
                tvClickYes.setOnClickListener(v -> onExitPageSecondConfirm(v));
                tvnoclicks.setOnClickListener(v -> onExitPageSecondCancel(v));
            } else {
                tvnoclicks.setOnClickListener(v -> onExitPageCancel(v));
                tvClickYes.setOnClickListener(v -> onExitPageConfirm(v));
            }

            return view;
        } else if (dialogType == 7) {
            tvContext.setText("还未登录，是否立即登录？");
            tvClickYes.setText("去登录");
            tvnoclicks.setText("返回");
        } else if (dialogType == 8) {
            tvContext.setText("是否清空所有记录？");
            tvClickYes.setText("是");
            tvnoclicks.setText("否");
            tvnoclicks.setOnClickListener(v -> onClearAllCancel(v));
            tvClickYes.setOnClickListener(v -> onClearAllConfirm(v));
            return view;
        } else if (dialogType == 9) {
            tvContext.setText("删除后不能恢复，是否删除此应用？");
            tvClickYes.setText("是");
            tvnoclicks.setText("否");
        } else if (dialogType == 10) {
            tvContext.setText("是否清空所有记录？");
            tvClickYes.setText("删除");
            tvnoclicks.setText("暂不");
            tvnoclicks.setOnClickListener(v -> onClearAllRecordsCancel(v));
            tvClickYes.setOnClickListener(v -> onClearAllRecordsConfirm(v));
            return view;
        } else if (dialogType == 11) {
            tvContext.setText("是否清空所有记录");
            tvClickYes.setText("是");
            tvnoclicks.setText("否");
            tvnoclicks.setOnClickListener(v -> onClearRecordsCancel(v));
            tvClickYes.setOnClickListener(v -> onClearRecordsConfirm(v));
            return view;
        } else if (dialogType == 12) {
            tvContext.setText("是否退出账户？");
            tvClickYes.setText("退出账号");
            tvnoclicks.setText("继续使用");
            tvnoclicks.setOnClickListener(v -> onLogoutAccountCancel(v));
            tvClickYes.setOnClickListener(v -> onLogoutAccountConfirm(v));
            return view;
        } else if (dialogType == 13) {
            tvContext.setText("保存和导出文件需要文件存储权限，是否现在去获取？");
            tvClickYes.setText("是");
            tvnoclicks.setText("否 ");
        } else if (dialogType == 14) {
            tvContext.setText("是否删除上下文关联？");
            tvClickYes.setText("删除");
            tvnoclicks.setText("暂不");
            tvnoclicks.setOnClickListener(v -> onDeleteRelationCancel(v));
            tvClickYes.setOnClickListener(v -> onDeleteRelationConfirm(v));
            return view;
        } else if (dialogType == 15) {
            tvContext.setText("获得文件存储权限才可以正常访问相册图片，请授予存储权限~");
            tvClickYes.setText("获取权限");

            tvnoclicks.setText("取消");
        } else if (dialogType == 16) {
            tvContext.setText("您创建的提示词有不当词汇，请修改后再使用！");
            tvClickYes.setText("去修改");
            tvnoclicks.setText("取消");
        } else if (dialogType == 17) {

            tvContext.setText("未创建完成，是否放弃创建？");
            tvClickYes.setText("是");
            tvnoclicks.setText("否");
            // Same split as type 6: a secondCallBack present now receives ok("") or cancel();
            // without one, only confirm reports, with ok("1") to callBack.
            if (secondCallBack != null) {
                tvClickYes.setOnClickListener(v -> onUnsavedConfirm(v));
                tvnoclicks.setOnClickListener(v -> onUnsavedSecondCancel(v));
            } else {
                tvnoclicks.setOnClickListener(v -> onUnsavedNoCallbackCancel(v));
                tvClickYes.setOnClickListener(v -> onUnsavedNoCallbackConfirm(v));
            }
            return view;
        } else if (dialogType == 18) {
            tvContext.setText("是否放弃本次操作？");
        } else if (dialogType == 19) {

            tvContext.setText("此操作为VIP会员专享，请\n先解锁VIP会员！");
            tvClickYes.setText("解锁VIP");
            tvnoclicks.setText("取消");
            tvnoclicks.setOnClickListener(v -> onUnlockVipCancel(v));
            tvClickYes.setOnClickListener(v -> onUnlockVipConfirm(v));
            return view;
        } else if (dialogType == 20) {
            tvContext.setText("确认删除该作品吗？");
            tvClickYes.setText("是");
            tvnoclicks.setText("否");
            tvnoclicks.setOnClickListener(v -> onRemoveWorkCancel(v));
            tvClickYes.setOnClickListener(v -> onRemoveWorkConfirm(v));
            return view;
        } else if (dialogType == 21) {
            tvContext.setText("确定下载此图片吗？");
            tvClickYes.setText("是");
            tvnoclicks.setText("否");
            tvnoclicks.setOnClickListener(v -> onDownloadImageCancel(v));
            tvClickYes.setOnClickListener(v -> onDownloadImageConfirm(v));
            return view;
        } else if (dialogType == 22) {
            tvContext.setText("确认删除选中作品吗？");
            tvClickYes.setText("是");
            tvnoclicks.setText("否");
            tvnoclicks.setOnClickListener(v -> onDeleteSelectedCancel(v));
            tvClickYes.setOnClickListener(v -> onDeleteSelectedConfirm(v));
            return view;
        } else if (dialogType == 26) {
            tvContext.setText("请确保照片已获得本人授权同意");
            tvClickYes.setText("同意");
            tvnoclicks.setText("拒绝");
        } else if (dialogType == 91) {
            tvContext.setText("是否删除此对话？");
            tvClickYes.setText("是");
            tvnoclicks.setText("否");
        } else if (dialogType == 102) {
            tvContext.setText("是否删除该记录？");
            tvClickYes.setText("删除");
            tvnoclicks.setText("暂不");
            tvnoclicks.setOnClickListener(v -> onDeleteRecordCancel(v));
            tvClickYes.setOnClickListener(v -> onDeleteRecordConfirm(v));
            return view;
        } else if (dialogType == 156) {
            tvContext.setText("是否清除此应用历史记录？");
            tvClickYes.setText("删除");
            tvnoclicks.setText("暂不");
            tvnoclicks.setOnClickListener(v -> onClearHistoryCancel(v));
            tvClickYes.setOnClickListener(v -> onClearHistoryConfirm(v));
            return view;
        }

        // Reached by types 1, 3, 5, 7, 9, 13, 15, 16, 18, 26, 91 and any unlisted value, since
        // none of them returns early.
        tvClickYes.setOnClickListener(v -> onDefaultConfirm(v));
        tvnoclicks.setOnClickListener(v -> onDefaultCancel(v));

        return view;
    }

    /**
     * Like every cancel handler wired to callBack types, this notifies nobody, so callers learn
     * only of confirmations.
     */
    private void onDefaultCancel(View v) {
        dismiss();
    }

    /**
     * Reports before dismissing, the reverse of most confirm handlers, so the callback runs while
     * the dialog is still shown.
     */
    private void onDefaultConfirm(View v) {
        callBack.ok("1");
        dismiss();
    }

    private void onClearHistoryCancel(View v) {
        dismiss();
    }

    /**
     * Dismisses first, then sends "1"; this order is shared by every confirm handler except
     * onDefaultConfirm and onLogoutAccountConfirm.
     */
    private void onClearHistoryConfirm(View v) {
        dismiss();
        callBack.ok("1");
    }

    private void onDeleteRecordCancel(View v) {
        dismiss();
    }

    private void onDeleteRecordConfirm(View v) {
        dismiss();
        callBack.ok("1");
    }

    private void onDeleteSelectedCancel(View v) {
        dismiss();
    }

    private void onDeleteSelectedConfirm(View v) {
        dismiss();
        callBack.ok("1");
    }

    private void onDownloadImageCancel(View v) {
        dismiss();
    }

    private void onDownloadImageConfirm(View v) {
        dismiss();
        callBack.ok("1");
    }

    private void onRemoveWorkCancel(View v) {
        dismiss();
    }

    private void onRemoveWorkConfirm(View v) {
        dismiss();
        callBack.ok("1");
    }

    private void onUnlockVipCancel(View v) {
        dismiss();
    }

    private void onUnlockVipConfirm(View v) {
        dismiss();
        callBack.ok("1");
    }

    private void onUnsavedNoCallbackCancel(View v) {
        dismiss();
    }

    private void onUnsavedNoCallbackConfirm(View v) {
        dismiss();
        callBack.ok("1");
    }

    /**
     * Together with onExitPageSecondCancel, the only cancel handler that reports anything, calling
     * cancel() on secondCallBack after dismissing.
     */
    private void onUnsavedSecondCancel(View v) {
        dismiss();
        secondCallBack.cancel();
    }

    /**
     * Sends an empty string rather than the "1" the callBack handlers pass.
     */
    private void onUnsavedConfirm(View v) {
        dismiss();
        secondCallBack.ok("");
    }

    private void onDeleteRelationCancel(View v) {
        dismiss();
    }

    private void onDeleteRelationConfirm(View v) {
        dismiss();
        callBack.ok("1");
    }

    private void onLogoutAccountCancel(View v) {
        dismiss();
    }

    /**
     * Like onDefaultConfirm, reports to callBack before dismissing.
     */
    private void onLogoutAccountConfirm(View v) {
        callBack.ok("1");
        dismiss();
    }

    private void onClearRecordsCancel(View v) {
        dismiss();
    }

    private void onClearRecordsConfirm(View v) {
        dismiss();
        callBack.ok("1");
    }

    private void onClearAllRecordsCancel(View v) {
        dismiss();
    }

    private void onClearAllRecordsConfirm(View v) {
        dismiss();
        callBack.ok("1");
    }

    private void onClearAllCancel(View v) {
        dismiss();
    }

    private void onClearAllConfirm(View v) {
        dismiss();
        callBack.ok("1");
    }

    private void onExitPageCancel(View v) {
        dismiss();
    }

    private void onExitPageConfirm(View v) {
        dismiss();
        callBack.ok("1");
    }

    /**
     * Dismisses, then tells secondCallBack the user chose to stay; wired only when secondCallBack
     * existed at view creation.
     */
    private void onExitPageSecondCancel(View v) {
        dismiss();
        secondCallBack.cancel();
    }

    /**
     * Sends ok("") to secondCallBack after dismissing, matching onUnsavedConfirm for type 17.
     */
    private void onExitPageSecondConfirm(View v) {
        dismiss();
        secondCallBack.ok("");
    }

    private void onCancelAccountCancel(View v) {
        dismiss();
    }

    private void onCancelAccountConfirm(View v) {
        dismiss();
        callBack.ok("1");
    }

    private void onExitAppCancel(View v) {
        dismiss();

    }

    /**
     * Dismisses and then reports "1"; what exiting means is left entirely to the callBack.
     */
    private void onExitAppConfirm(View v) {
        dismiss();
        callBack.ok("1");

    }

    /**
     * Puts the type in the new instance's arguments; the value is read later, when the view is
     * inflated.
     */
    public static PublicDialog createWithType(int dialogType) {
        PublicDialog dialog = new PublicDialog();
        Bundle args = new Bundle();
        args.putInt("dialogType", dialogType);
        dialog.setArguments(args);
        // Back press may close the dialog but outside taps may not; closing by back press runs
        // none of the click handlers here.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setRadius(10);
        // Fully transparent, so only the inflated layout's own drawing is visible.
        dialog.setBackgroundColor(Color.parseColor("#00000000"));
        return dialog;
    }

    /**
     * text is not used, and the dialog is configured the same way as createWithType.
     */
    public static PublicDialog createWithTypeAndText(int dialogType, String text) {
        PublicDialog dialog = new PublicDialog();
        Bundle args = new Bundle();
        args.putInt("dialogType", dialogType);
        dialog.setArguments(args);
        // Radius is set before the cancel flags here, the reverse of createWithType; the resulting
        // configuration is the same.
        dialog.setRadius(10);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setBackgroundColor(Color.parseColor("#00000000"));
        return dialog;
    }

    /**
     * Returns this so it can be chained onto a factory call, for example
     * createWithType(8).setCallBack(cb); a second call replaces the earlier callback.
     */
    public PublicDialog setCallBack(IDialogCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    /**
     * Returns nothing, so unlike setCallBack it cannot be chained; it must run before the view is
     * created for types 6 and 17 to route clicks to it.
     */
    public void setSecondCallBack(IDialogCallBack2 secondCallBack) {
        this.secondCallBack = secondCallBack;
    }
}
