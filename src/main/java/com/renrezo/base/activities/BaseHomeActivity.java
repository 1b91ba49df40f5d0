/*
 * Base for home-screen activities that needs two back presses within two seconds to exit: the
 * first press shows a toast, and the second asks AppManager to finish all activities.
 */
package com.renrezo.base.activities;

import android.widget.Toast;

import com.renrezo.R;
import com.renrezo.base.utils.AppManager;

public class BaseHomeActivity extends BaseActivity {
  
  @Override
  public void onBackPressed() {
    boolean isReturn = showConfirmToast();
    if (!isReturn) {
      AppManager.getAppManager().finishAllActivity();
      super.onBackPressed();
    }
  }

  private long mExitTime;

  private boolean showConfirmToast() {
    long secondTime = System.currentTimeMillis();
    // mExitTime starts at 0, so the first press always shows the toast; a press at 10,000 ms
    // followed by one at 11,500 ms differs by 1,500 and exits.
    if ((secondTime - mExitTime) > 2000) {

      Toast.makeText(this, R.string.double_back_exit_ap, Toast.LENGTH_SHORT).show();
      mExitTime = secondTime;
      return true;
    }
    return false;
  }
}
