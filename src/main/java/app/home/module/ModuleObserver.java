package app.home.module;

import v5.BasePresenter;

/**
 * Typed with ModuleListener; ModulePresenter holds its view under this type.
 */
public interface ModuleObserver extends BasePresenter<ModuleListener> {
}
