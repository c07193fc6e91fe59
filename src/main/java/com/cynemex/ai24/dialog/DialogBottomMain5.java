/*
 * Picker dialog built on dialog_creation6 whose four rows report codes "19" to "22" through
 * callback.ok and then dismiss. This is the highest range among the picker dialogs, following
 * DialogBottomMain2's "15" to "18". setCallback has to be called first, because each row listener
 * calls the callback directly. The close image dismisses without any callback.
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

public class DialogBottomMain5  extends AbsBaseCircleDialog {
    public IDialogCallBack callback;

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.dialog_creation6, container, false);
        // Codes follow row order: linLsxj "19", linShjy "20", linXzqg "21", linGqsbd "22". Each
        // row reports first, then closes.
        view.findViewById(R.id.linLsxj).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.ok("19");
                dismiss();
            }
        });
        view.findViewById(R.id.linShjy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.ok("20");
                dismiss();
            }
        });
        view.findViewById(R.id.linXzqg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.ok("21");
                dismiss();
            }
        });
        view.findViewById(R.id.linGqsbd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.ok("22");
                dismiss();
            }
        });
        // Closing here reports nothing to the caller.
        view.findViewById(R.id.imgCloses).setOnClickListener(this::onCloseClicked);
        return view;
    }

    public void setCallback(IDialogCallBack cb) {
        callback = cb;
    }

    /**
     * Back key cancels, touch outside is ignored, and the background is fully transparent.
     */
    public static DialogBottomMain5 newInstance() {
        DialogBottomMain5 fragment = new DialogBottomMain5();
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
