/*
 * Refreshes the crop task's layout and redraws the image view. When exactly one crop box exists,
 * that box becomes the selected and active box.
 */
package com.miribex.uparty.photopicker;

class InvalidateRunnable implements Runnable {
  final PhotoCropActivity.CropSetupTask task;

  InvalidateRunnable(PhotoCropActivity.CropSetupTask task) {
    this.task = task;
  }

  public void run() {
    task.refreshLayout();
    task.activity.imageView.invalidate();
    // With zero boxes or with several, selectedBox is left unchanged.
    if (task.activity.imageView.cropBoxes.size() == 1) {
      task.activity.selectedBox = task.activity.imageView.cropBoxes.get(0);
      task.activity.selectedBox.setActive(true);
    }
  }
}
