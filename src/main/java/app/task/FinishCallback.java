package app.task;

import app.base.BasePresenter;

public interface FinishCallback extends BasePresenter<Object> {
    void finish();
}
