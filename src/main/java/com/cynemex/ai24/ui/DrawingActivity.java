/*
 * Hosts a DrawingFragment built from the DrawBean and type carried by the launching intent, shows
 * an ad in the layout's ad container, and guards the back key while the fragment is loading.
 * startIntent writes the extras under the keys "drawBean" and "type" that init reads back, so the
 * two must change together. A back press during loading opens a confirm dialog whose ok callback
 * finishes the activity; otherwise the default back behaviour runs.
 */
package com.cynemex.ai24.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.rruike.zhineti.R;
import com.cynemex.ai24.databinding.ActivityAiDrawingResultBinding;
import com.cynemex.ai24.dialog.PublicDialog;
import com.cynemex.ai24.entity.DrawBean;
import com.cynemex.ai24.entity.IDialogCallBack;

public class DrawingActivity extends BaseActivity<ActivityAiDrawingResultBinding> {

    private DrawingFragment drawingFragment;

    public static void startIntent(Context context, DrawBean bean, int type) {
        Intent intent = new Intent(context, DrawingActivity.class);
        intent.putExtra("drawBean", bean);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }


    @Override
    public void init() {
        Intent intent = getIntent();
        DrawBean bean = intent.getParcelableExtra("drawBean");
        int type = intent.getIntExtra("type", 0);
        drawingFragment = DrawingFragment.newInstance(bean, type);
        // commitAllowingStateLoss lets the replace go ahead even if the activity has already saved
        // its state.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, drawingFragment).commitAllowingStateLoss();
        adControl.showAd(viewBinding.adLinearLayout,this);
    }

    @Override
    public void onBackPressed() {
        // drawingFragment is assigned only in init, so the null check covers a back press before
        // that.
        if (drawingFragment != null && drawingFragment.isLoading()) {
            showExitDialog();
        } else {
            super.onBackPressed();
        }

    }

    private void showExitDialog() {
        PublicDialog dialog = PublicDialog.createWithType(6);
        dialog.setCallBack(new IDialogCallBack() {
            @Override
            public void ok(String value) {
                // The dialog's value is ignored; confirming just closes the screen.
                finish();
            }

        });
        dialog.show(getSupportFragmentManager(), "PublicDialog6");
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_ai_drawing_result;
    }
}
