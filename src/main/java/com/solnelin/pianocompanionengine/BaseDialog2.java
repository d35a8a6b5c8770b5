package com.solnelin.pianocompanionengine;

import android.view.View;

/**
 * Passes null to its superclass; clicks are handled by an empty method.
 */
public class BaseDialog2 extends androidx.appcompat.app.AppCompatDialog implements View.OnClickListener {
  protected BaseDialog2() {
    super(null);
  }

  @Override
  public void onClick(View v) {

  }
}
