package com.solnelin.pianocompanionengine;

import android.content.Context;
import android.view.View;

/**
 * Passes the subclass's context to its superclass; clicks are handled by an empty method.
 */
public class BaseDialog2 extends androidx.appcompat.app.AppCompatDialog implements View.OnClickListener {
  protected BaseDialog2(Context context) {
    super(context);
  }

  @Override
  public void onClick(View v) {

  }
}
