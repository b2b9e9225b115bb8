/*
 * A RecyclerView adapter that shows media items as thumbnail tiles, marking videos and selected
 * items and reporting taps to an OnMediaClickListener. Each row holder stores the MediaObj it last
 * bound, so a click reports the item currently shown in that row. Videos use a thumbnail bitmap
 * already held in the MediaObj, while other items load their image from the file path through
 * ImageLoader.
 */
package com.obmevik.emailavn.ui.compose;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;


import com.obmevik.emailavn.data.entity.MediaObj;
import com.emailonline.officemail.amoemail.R;

import java.util.ArrayList;

import unnamed.ImageLoader;

public class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private Context context;
  private ArrayList<MediaObj> mediaItems;
  private OnMediaClickListener listener;

  public MediaAdapter(Context context, ArrayList<MediaObj> mediaItems) {
    this.context = context;
    this.mediaItems = mediaItems;
  }

  @Override
  public int getItemCount() {
    // A null list is treated as empty instead of failing.
    return mediaItems != null ? mediaItems.size() : 0;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The cast holds because onCreateViewHolder only ever creates MyViewHolder.
    MyViewHolder viewHolder = (MyViewHolder) holder;
    MediaObj mediaObj = mediaItems.get(position);
    viewHolder.bind(mediaObj);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
    View view = layoutInflater.inflate(R.layout.item_attach_media_compose, parent, false);
    return new MyViewHolder(view);
  }

  public void setListener(OnMediaClickListener listener) {
    this.listener = listener;
  }

  public interface OnMediaClickListener {

    void onMediaClick(MediaObj media);
  }

  public class MyViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.imv_thumbnail)
    ImageView imgThumbnail;
    @BindView(R.id.imv_is_video)
    ImageView imvIsVideo;
    @BindView(R.id.imv_select)
    ImageView imvSelect;


    /**
     * Set on every bind and read on click; it stays null until the holder is bound for the first
     * time.
     */
    private MediaObj media;

    public MyViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    @OnClick({
        R.id.cv_container
    })
    void onClick(View view) {
      switch (view.getId()) {
        case R.id.cv_container:
          // The listener is read from the adapter when the tap happens, so one set after rows were
          // created still applies.
          if (listener != null) listener.onMediaClick(media);
          break;
      }
    }

    private void bind(MediaObj media) {
      this.media = media;
      // type 1 marks a video
      if (media.getTypeFile() == 1) {
        imvIsVideo.setVisibility(View.VISIBLE);
        if (media.getThumbnail() != null)
          imgThumbnail.setImageBitmap(media.getThumbnail());
        else
          imgThumbnail.setImageDrawable(null);
      } else {
        imvIsVideo.setVisibility(View.GONE);
        ImageLoader.load(context, media.getPath(), imgThumbnail);
      }

      // The select mark is set on every bind because row views are reused for other items.
      imvSelect.setVisibility(media.isSelect() ? View.VISIBLE : View.GONE);
    }
  }
}
