// Stand-in for the maker's Tencent GDT ad agent (the ad SDK is not available): it shows no ad.
package com.android.vy;

import android.app.Activity;
import android.view.ViewGroup;

import com.normedex.vvv.utils.ZzAdUtils;

public class GdtAgent extends ZzAdUtils.AdAgent {

    @Override
    public void addBarBn(Activity act, ViewGroup vg, String appId) {
    }

    @Override
    public void showCPAd(Activity act, String appId) {
    }
}
