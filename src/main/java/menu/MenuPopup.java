/*
 * Shared base for popups that show an e_2 menu in a list. Subclasses supply position and display
 * settings through the abstract setters. This class gives default bodies for e, f and g and routes
 * list clicks back to the menu through the adapter's c. The static helpers size the popup:
 * measureContentWidth finds the widest item up to a cap, and hasVisibleIcons tells whether any
 * visible item carries an icon.
 */
package menu;

import android.content.Context;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

import androidx.appcompat.view.menu.b_2;
import androidx.appcompat.view.menu.d;
import androidx.appcompat.view.menu.e_2;
import androidx.appcompat.view.menu.g_2;
import androidx.appcompat.view.menu.i_2;

public abstract class MenuPopup implements ScanEventListener, i_2, AdapterView.OnItemClickListener {
    public Rect epicenterBounds;
    public abstract void setForceShowIcon(boolean forceShow);

    public abstract void setGravity(int gravity);

    public abstract void setOnDismissListener(PopupWindow.OnDismissListener listener);

    public abstract void setAnchorView(View anchor);

    public abstract void setShowTitle(boolean showTitle);

    @Override
    public void e(Context context, e_2 menu) {}

    /**
     * f and g both return false by default, so the call stays unhandled unless a subclass
     * overrides them.
     */
    @Override
    public boolean f(e_2 menu, g_2 item) {
        return false;
    }

    @Override
    public boolean g(e_2 menu, g_2 item) {
        return false;
    }

    public abstract void setHorizontalOffset(int x);

    public abstract void setVerticalOffset(int y);

    public abstract void setMenu(e_2 menu);

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ListAdapter listAdapter = (ListAdapter) parent.getAdapter();
        d menuAdapter;
        // The list may wrap the menu adapter with header or footer views, and unwrapping reaches
        // the d adapter whose c receives the click.
        if (listAdapter instanceof HeaderViewListAdapter) {
            menuAdapter = (d) 
                
                ((HeaderViewListAdapter) listAdapter).getWrappedAdapter();
        } else {
            menuAdapter = (d) listAdapter;
        }
        // The item is fetched from the outer adapter, so the clicked position maps to the right
        // item even with headers. The last argument is 4 when this popup is a b_2 and 0 otherwise.
        menuAdapter.c.r((MenuItem) listAdapter.getItem(position), this, (this instanceof b_2) ? 4 : 0);
    }

    /**
     * Measures each item with unconstrained specs and returns the widest one, or returns
     * maxAllowedWidth as soon as any item reaches it. For widths 120, 300 and 200 with a cap of
     * 280, the second item stops the loop and 280 is returned. An empty adapter gives 0, and the
     * adapter must be a d.
     */
    public static int measureContentWidth(ListAdapter listAdapter, ViewGroup parent, Context context, int maxAllowedWidth) {
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int itemCount = listAdapter.getCount();
        int maxContentWidth = 0;
        View itemView = null;
        FrameLayout tempParent = null;
        int previousType = 0;
        d menuAdapter = (d) listAdapter;
        int itemType;
        int i;
        for (i = 0; i < itemCount; ++i) {
            itemType = menuAdapter.getItemViewType(i);
            // views of another type cannot be reused
            if (itemType != previousType) {
                previousType = itemType;
                itemView = null;
            }
            if (tempParent == null) {
                tempParent = new FrameLayout(context);
            }
            itemView = menuAdapter.getView(i, itemView, tempParent);
            itemView.measure(widthMeasureSpec, heightMeasureSpec);
            int itemWidth = itemView.getMeasuredWidth();
            if (itemWidth >= maxAllowedWidth) {
                return maxAllowedWidth;
            }
            if (itemWidth > maxContentWidth) {
                maxContentWidth = itemWidth;
            }
        }
        return maxContentWidth;
    }

    public static boolean hasVisibleIcons(e_2 menu) {
        int itemCount = menu.size();
        for (int i = 0; i < itemCount; ++i) {
            MenuItem item = menu.getItem(i);
            if (item.isVisible() && item.getIcon() != null) {
                return true;
            }
        }
        return false;
    }

}
