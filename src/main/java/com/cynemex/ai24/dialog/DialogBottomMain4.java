/*
 * Picker dialog built on dialog_creation5 whose four rows report codes "6" to "9" through
 * callback.ok and then dismiss. This range continues right after DialogBottomMain's "0" to "5".
 * setCallback must be called before any row is tapped, because the listeners call it without a
 * check. The close image only dismisses.
 */
package com.cynemex.ai24.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.rruike.zhineti.R;
import com.cynemex.ai24.entity.IDialogCallBack;

public class DialogBottomMain4  extends AbsBaseCircleDialog {
    public IDialogCallBack callback;

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.dialog_creation5, container, false);
        // Codes follow row order: linLwdg "6", linBylw "7", linKtbg "8", linLwkx "9". The callback
        // always fires before dismiss.
        view.findViewById(R.id.linLwdg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.ok("6");
                dismiss();
            }
        });
        view.findViewById(R.id.linBylw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.ok("7");
                dismiss();
            }
        });
        view.findViewById(R.id.linKtbg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.ok("8");
                dismiss();
            }
        });
        view.findViewById(R.id.linLwkx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.ok("9");
                dismiss();
            }
        });
        // No code is reported when the user closes through this image.
        view.findViewById(R.id.imgCloses).setOnClickListener(this::onCloseClicked);
        return view;
    }

    public void setCallback(IDialogCallBack cb) {
        callback = cb;
    }

    /**
     * Back key cancels, touch outside is ignored, and the background is fully transparent.
     */
    public static DialogBottomMain4 newInstance() {
        DialogBottomMain4 fragment = new DialogBottomMain4();
        fragment.setWidth(1.0f);
        fragment.setMaxHeight(1.0f);
        fragment.setCancelable(true);
        fragment.setCanceledOnTouchOutside(false);
        fragment.setBackgroundColor(Color.parseColor("#00000000"));
        return fragment;
    }

    private void onCloseClicked(View v) {
        dismiss();
    }
}
