/*
 * A bottom sheet that offers attachment sources (gallery images and videos, camera, files, another
 * app) plus a close button. A tap closes the sheet and calls the matching AttachOptionListener
 * method; the listener must be set with setListener before an option is tapped, because it is used
 * without a null check.
 */
package com.obmevik.emailavn.ui.compose.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.emailonline.officemail.amoemail.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class ComposeAddAttachedBottomSheetDialogFragment extends BottomSheetDialogFragment {

  Unbinder unbinder;
  AttachOptionListener listener;

  public void setListener(AttachOptionListener listener) {
    this.listener = listener;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater
        .inflate(R.layout.fragment_compose_add_attached_bottom_sheet_dialog, container, false);
    // The Unbinder is kept so the bindings can be released in onDestroyView.
    unbinder = ButterKnife.bind(this, view);

    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  @OnClick({R.id.btn_image_video, R.id.btn_take_photo, R.id.btn_file, R.id.btn_another_app,
      R.id.btn_close})
  public void onViewClicked(View view) {
    // The sheet is dismissed before the callback runs for every button; the close case dismisses a
    // second time and calls no listener method.
    dismiss();
    switch (view.getId()) {
      case R.id.btn_image_video:
        listener.onImageVideo();
        break;
      case R.id.btn_take_photo:
        listener.onTakePhoto();
        break;
      case R.id.btn_file:
        listener.onFile();
        break;
      case R.id.btn_another_app:
        listener.onAnotherApp();
        break;
      case R.id.btn_close:
        dismiss();
        break;
      default:
        break;
    }
  }

  public interface AttachOptionListener {

    void onTakePhoto();

    void onImageVideo();

    void onFile();

    void onAnotherApp();
  }
}
