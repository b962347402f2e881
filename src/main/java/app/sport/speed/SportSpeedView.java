package app.sport.speed;

import com.fentevia.funkeep.base.BaseCallback;

/**
 * View contract that adds no methods beyond BaseCallback.
 */
public interface SportSpeedView extends BaseCallback {
}
