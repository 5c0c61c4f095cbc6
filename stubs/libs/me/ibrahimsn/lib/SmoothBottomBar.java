// Stand-in for SmoothBottomBar (com.github.ibrahimsn98:SmoothBottomBar, not served by any registry here): a small
// working replacement. The tabs are the items of the menu resource given as app:menu, laid out in a row; the
// active one (app:activeItem, first by default) is drawn opaque on a soft backdrop. A tap on another tab makes it
// active and tells the listener. Text and icons keep the theme's colours.
package me.ibrahimsn.lib;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

public class SmoothBottomBar extends LinearLayout {

    private OnItemSelectedListener onItemSelectedListener;
    private int activeItem;

    public SmoothBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int menuRes = 0;
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("menu".equals(attrs.getAttributeName(i))) menuRes = attrs.getAttributeResourceValue(i, 0);
            if ("activeItem".equals(attrs.getAttributeName(i))) activeItem = attrs.getAttributeIntValue(i, 0);
        }
        if (menuRes == 0) return;
        Menu menu = new PopupMenu(context, this).getMenu();
        new MenuInflater(context).inflate(menuRes, menu);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            TextView tab = new TextView(context);
            tab.setText(item.getTitle());
            tab.setGravity(Gravity.CENTER);
            tab.setCompoundDrawablesWithIntrinsicBounds(null, item.getIcon(), null, null);
            int index = i;
            tab.setOnClickListener(v -> select(index));
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        showActive();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    private void select(int index) {
        if (index == activeItem) return;
        activeItem = index;
        showActive();
        if (onItemSelectedListener != null) onItemSelectedListener.onItemSelect(index);
    }

    private void showActive() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean active = i == activeItem;
            GradientDrawable backdrop = new GradientDrawable();
            backdrop.setCornerRadius(getResources().getDisplayMetrics().density * 12);
            backdrop.setColor(0x1F000000);
            tab.setBackground(active ? backdrop : null);
            tab.setAlpha(active ? 1f : 0.6f);
            tab.setTypeface(null, active ? Typeface.BOLD : Typeface.NORMAL);
        }
    }
}
