/*
 * Shows files and folders in a RecyclerView, one card row per FileItem. Each holder remembers the
 * item it last bound, so a click on its card hands that item to the optional OnFileClickListener.
 * Rows show the name, the date and an icon chosen by type. They also show a size for files or a
 * child count for folders, and a highlighted background plus a tick when the item is selected.
 */
package com.obmevik.emailavn.ui.compose;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.app.utils.DateUtils;

import com.obmevik.emailavn.data.entity.FileItem;
import com.emailonline.officemail.amoemail.R;

import java.util.ArrayList;

import unnamed.FileUtils;

public class FilesManagerAdapter extends RecyclerView.Adapter<FilesManagerAdapter.ViewHolder> {
  /**
   * A null list reports zero items, so no row is ever bound from it.
   */
  private ArrayList<FileItem> files;
  private Context context;
  private OnFileClickListener clickListener;

  public FilesManagerAdapter(Context context, ArrayList<FileItem> files) {
    this.context = context;
    this.files = files;
  }

  @Override
  public int getItemCount() {
    return files != null ? files.size() : 0;
  }

  @Override
  public FilesManagerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Inflates with the parent's context; the adapter's own context is used later for strings and
    // colours.
    Context context = parent.getContext();
    LayoutInflater inflater = LayoutInflater.from(context);

    // Inflate the custom layout
    View view = inflater.inflate(R.layout.item_file_manager_compose, parent, false);

    // Return a new holder instance
    FilesManagerAdapter.ViewHolder viewHolder = new ViewHolder(view);

    return viewHolder;
  }

  @Override
  public void onBindViewHolder(ViewHolder viewHolder, int position) {
    viewHolder.bindData(position);
  }

  public void setOnFileClickListener(OnFileClickListener listener) {
    this.clickListener = listener;
  }

  public interface OnFileClickListener {
    void onFileClick(FileItem fileItem);
  }

  public class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.cv_container)
    CardView cvContainer;
    @BindView(R.id.iv_thumbnail)
    ImageView imvThumbnail;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_more_info)
    TextView tvMoreInfo;
    @BindView(R.id.tv_capacity)
    TextView tvCapacity;
    @BindView(R.id.rlt_main)
    RelativeLayout rltMain;
    @BindView(R.id.iv_select)
    ImageView imvSelected;
    /**
     * The item bound most recently. Rows are recycled, so this changes with each bindData call,
     * and a click sends whatever item is current.
     */
    private FileItem fileItem;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    @OnClick
    void onClick(View view) {
      // Only the card is wired for clicks; when no listener is set, a click does nothing.
      switch (view.getId()) {
        case R.id.cv_container:
          if (clickListener != null) {
            clickListener.onFileClick(fileItem);
          }

          break;
      }
    }

    private void bindData(int position) {
      fileItem = files.get(position);
      tvName.setText(fileItem.getName());

      int iconResource = getIconResource(fileItem);
      imvThumbnail.setImageResource(iconResource);

      String moreInfo = DateUtils.formatDate(fileItem.getDate());
      tvMoreInfo.setText(moreInfo);

      if (!fileItem.isDirectory()) {
        String fileSize = FileUtils.formatSize(fileItem.getSize());
        tvCapacity.setText(fileSize);
      } else {
        // Folders show a child count with singular or plural wording. For example, countChild 1
        // gives "1 " plus the item string, 3 gives "3 " plus the items string, and 0 also takes
        // the plural.
        StringBuilder childInfoBuilder = new StringBuilder(String.valueOf(fileItem.countChild));
        childInfoBuilder.append(" ");
        if (fileItem.countChild == 1) {
          childInfoBuilder.append(context.getString(R.string.item));
        } else {
          childInfoBuilder.append(context.getString(R.string.items));
        }

        tvCapacity.setText(childInfoBuilder.toString());
      }

      // Both the background and the tick are set in every case, because a recycled row would
      // otherwise keep the previous item's state.
      int color = fileItem.isSelect() ? R.color.white_light_card_view : R.color.white;
      rltMain.setBackgroundColor(ContextCompat.getColor(context, color));
      imvSelected.setVisibility(fileItem.isSelect() ? View.VISIBLE : View.GONE);
    }
  }

  /**
   * Directories are checked first, then the path is tested as an image and then as a video, with a
   * fallback icon for anything else.
   */
  private int getIconResource(FileItem fileItem) {
    if (fileItem.isDirectory()) {
      return 2131230930;
    } else {
      if (FileUtils.isImage(fileItem.getPath())) {
        return 2131230958;
      } else if (FileUtils.isVideo(fileItem.getPath())) {
        return 2131230959;
      } else {
        return 2131230957;
      }
    }
  }
}
