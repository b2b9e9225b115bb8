/*
 * Lets the user pick media to attach to a message from a three-column grid. Each resume clears the
 * grid and starts a MediaLoadTask, whose callbacks append items one at a time, then sort them and
 * show either the grid or the empty view. Taps toggle an item in selectedMedia, with a size check
 * before adding. The done menu action returns the selection to the caller under the extra key
 * "media_select".
 */
package com.obmevik.emailavn.ui.compose;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.app.utils.ToastUtils;

import com.obmevik.emailavn.data.entity.MediaObj;
import com.obmevik.emailavn.ui.base.BaseActivity;
import com.emailonline.officemail.amoemail.R;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.FileUtils;
import unnamed.StringUtils3;

/**
 * Activity for select attach files to compose
 */

public class AllMediaActivity extends BaseActivity
    implements MediaAdapter.OnMediaClickListener, MediaLoadTask.MediaLoadListener {

  @BindView(R.id.tool_bar)
  Toolbar mToolbar;
  @BindView(R.id.rv_media)
  RecyclerView rvMedia;
  @BindView(R.id.tv_quantity)
  TextView tvQuantitySelect;
  @BindView(R.id.tv_all_size)
  TextView tvAllSize;
  @BindView(R.id.lnl_info_select)
  View lnlInfoSelectFile;
  @BindView(R.id.ll_empty_view_container)
  View viewEmpty;

  private MediaAdapter mediaAdapter;
  private MediaLoadTask loadTask;
  private ArrayList<MediaObj> mediaList;
  /**
   * Items the user has ticked, in tap order; their total size drives the limit check and the
   * footer text.
   */
  private ArrayList<MediaObj> selectedMedia;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_all_media_compose);
    ButterKnife.bind(this);
    setupToolbar();
    setupRecyclerView();
  }

  private void setupToolbar() {
    setSupportActionBar(mToolbar);
    mToolbar.setNavigationIcon(2131230915);
    mToolbar.setNavigationOnClickListener(view -> onBackPressed());
    getSupportActionBar().setTitle(getString(R.string.title_all_media));
  }

  private void setupRecyclerView() {
    rvMedia.setNestedScrollingEnabled(true);
    mediaList = new ArrayList<>();
    selectedMedia = new ArrayList<>();
    mediaAdapter = new MediaAdapter(this, mediaList);
    mediaAdapter.setListener(this);
    rvMedia.setAdapter(mediaAdapter);
    GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
    rvMedia.setLayoutManager(layoutManager);
  }

  @Override
  public void onMediaClick(MediaObj mediaObj) {
    // Deselecting never checks the size limit; only adding does.
    if (mediaObj.isSelect()) {
      selectedMedia.remove(mediaObj);
      mediaObj.setSelect(false);
    } else {
      // The check sums only the items already selected, not mediaObj itself, so the pick that
      // crosses the limit is accepted and the next one is refused; the done action checks again.
      boolean isOverSize = isOverSizeLimit();
      if (isOverSize) {
        return;
      }

      selectedMedia.add(mediaObj);
      mediaObj.setSelect(true);
    }

    // The footer is hidden when nothing is selected. With two items it reads the msg_select text,
    // then " 2, ", then the formatted total of both sizes.
    lnlInfoSelectFile.setVisibility(selectedMedia.isEmpty() ? View.GONE : View.VISIBLE);

    tvQuantitySelect.setText(getString(R.string.msg_select) + " " + selectedMedia.size() + ", ");
    tvAllSize.setText(FileUtils.formatTotalSize(selectedMedia));

    mediaAdapter.notifyDataSetChanged();
  }

  /**
   * Returns true and shows a toast with the limit text when AttachmentSizeChecker rejects the
   * summed size of selectedMedia.
   */
  private boolean isOverSizeLimit() {
    long total = FileUtils.getTotalSize(selectedMedia);
    if (!AttachmentSizeChecker.isValidSize(total)) {
      ToastUtils.show(StringUtils3.concat(new String[]{
          getString(R.string.msg_over_size_attach_files) + " " + AttachmentSizeChecker.getMaxSizeText()}));
      return true;
    }
    return false;
  }

  public void cancelMediaLoad() {
    if (loadTask != null) {
      // The listener is removed before cancelling, so a task that is already finishing cannot call
      // back into this activity.
      loadTask.setListener(null);
      loadTask.cancel(true);
      // An AsyncTask can execute only once, so each load builds a new one.
      loadTask = null;
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.media_menu, menu);
    return true;
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Every resume reloads from scratch, while selectedMedia is left as it is.
    mediaList.clear();
    mediaAdapter.notifyDataSetChanged();

    startMediaLoad();
  }

  public void startMediaLoad() {
    // Stopping the previous task keeps two loads from appending to mediaList at the same time.
    cancelMediaLoad();
    loadTask = new MediaLoadTask(this);
    loadTask.setListener(this);

    // The thread pool executor lets this load run without queueing behind other AsyncTasks on the
    // default serial executor.
    loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    cancelMediaLoad();
    mediaAdapter.setListener(null);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.action_done) {
      // Checked again because a single pick can push the selection past the limit; returning true
      // keeps the activity open.
      boolean isOverSize = isOverSizeLimit();
      if (isOverSize) {
        return true;
      }

      Intent intent = new Intent();
      Bundle b = new Bundle();
      b.putSerializable("media_select", selectedMedia);
      intent.putExtras(b);
      setResult(RESULT_OK, intent);
      finish();
      return true;
    }

    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onMediaLoaded(MediaObj mediaObj) {
    mediaList.add(mediaObj);
    notifyItemInsertedAt(mediaList.size() - 1);
  }

  @Override
  public void onLoadComplete() {
    // Sorting uses MediaObj's natural ordering and moves items, so the earlier per-item insert
    // notifications no longer match their positions.
    Collections.sort(mediaList);

    // Refresh all items after sorting
    mediaAdapter.notifyDataSetChanged();

    if (mediaList != null && mediaList.size() > 0) {
      viewEmpty.setVisibility(View.GONE);
      rvMedia.setVisibility(View.VISIBLE);
    } else {
      rvMedia.setVisibility(View.GONE);
      viewEmpty.setVisibility(View.VISIBLE);
    }
  }

  private void notifyItemInsertedAt(final int position) {
    // Returns without notifying for any index outside the list; exceptions from the adapter's
    // notify call are swallowed.
    if (position < 0 || position >= mediaList.size()) {
      return;
    }

    try {
      mediaAdapter.notifyItemInserted(position);
    } catch (Exception e) {
      // ignore
    }
  }
}
