/*
 * Wires PortraitFragment to its inflated layout. It finds the large portrait ImageView and
 * attaches a separate debounced click listener to each of the twelve portrait images. It also
 * fills the fragment's two image lists in the female1-to-male6 order that the fragment's index
 * matching relies on. Each clickable view is kept in its own field so that unbind can later remove
 * its listener. unbind clears the fragment's fields and those listeners, and throws if it is
 * called a second time.
 */
package com.fentevia.funkeep.function.portrait;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hein.funtest.R;

public class PortraitFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as already cleared.
   */
  public PortraitFragment target;

  /**
   * This field and the eleven below it are kept only so that unbind can remove the listeners set
   * in the constructor.
   */
  public View female1View;

  public View female2View;

  public View female3View;

  public View female4View;

  public View female5View;

  public View female6View;

  public View male1View;

  public View male2View;

  public View male3View;

  public View male4View;

  public View male5View;

  public View male6View;

  @UiThread
  public PortraitFragment_ViewBinding(PortraitFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw an exception naming the field when the id is missing from the layout
    // or is not an ImageView, so a layout change fails here instead of later.
    target.imgPortrait = Utils.findRequiredViewAsType(source, R.id.img_portrait_save, "field 'imgPortrait'", ImageView.class);
    // All twelve listener classes call the same onViewClick. The fragment tells them apart only
    // through the view passed in, so the id used here and the listener class must stay paired.
    view = Utils.findRequiredView(source, R.id.img_portrait_female1, "method 'onViewClick'");
    female1View = view;
    view.setOnClickListener(new Female1ClickListener(target));
    view = Utils.findRequiredView(source, R.id.img_portrait_female2, "method 'onViewClick'");
    female2View = view;
    view.setOnClickListener(new Female2ClickListener(target));
    view = Utils.findRequiredView(source, R.id.img_portrait_female3, "method 'onViewClick'");
    female3View = view;
    view.setOnClickListener(new Female3ClickListener(target));
    view = Utils.findRequiredView(source, R.id.img_portrait_female4, "method 'onViewClick'");
    female4View = view;
    view.setOnClickListener(new Female4ClickListener(target));
    view = Utils.findRequiredView(source, R.id.img_portrait_female5, "method 'onViewClick'");
    female5View = view;
    view.setOnClickListener(new Female5ClickListener(target));
    view = Utils.findRequiredView(source, R.id.img_portrait_female6, "method 'onViewClick'");
    female6View = view;
    view.setOnClickListener(new Female6ClickListener(target));
    view = Utils.findRequiredView(source, R.id.img_portrait_male1, "method 'onViewClick'");
    male1View = view;
    view.setOnClickListener(new Male1ClickListener(target));
    view = Utils.findRequiredView(source, R.id.img_portrait_male2, "method 'onViewClick'");
    male2View = view;
    view.setOnClickListener(new Male2ClickListener(target));
    view = Utils.findRequiredView(source, R.id.img_portrait_male3, "method 'onViewClick'");
    male3View = view;
    view.setOnClickListener(new Male3ClickListener(target));
    view = Utils.findRequiredView(source, R.id.img_portrait_male4, "method 'onViewClick'");
    male4View = view;
    view.setOnClickListener(new Male4ClickListener(target));
    view = Utils.findRequiredView(source, R.id.img_portrait_male5, "method 'onViewClick'");
    male5View = view;
    view.setOnClickListener(new Male5ClickListener(target));
    view = Utils.findRequiredView(source, R.id.img_portrait_male6, "method 'onViewClick'");
    male6View = view;
    view.setOnClickListener(new Male6ClickListener(target));
    // These are the same twelve views looked up again for the list. Required lookups never yield
    // null, so the filtering keeps all twelve and the order here fixes each index.
    target.imgPortraitList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.img_portrait_female1, "field 'imgPortraitList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.img_portrait_female2, "field 'imgPortraitList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.img_portrait_female3, "field 'imgPortraitList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.img_portrait_female4, "field 'imgPortraitList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.img_portrait_female5, "field 'imgPortraitList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.img_portrait_female6, "field 'imgPortraitList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.img_portrait_male1, "field 'imgPortraitList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.img_portrait_male2, "field 'imgPortraitList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.img_portrait_male3, "field 'imgPortraitList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.img_portrait_male4, "field 'imgPortraitList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.img_portrait_male5, "field 'imgPortraitList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.img_portrait_male6, "field 'imgPortraitList'", ImageView.class));
    // The marker images are only collected into a list; no click listener is attached to them.
    target.imgOptionalList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.img_portrait_optional_female1, "field 'imgOptionalList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.img_portrait_optional_female2, "field 'imgOptionalList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.img_portrait_optional_female3, "field 'imgOptionalList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.img_portrait_optional_female4, "field 'imgOptionalList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.img_portrait_optional_female5, "field 'imgOptionalList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.img_portrait_optional_female6, "field 'imgOptionalList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.img_portrait_optional_male1, "field 'imgOptionalList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.img_portrait_optional_male2, "field 'imgOptionalList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.img_portrait_optional_male3, "field 'imgOptionalList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.img_portrait_optional_male4, "field 'imgOptionalList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.img_portrait_optional_male5, "field 'imgOptionalList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.img_portrait_optional_male6, "field 'imgOptionalList'", ImageView.class));
  }

  @Override
  @CallSuper
  public final void unbind() {
    PortraitFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a second call fails at the check above rather than
    // touching nulled fields.
    this.target = null;

    // Drops the fragment's references to the views of this layout so they are not held after
    // unbinding.
    target.imgPortrait = null;
    target.imgPortraitList = null;
    target.imgOptionalList = null;

    // Each removal pairs with one setOnClickListener call in the constructor. A clickable view
    // added there needs its own field and a matching removal here.
    female1View.setOnClickListener(null);
    female1View = null;
    female2View.setOnClickListener(null);
    female2View = null;
    female3View.setOnClickListener(null);
    female3View = null;
    female4View.setOnClickListener(null);
    female4View = null;
    female5View.setOnClickListener(null);
    female5View = null;
    female6View.setOnClickListener(null);
    female6View = null;
    male1View.setOnClickListener(null);
    male1View = null;
    male2View.setOnClickListener(null);
    male2View = null;
    male3View.setOnClickListener(null);
    male3View = null;
    male4View.setOnClickListener(null);
    male4View = null;
    male5View.setOnClickListener(null);
    male5View = null;
    male6View.setOnClickListener(null);
    male6View = null;
  }
}
