/*
 * Exposes the library AboutFragment under this app's ui package without changing its behavior.
 */
package com.oblatro.photopia.ui;

import com.android.xvx.AboutFragment;

public class MineFragment extends AboutFragment {

}
