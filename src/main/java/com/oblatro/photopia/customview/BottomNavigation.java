/*
 * A horizontal tab bar that switches which fragment is shown in a container and highlights the
 * chosen tab. A Builder gathers titles, icons, colors, sizes and fragments, and build() wraps it
 * in a Result whose builder is null when required settings are missing. setup() stores that
 * builder as config, creates one vertical item per tab through initTabs and addTabItems, then
 * selects tab 0 without animation. selectTab hides the other fragments, adds the chosen one under
 * the tag "tag" plus its index when needed, then updates the selected state, scale and vertical
 * offset of every item. Nearly every method reads config, so setup must run before them.
 */
package com.oblatro.photopia.customview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.oblatro.photopia.ScreenUtils;

import java.util.ArrayList;

public class BottomNavigation extends LinearLayout {
    public static final String TAG = BottomNavigation.class.getSimpleName();

    /**
     * Fields are public; titles, textSize, animated and hideUnselectedText have no setter here and
     * are only set by assigning the field directly.
     */
    public static class Builder {

        public String[] titles;
        public float textSize;
        public int[] icons;
        public int normalColor, selectedColor;
        public int iconSize, barHeight;
        public Context context;
        public int containerId;
        public ArrayList<Fragment> fragments;
        public boolean centered, animated,
                hideUnselectedText;
        public FragmentManager fragmentManager;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setFragmentManager(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
            return this;
        }

        public Builder setIcons(int[] icons) {
            this.icons = icons;
            return this;
        }

        public Builder setNormalColor(int normalColor) {
            this.normalColor = normalColor;
            return this;
        }

        public Builder setIconSize(float iconSize) {
            // The int cast truncates toward zero, e.g. 48.9 becomes 48.
            this.iconSize = (int) iconSize;
            return this;
        }

        public Builder setSelectedColor(int selectedColor) {
            this.selectedColor = selectedColor;
            return this;
        }

        public Builder setBarHeight(int barHeight) {
            this.barHeight = barHeight;
            return this;
        }

        public Builder setContainerId(int containerId) {
            this.containerId = containerId;
            return this;
        }

        public Builder setFragments(ArrayList<Fragment> fragments) {
            this.fragments = fragments;
            return this;
        }

        public Builder setCentered(boolean centered) {
            this.centered = centered;
            return this;
        }

        /**
         * Checks run in order, and any failure gives a Result with a null builder, which setup
         * logs and ignores. A color of 0 counts as unset and is replaced by grey or black, so a
         * fully transparent color cannot be chosen.
         */
        public Result build() {
            if (containerId == 0) {
                return new Result(null);
            }
            if (fragmentManager == null) {
                return new Result(null);
            }
            if (fragments == null || fragments.size() == 0) {
                return new Result(null);
            }
            if (normalColor == 0) {
                normalColor = Color.parseColor("#999999");
            }
            if (selectedColor == 0) {
                selectedColor = Color.parseColor("#000000");
            }
            return new Result(this);
        }

        /**
         * A null builder marks a failed build.
         */
        public static class Result {
            public final Builder builder;

            public Result(Builder builder) {
                this.builder = builder;
            }
        }
    }

    /**
     * Null until setup succeeds.
     */
    public Builder config;
    /**
     * Starts at -1 so that the first selectTab(0) call is not skipped as a repeat.
     */
    public int curPosition = -1;
    /**
     * Set once from the first tab text created and shared by all tabs.
     */
    public float translationOffset;

    public BottomNavigation(Context context) {
        super(context);
    }

    public BottomNavigation(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public int getCurPosition() {
        return curPosition;
    }

    /**
     * Unlike the call made from setup, this animates the switch.
     */
    public void setCurTab(int index){
        selectTab(index,true);
    }

    /**
     * The tab count is the longer of the two arrays, so a tab may have only an icon or only a
     * title. Example: a 1080 px screen with 4 tabs gives 270 px each, or 1080 / 5 = 216 px when
     * centered, which leaves one tab width free in the middle. A barHeight of 0 falls back to wrap
     * content.
     */
    public final void initTabs() {
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        int itemTotalCount = Math.max(config.titles == null ? 0 : config.titles.length,
                config.icons == null ? 0 : config.icons.length);
        if (itemTotalCount == 0) {
            return;
        }
        int tabWidth = ScreenUtils.getScreenWidth() / (config.centered
                ? itemTotalCount + 1 : itemTotalCount);
        int tabHeight = config.barHeight == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : config.barHeight;
        LayoutParams params = new LayoutParams(tabWidth, tabHeight);
        addTabItems(itemTotalCount, params);
    }

    /**
     * Sizes are in pixels, and a fixed sample string is fitted to the icon width when only
     * iconSize is given.
     */
    public final TextView createTabText(String title) {
        TextView textView = new TextView(config.context);
        textView.setId(View.generateViewId());
        textView.setText(title);
        // With neither a text size nor an icon size to fit to, the text keeps its default size.
        if (config.textSize != 0 || config.iconSize != 0) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    config.textSize == 0 ? fitTextSize(new Paint(), config.iconSize, "首页") : config.textSize);
        }
        if (translationOffset == 0) {
            // A quarter of the text size, e.g. 40 px text gives a 10 px drop for unselected tabs.
            translationOffset = textView.getTextSize() * 0.25f;
        }
        textView.setTextColor(createTextColors());
        textView.setGravity(Gravity.CENTER);
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(textParams);
        return textView;
    }

    /**
     * Child i of this layout is taken to be tab i, and fragment i is its page.
     */
    public final void selectTab(int position, boolean needAnim) {
        if (curPosition == position) {
            return;
        }
        try {
            FragmentTransaction fragmentTransaction = config.fragmentManager.beginTransaction();
            for (Fragment f : config.fragments) {
                if (f != null) {
                    fragmentTransaction.hide(f);
                }
            }
            // An out-of-range position returns before the commit, so the queued hides never apply
            // and the views and curPosition stay as they were.
            if (position >= config.fragments.size()) {
                return;
            }
            for (int i = 0; i < config.fragments.size(); i++) {
                if (position == i) {
                    Fragment fragment = config.fragments.get(i);
                    // The fragment is added only if it is not already attached under its tag, and
                    // pending transactions are run first.
                    if (!(fragment.isAdded() && config.fragmentManager.findFragmentByTag("tag" + i) != null)) {
                        config.fragmentManager.executePendingTransactions();
                        fragmentTransaction.add(config.containerId, fragment, "tag" + i);
                    }
                    fragmentTransaction.show(fragment);
                }
            }
            fragmentTransaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }

        int childCount = this.getChildCount();
        if (childCount == 0) {
            return;
        }
        for (int i = 0; i < childCount; i++) {
            View child = this.getChildAt(i);
            if (child == null || !(child instanceof ViewGroup)) {
                continue;
            }
            ViewGroup bottomBarItem = (ViewGroup) child;
            if (bottomBarItem.getChildCount() == 0) {
                continue;
            }
            boolean enable = i == position;
            // Child 0 is whichever view was added first, which is the text when a tab has no icon.
            View imageView = bottomBarItem.getChildAt(0);
            if (imageView != null) {
                imageView.setSelected(enable);
                if (config.animated) {
                    imageView.setScaleX(enable ? 1.1f : 1);
                    imageView.setScaleY(enable ? 1.1f : 1);
                }
            }
            if (bottomBarItem.getChildCount() == 1) {
                continue;
            }
            View textView = bottomBarItem.getChildAt(1);
            if (textView != null) {
                textView.setSelected(enable);
                if (config.hideUnselectedText) {
                    textView.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
                }
                if (config.animated) {
                    textView.setScaleX(enable ? 1.1f : 1);
                    textView.setScaleY(enable ? 1.1f : 1);
                }
            }
            animateTranslation(enable, child, needAnim);
        }
        // Updated only after the views, so an early return above keeps the old position.
        curPosition = position;
    }

    /**
     * The icon tint uses the same state colors as the text, so it follows setSelected too.
     */
    public final ImageView createTabIcon(int icon) {
        ImageView imageView = new ImageView(config.context);
        try {
            imageView.setImageTintList(createTextColors());
            imageView.setImageResource(icon);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        LayoutParams imageLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // A nonzero iconSize makes the icon a square of that size.
        if (config.iconSize != 0) {
            imageLayoutParams.width = config.iconSize;
            imageLayoutParams.height = config.iconSize;
        }
        imageView.setLayoutParams(imageLayoutParams);
        return imageView;
    }

    public final void addTabItems(int itemTotalCount, final LayoutParams params) {
        for (int i = 0; i < itemTotalCount; i++) {
            // Each tab gets its own copy so the start margin given to the middle tab does not leak
            // into the others.
            final LayoutParams tabParams = new LayoutParams(params);
            LinearLayout linearLayout = new LinearLayout(config.context);
            linearLayout.setGravity(Gravity.CENTER);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            if (config.icons != null && config.icons.length > i) {
                ImageView tabIcon = createTabIcon(config.icons[i]);
                linearLayout.addView(tabIcon);
            }
            if (config.titles != null && config.titles.length > i) {
                TextView tabText = createTabText(config.titles[i]);
                linearLayout.addView(tabText);
            }
            // The middle index is count / 2, e.g. 4 tabs put the gap before tab 2, between the
            // second and third items.
            if (config.centered && i == itemTotalCount / 2) {
                tabParams.setMarginStart(params.width);
            }
            final int finalIndex = i;
            linearLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ignore clicks that follow the previous one within 250 ms
                    if ((System.currentTimeMillis() - lastClickTime) < 250) {
                        return;
                    }
                    lastClickTime = System.currentTimeMillis();
                    selectTab(finalIndex, true);
                }
            });
            addView(linearLayout, tabParams);
        }
    }

    /**
     * One timestamp is shared by every tab, so the 250 ms window applies to the whole bar.
     */
    public long lastClickTime;

    /**
     * The selected item slides from translationOffset up to 0, and the others move down to
     * translationOffset. The view tag holds whether the item was selected last time, so only the
     * newly selected item and the one losing selection animate over 250 ms. Example with a 10 px
     * offset: the new tab goes 10 to 0, the old one 0 to 10, and the rest jump to 10 at once. With
     * animated false every duration is 0.
     */
    public final void animateTranslation(boolean isSelected, final View view, boolean animated) {
        Object tag = view.getTag();
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(isSelected ? translationOffset : 0,
                isSelected ? 0 : translationOffset);
        valueAnimator.setDuration(animated ? (isSelected || tag != null && (Boolean) tag ? 250 : 0) : 0);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                view.setTranslationY((float) animation.getAnimatedValue());
            }
        });
        valueAnimator.start();
        // Stored after start so the next call sees this call's state.
        view.setTag(isSelected);
    }

    /**
     * Each successful call adds a new set of tabs through initTabs, and tab 0 is shown with no
     * animation so the other items drop at once.
     */
    public void setup(Builder.Result result) {
        Builder builder = result.builder;
        if (builder == null) {
            Log.e(TAG, "初始化失败！");
            return;
        }
        this.config = builder;
        initTabs();
        selectTab(0, false);
    }

    /**
     * The first matching state set wins, so the empty set, which matches any state, must stay last
     * as the normal color.
     */
    public final ColorStateList createTextColors() {
        return new ColorStateList(new int[][]{{android.R.attr.state_pressed}, {android.R.attr.state_focused}, {android.R.attr.state_selected}, new int[0]},
                new int[]{config.selectedColor, config.selectedColor, config.selectedColor, config.normalColor});
    }

    /**
     * For multi-line text the width is that of the widest line.
     */
    public static float getTextWidth(Paint paint, String text) {
        float width = 0.0f;
        if (text.contains("\n")) {
            for (String s : text.split("\n")) {
                width = Math.max(paint.measureText(s), width);
            }
            return width;
        } else {
            width = paint.measureText(text);
            return width;
        }
    }

    // steps the text size from 15 until the text width reaches maxWidth
    public static float fitTextSize(Paint paint, int maxWidth, String text) {
        // When the text starts too wide, the size falls by 1 until it fits. When it starts
        // narrower, the size rises by 1 until the width first reaches or passes maxWidth, so the
        // result can overshoot by up to one step.
        if (maxWidth <= 0) {
            return 0;
        }
        float size = 15f;
        paint.setTextSize(size);
        float textWidth = getTextWidth(paint, text);
        if (textWidth > maxWidth) {
            while (getTextWidth(paint, text) > maxWidth) {
                size--;
                paint.setTextSize(size);
            }
        } else {
            while (getTextWidth(paint, text) < maxWidth) {
                size++;
                paint.setTextSize(size);
            }
        }
        return size;
    }
}
