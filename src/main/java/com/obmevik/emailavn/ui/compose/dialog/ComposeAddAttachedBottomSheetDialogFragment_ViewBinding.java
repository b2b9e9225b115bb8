package com.obmevik.emailavn.ui.compose.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.emailonline.officemail.amoemail.R;

/**
 * Wires every button of the attachment bottom sheet to onViewClicked and removes those click
 * listeners again on unbind.
 */
public class ComposeAddAttachedBottomSheetDialogFragment_ViewBinding implements Unbinder {

  private ComposeAddAttachedBottomSheetDialogFragment target;
  /**
   * Each bound button is kept in a field only so unbind can clear its click listener later.
   */
  private View imageVideoButton;
  private View takePhotoButton;
  private View fileButton;
  private View anotherAppButton;
  private View closeButton;

  public ComposeAddAttachedBottomSheetDialogFragment_ViewBinding(
      ComposeAddAttachedBottomSheetDialogFragment target, View source) {
    this.target = target;

    View view;
    // Each button lookup is required, so a layout missing one of these ids fails when binding
    // rather than on a later tap.
    view = Utils.findRequiredView(source, R.id.btn_image_video, "method 'onViewClicked'");
    imageVideoButton = view;
    // DebouncingOnClickListener ignores repeat taps in quick succession, so one tap triggers
    // onViewClicked and the dismiss inside it just once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_take_photo, "method 'onViewClicked'");
    takePhotoButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_file, "method 'onViewClicked'");
    fileButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_another_app, "method 'onViewClicked'");
    anotherAppButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onViewClicked'");
    closeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Listeners are removed before the fields are nulled so the button views stop pointing back to
    // the fragment after its view is destroyed.
    imageVideoButton.setOnClickListener(null);
    imageVideoButton = null;
    takePhotoButton.setOnClickListener(null);
    takePhotoButton = null;
    fileButton.setOnClickListener(null);
    fileButton = null;
    anotherAppButton.setOnClickListener(null);
    anotherAppButton = null;
    closeButton.setOnClickListener(null);
    closeButton = null;
  }
}
