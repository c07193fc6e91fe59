/*
 * Picker dialog built on dialog_creation4 with five rows that map to codes "10" to "14". A tap
 * sends the code to callback.ok and then dismisses. The range sits between DialogBottomMain4 ("6"
 * to "9") and DialogBottomMain2 ("15" to "18"), so the codes stay unique across these pickers. The
 * callback has to be set through setCallback before the view is used, because every row listener
 * calls it directly. The close image dismisses silently.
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

public class DialogBottomMain3  extends AbsBaseCircleDialog {
    public IDialogCallBack callback;

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.dialog_creation4, container, false);
        // Row-to-code order: linGzzj "10", linPPTDG "11", linYjg "12", linXtz "13", linXsq "14".
        // Each row reports before it dismisses.
        view.findViewById(R.id.linGzzj).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.ok("10");
                dismiss();
            }
        });
        view.findViewById(R.id.linPPTDG).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.ok("11");
                dismiss();
            }
        });
        view.findViewById(R.id.linYjg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.ok("12");
                dismiss();
            }
        });
        view.findViewById(R.id.linXtz).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.ok("13");
                dismiss();
            }
        });
        view.findViewById(R.id.linXsq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.ok("14");
                dismiss();
            }
        });
        // Dismisses without reporting, so no code reaches the caller.
        view.findViewById(R.id.imgCloses).setOnClickListener(this::onCloseClicked);
        return view;
    }

    public void setCallback(IDialogCallBack cb) {
        callback = cb;
    }

    /**
     * Setup shared by all of these pickers: the back key cancels, touches outside are ignored, and
     * the ARGB background is fully transparent.
     */
    public static DialogBottomMain3 newInstance() {
        DialogBottomMain3 fragment = new DialogBottomMain3();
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
