/*
 * Starts the puzzle save as an RxUtil task when run, passing itself to PuzzleSaveCallback, which
 * reaches the activity through this object's field.
 */
package flc.ast.activity;

import stark.common.basic.utils.RxUtil;

public final class PuzzleSaveRunnable implements Runnable {
  public final PuzzleActivity activity;

  public PuzzleSaveRunnable(PuzzleActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    RxUtil.create(new PuzzleSaveCallback(this));
  }
}
