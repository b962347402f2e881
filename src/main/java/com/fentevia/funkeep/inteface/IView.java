package com.fentevia.funkeep.inteface;

/**
 * Base interface for a view.
 */
public interface IView<T> {

  // Set the presenter.
  void setPresenter(T t);
}
