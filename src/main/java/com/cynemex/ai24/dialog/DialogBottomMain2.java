/*
 * Same picker pattern as DialogBottomMain, but it inflates dialog_creation3 and offers four rows
 * that report codes "15" to "18" through callback.ok before dismissing. These codes pick up where
 * DialogBottomMain3's range ("10" to "14") ends, so a caller can tell the dialogs apart by the
 * code alone. setCallback must be called before a row is tapped. The close image dismisses without
 * calling the callback.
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

public class DialogBottomMain2  extends AbsBaseCircleDialog {
    public IDialogCallBack callback;

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.dialog_creation3, container, false);
        // Codes follow row order: linJqbj "15", linDspjb "16", linZmtxz "17", linZbdh "18". The
        // callback fires before dismiss.
        view.findViewById(R.id.linJqbj).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.ok("15");
                dismiss();
            }
        });
        view.findViewById(R.id.linDspjb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.ok("16");
                dismiss();
            }
        });
        view.findViewById(R.id.linZmtxz).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.ok("17");
                dismiss();
            }
        });
        view.findViewById(R.id.linZbdh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.ok("18");
                dismiss();
            }
        });
        // Closes without reporting, so the caller's callback is never invoked on this path.
        view.findViewById(R.id.imgCloses).setOnClickListener(this::onCloseClicked);
        return view;
    }

    public void setCallback(IDialogCallBack cb) {
        callback = cb;
    }

    /**
     * The back key cancels, a touch outside does not, and the background is fully transparent.
     */
    public static DialogBottomMain2 newInstance() {
        DialogBottomMain2 fragment = new DialogBottomMain2();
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
