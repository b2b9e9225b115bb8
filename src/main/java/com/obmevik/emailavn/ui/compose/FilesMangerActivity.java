/*
 * A file picker screen that lets the user browse folders and select files to attach to a message,
 * then hands the selection back to the caller as its result. Folder loading and navigation go
 * through FilesManagerPresenter, which answers through the FilesManagerView callback
 * onFilesLoaded; the activity then refills its list and marks any entries already chosen. The
 * selection lives in selectedFiles and survives folder changes, and every new pick is checked
 * against AttachmentSizeChecker. Back moves up one folder until the presenter reports the root,
 * and only then leaves the screen.
 */
package com.obmevik.emailavn.ui.compose;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.app.utils.AnimUtils;
import com.common.app.utils.FileSizeUtils;
import com.common.app.utils.ToastUtils;
import com.common.app.view.FilesManagerView;

import com.obmevik.emailavn.data.entity.FileItem;
import com.obmevik.emailavn.ui.base.BaseActivity;
import com.obmevik.emailavn.ui.detail.customview.EmptyRecyclerView;
import com.emailonline.officemail.amoemail.R;

import java.io.File;
import java.util.ArrayList;

import unnamed.StringUtils3;

public class FilesMangerActivity extends BaseActivity implements FilesManagerAdapter.OnFileClickListener, FilesManagerView {

  @BindView(R.id.tool_bar)
  Toolbar mToolbar;
  @BindView(R.id.view_empty)
  View viewEmpty;
  @BindView(R.id.lnl_info_select)
  View lnlInfoFilesSelect;
  @BindView(R.id.tv_quantity)
  TextView tvQuantitySelect;
  @BindView(R.id.tv_all_size)
  TextView tvAllSizeSelect;
  @BindView(R.id.rv_files)
  EmptyRecyclerView rvFiles;
  /**
   * Selection across all visited folders; java.io.File compares by path, so a fresh new File(path)
   * matches an entry for contains and remove.
   */
  private ArrayList<File> selectedFiles = new ArrayList<>();
  /**
   * The same list object is given to the adapter; updateFileList clears and refills it in place
   * rather than assigning a new list.
   */
  private ArrayList<FileItem> fileItems;
  private LinearLayoutManager layoutManager;
  private FilesManagerAdapter adapter;
  private FilesManagerPresenter presenter;

  private void initRecyclerView() {
    layoutManager = new LinearLayoutManager(this);
    fileItems = new ArrayList<>();
    adapter = new FilesManagerAdapter(this, fileItems);
    adapter.setOnFileClickListener(this);
    rvFiles.setEmptyView(viewEmpty);
    rvFiles.setLayoutManager(layoutManager);
    rvFiles.setAdapter(adapter);
  }

  /**
   * Sums the sizes of everything in selectedFiles, so callers add a candidate file first and test
   * afterwards; on failure it shows a toast naming the maximum size and returns true.
   */
  private boolean isOverSizeLimit() {
    if (!AttachmentSizeChecker.isValidSize(FileSizeUtils.getTotalSize(selectedFiles))) {
      ToastUtils.show(StringUtils3.concat(new String[]{
          getString(R.string.msg_over_size_attach_files) + " " + AttachmentSizeChecker.getMaxSizeText()
          })
      );
      return true;
    }
    return false;
  }


  /**
   * The bar is animated in only when it changes from hidden to visible, so later picks update the
   * text without replaying the animation; with three files selected the quantity text reads as the
   * select label, then " 3, ", followed by the total size.
   */
  private void updateSelectionInfo() {
    if (!selectedFiles.isEmpty()) {
      if (lnlInfoFilesSelect.getVisibility() != View.VISIBLE) {
        lnlInfoFilesSelect.setVisibility(View.VISIBLE);
        AnimUtils.animateView(lnlInfoFilesSelect, true);
      }
    } else {
      lnlInfoFilesSelect.setVisibility(View.GONE);
    }
    tvQuantitySelect.setText(
        getString(R.string.msg_select) + " " + selectedFiles.size() + ", ");
    tvAllSizeSelect.setText(FileSizeUtils.getTotalSizeText(selectedFiles));
  }

  public void setActionBarTitle(String title) {
    getSupportActionBar().setTitle(title);
  }

  @Override
  public void onBackPressed() {
    // Back steps up one folder while below the root; only at the root does the default behaviour
    // close the activity.
    if (isRootDirectory())
      super.onBackPressed();
    else
      goBackDirectory();
  }


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_files_manger_compose);
    ButterKnife.bind(this);
    setSupportActionBar(mToolbar);
    // Two navigation icon resources are used: this one at the root, and a different one set when a
    // folder is opened.
    mToolbar.setNavigationIcon(2131230936);
    mToolbar.setNavigationOnClickListener(v -> onBackPressed());
    initRecyclerView();

    // attachView comes before loadFiles because results arrive through this activity's
    // FilesManagerView callbacks.
    presenter = new FilesManagerPresenter();
    presenter.attachView(this);
    loadFiles();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Inflate the menu; this adds items to the action bar if it is present.
    getMenuInflater().inflate(R.menu.files_media_menu, menu);
    return true;
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Clears the adapter's reference back to this activity once it is destroyed.
    adapter.setOnFileClickListener(null);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();

    // The size is checked again before returning, then the whole selection is passed as a
    // Serializable list under "files_select" with RESULT_OK.
    if (id == R.id.action_done) {
      if (isOverSizeLimit()) return true;
      Intent intent = new Intent();
      Bundle bundle = new Bundle();
      bundle.putSerializable("files_select", selectedFiles);
      intent.putExtras(bundle);
      setResult(RESULT_OK, intent);
      finish();
      return true;
    }

    return super.onOptionsItemSelected(item);
  }


  @Override
  protected void onResume() {
    super.onResume();

  }


  public void showRootDirectory() {
    mToolbar.setNavigationIcon(2131230936);
    getSupportActionBar().setTitle("/");
  }


  public boolean isRootDirectory() {
    return presenter.isRoot();
  }

  public void loadFiles() {
    presenter.loadFiles();
  }

  @Override
  public void onFileClick(FileItem fileItem) {
    if (fileItem.isDirectory()) {
      mToolbar.setNavigationIcon(2131230915);
      openFolder(fileItem);
    } else {
      // The file is added before the check so the total includes it, and removed again if the
      // limit is exceeded, leaving the item unselected.
      if (!fileItem.isSelect()) {
        File file = new File(fileItem.getPath());
        selectedFiles.add(file);
        if (isOverSizeLimit()) {
          selectedFiles.remove(file);
          return;
        }
        fileItem.setSelect(true);
      } else {
        fileItem.setSelect(false);
        // Deselecting removes by path equality, so the File instance stored at selection time need
        // not be the same object.
        selectedFiles.remove(new File(fileItem.getPath()));
      }
      adapter.notifyDataSetChanged();
      updateSelectionInfo();
    }

  }


  public void openFolder(FileItem fileItem) {
    presenter.openFolder(fileItem);
  }

  public void goBackDirectory() {
    presenter.backDirectory();

  }

  public void updateFileList(ArrayList<FileItem> files) {
    fileItems.clear();
    for (FileItem file : files) {
      // Restores check marks when the user returns to a folder that holds files chosen earlier.
      file.setSelect(selectedFiles.contains(new File(file.getPath())));
      fileItems.add(file);
    }
    adapter.notifyDataSetChanged();
  }

  @Override
  public void onFilesLoaded(ArrayList<FileItem> files, String title) {
    // At the root the navigation icon is reset and the title set to "/", though the passed title
    // is applied right after and replaces it.
    if (presenter.isRoot()) {
      showRootDirectory();
    }

    updateFileList(files);
    setActionBarTitle(title);
  }


}
