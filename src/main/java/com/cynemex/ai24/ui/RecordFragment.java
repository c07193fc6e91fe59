/*
 * Shows the user's drawing records in a two-column staggered grid and lets the user select and
 * delete them. initData reads the isEdit argument, builds the adapter in setupRecycler, wires the
 * header buttons and creates the RecordLoader. The loader's callback fills the adapter and
 * switches between the grid and the empty layout. The header has two states, held in the btDelete
 * label: "管理" for browsing and "删除" for selecting, with btCancel and imgClickFinish shown the
 * opposite way. onResume reloads the records every time.
 */
package com.cynemex.ai24.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.rruike.zhineti.R;
import com.cynemex.ai24.database.FavoriteRouteStore;
import com.cynemex.ai24.databinding.FragmentRecordBinding;
import com.cynemex.ai24.dialog.PublicDialog;
import com.cynemex.ai24.entity.DrawBean;
import com.cynemex.ai24.entity.IDialogCallBack;
import com.cynemex.ai24.net.CacheUtils;
import com.cynemex.ai24.ui.adapter.RecordAdapter;
import com.cynemex.ai24.util.AppUtil;
import com.cynemex.ai24.util.FullyStaggeredGridLayoutManager;
import com.cynemex.ai24.util.RecordLoader;

import java.util.List;

import login.OneKeyLoginUtils;

/**
 * 绘图记录
 */
public class RecordFragment extends BaseFragment<FragmentRecordBinding> implements View.OnClickListener {
    /**
     * Created in setupRecycler and read by every click handler and loader callback, so it is null
     * until initData has run.
     */
    public RecordAdapter adapter;
    /**
     * Read from the "isEdit" argument in initData before setupRecycler runs, which passes it to
     * the adapter as the starting selection mode.
     */
    public boolean isEdit;
    public OneKeyLoginUtils oneKeyLoginUtils;
    /**
     * Created at the end of initData; refreshRecords dereferences it, so it must be set before
     * onResume calls refreshRecords.
     */
    public RecordLoader loader;



    /**
     * Stores the flag in the arguments Bundle, which the system keeps when it recreates the
     * fragment; initData reads it back with a default of false.
     */
    public static RecordFragment newInstance(boolean isEdit) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isEdit", isEdit);
        RecordFragment fragment = new RecordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_record;
    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            isEdit = getArguments().getBoolean("isEdit", false);
        }


        viewBinding.emptyLayout.tvGo.setOnClickListener(this);
        // Must come after isEdit is read above, because setupRecycler hands isEdit to the new
        // adapter.
        setupRecycler();
        // Opened in selection mode, the header starts as the "管理" tap leaves it.
        if (isEdit) {
            viewBinding.btDelete.setText("删除");
            viewBinding.imgClickFinish.setVisibility(View.GONE);
            viewBinding.btCancel.setVisibility(View.VISIBLE);
        }

        // Leaves selection mode and restores the browsing header: label "管理", close button shown,
        // cancel hidden.
        viewBinding.btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.setSelectionMode(false);
                viewBinding.btDelete.setText("管理");
                viewBinding.imgClickFinish.setVisibility(View.VISIBLE);
                viewBinding.btCancel.setVisibility(View.GONE);
            }
        });
        viewBinding.imgClickFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requireActivity().finish();

            }
        });
        viewBinding.btDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button label doubles as the mode flag: "管理" means browsing, so the first tap
                // only enters selection mode; any other label means selecting, and the tap asks
                // for confirmation before deleting.
                if (viewBinding.btDelete.getText().toString().equals("管理")) {
                    adapter.setSelectionMode(true);
                    viewBinding.btDelete.setText("删除");
                    viewBinding.imgClickFinish.setVisibility(View.GONE);
                    viewBinding.btCancel.setVisibility(View.VISIBLE);
                    return;
                }
                // The deletion runs only from this dialog's ok callback, so dismissing the dialog
                // keeps the current selection.
                PublicDialog publicDialog = PublicDialog.createWithType(22);
                publicDialog.setCallBack(new IDialogCallBack() {
                    @Override
                    public void ok(String value) {
                        deleteSelected();
                        // Re-checked after deletion. Deleting the last 3 of 3 records leaves
                        // getItemCount() at 0, which hides the grid, shows the empty layout and
                        // resets the header below.
                        viewBinding.recyclerView.setVisibility(adapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
                        viewBinding.emptyLayout.layoutEmpty.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
                        if (adapter.getItemCount() == 0) {
                            adapter.setSelectionMode(false);
                            viewBinding.btDelete.setText("管理");
                            viewBinding.imgClickFinish.setVisibility(View.VISIBLE);
                            viewBinding.btCancel.setVisibility(View.GONE);
                        }
                    }
                });
                publicDialog.show(getChildFragmentManager(), "PublicDialog22");
            }
        });
        // Each callback catches and prints any exception, so a failure while showing the dialog or
        // updating views does not propagate back into RecordLoader.
        loader = new RecordLoader(new RecordLoader.LoaderCallback() {
            @Override
            public void showLoading() {
                try {
                    showLoadDialog(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void hideLoading() {
                try {
                    hideLoadDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void callback(List<DrawBean> items) {
                try {
                    adapter.setItems(items);
                    // With no items the manage button is hidden as well, so selection mode cannot
                    // be entered on an empty list.
                    viewBinding.btDelete.setVisibility(adapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
                    viewBinding.recyclerView.setVisibility(adapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
                    viewBinding.emptyLayout.layoutEmpty.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


    }


    /**
     * Removes the selected records from FavoriteRouteStore first, then from the adapter, so the
     * selection is read from the adapter before its own delete runs.
     */
    public final void deleteSelected() {
        FavoriteRouteStore.removeFavorites(adapter.getSelectedItems());
        adapter.deleteSelected();
    }


    /**
     * Each call builds a new adapter and a two-column vertical staggered grid, replacing whatever
     * the RecyclerView held before.
     */
    public final void setupRecycler() {
        adapter = new RecordAdapter();
        //创建 瀑布流布局管理器，垂直方向
        StaggeredGridLayoutManager layoutManager = new FullyStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the layout manager from shifting items between columns to close
        // gaps while scrolling.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        viewBinding.recyclerView.setLayoutManager(layoutManager);
        ((SimpleItemAnimator) viewBinding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        ((DefaultItemAnimator) viewBinding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);//关闭默认动画
        viewBinding.recyclerView.getItemAnimator().setChangeDuration(0);//移除默认Change动画
        viewBinding.recyclerView.setHasFixedSize(true);//提升性能
        // Only the starting mode comes from the argument; later changes go through the header
        // buttons.
        adapter.setSelectionMode(isEdit);
        viewBinding.recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new RecordAdapter.RecordActionListener() {
            @Override
            public void onImageClick(View view, int position, DrawBean item) {
                // Opens DrawingActivity for the tapped record.
                DrawingActivity.startIntent(requireActivity(), item, 1);
            }

            @Override
            public void onCheckClick(int position) {

            }
        });

    }

    public final void refreshRecords() {
        loader.load();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvGo:
                // An empty stored user name is treated as logged out: the user is sent to log in
                // instead of to drawing, and AiDrawingMainActivity opens only when a name is
                // present.
                if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                    // The AppUtil channel check picks the login route: LoginActivity for other
                    // channels, or OneKeyLoginUtils for the matching one, created once and reused
                    // on later taps.
                    if (!AppUtil.isHuaweiChannel(requireActivity())) {
                        startActivity(new Intent(requireActivity(),LoginActivity.class));
                    } else {
                        if (oneKeyLoginUtils == null) {
                            oneKeyLoginUtils = new OneKeyLoginUtils();
                        }
                        oneKeyLoginUtils.login(requireActivity());
                    }
                } else {
                    AiDrawingMainActivity.startIntent(requireActivity(), 1);
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so records added or removed on other screens show up when the
        // user returns here.
        refreshRecords();
    }
}
