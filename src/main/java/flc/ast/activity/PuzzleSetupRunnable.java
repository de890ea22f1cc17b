package flc.ast.activity;

/**
 * Puts the loaded pictures into the puzzle once its view is laid out.
 */
public class PuzzleSetupRunnable implements Runnable {
    private final SplitFreeActivity activity;

    public PuzzleSetupRunnable(SplitFreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mDataBinding.puzzleView.addPieces(activity.mBmpList);
    }
}
