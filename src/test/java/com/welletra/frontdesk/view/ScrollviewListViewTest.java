/*
 * Measures a ScrollviewListView that holds 20 rows of 50 px each, under an unspecified height, and
 * checks that it asks for room for every row.
 */
package com.welletra.frontdesk.view;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScrollviewListViewTest {

    /**
     * Inside a ScrollView (order detail, delivery orders, food report) the list is measured with
     * an unspecified height, where a plain ListView is only one row tall.
     */
    @Test
    public void measuresEveryRowUnderAnUnspecifiedHeight() {
        ScrollviewListView list = new ScrollviewListView(RuntimeEnvironment.getApplication());
        list.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return 20;
            }

            @Override
            public Object getItem(int position) {
                return position;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = new View(parent.getContext());
                // A fixed 50 px height per row makes the expected total 20 * 50 = 1000 px.
                row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
                return row;
            }
        });
        // The exact 400 px width lets the rows be measured, and an UNSPECIFIED height with size 0
        // is how a ScrollView measures its child.
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // At least rather than equal, since dividers and padding can add to the 1000.
        assertTrue(list.getMeasuredHeight() >= 20 * 50);
    }
}
