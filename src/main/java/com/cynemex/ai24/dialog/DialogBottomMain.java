/*
 * A full-screen picker that inflates dialog_creation2 and reports a tap on any of six option rows
 * as a string code from "0" to "5" through callback.ok, then closes. newInstance builds and
 * configures it. setCallback has to be called before the user can tap a row, because every row
 * listener calls the callback without checking it. The close image only dismisses and reports
 * nothing.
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

public class DialogBottomMain  extends AbsBaseCircleDialog {
    /**
     * Receives the chosen code. It stays null until setCallback is called or the field is assigned
     * directly.
     */
    public IDialogCallBack callback;

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.dialog_creation2, container, false);
        // Every row follows the same two steps. It reports its fixed code first and then
        // dismisses, so the callback runs while the dialog is still attached. The codes follow row
        // order, from linMfzw ("0") to linWzxx ("5").
        view.findViewById(R.id.linMfzw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.ok("0");
                dismiss();
            }
        });
        view.findViewById(R.id.linWnxs).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.ok("1");
                dismiss();
            }
        });
        view.findViewById(R.id.linWzdg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.ok("2");
                dismiss();
            }
        });
        view.findViewById(R.id.linWzjx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.ok("3");
                dismiss();
            }
        });
        view.findViewById(R.id.linZtwz).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.ok("4");
                dismiss();
            }
        });
        view.findViewById(R.id.linWzxx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.ok("5");
                dismiss();
            }
        });
        // This path skips the callback, so the caller receives no code.
        view.findViewById(R.id.imgCloses).setOnClickListener(this::onCloseClicked);
        return view;
    }

    public void setCallback(IDialogCallBack cb) {
        callback = cb;
    }

    /**
     * The back key can cancel the dialog, but a touch outside it is ignored. The ARGB color
     * "#00000000" is fully transparent, so only the inflated layout is visible.
     */
    public static DialogBottomMain newInstance() {
        DialogBottomMain fragment = new DialogBottomMain();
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
