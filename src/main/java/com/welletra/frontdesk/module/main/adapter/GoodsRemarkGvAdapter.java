/*
 * Shows the options of one remark group in a GridView and keeps the positions the user picked, in
 * click order, in choosedIndex. The multi-choice flag comes from the first item, and the limit
 * flag and maximum come from the shop remark entry whose remarkId matches that item's
 * parentUniqid; setClickIndex applies these rules and getView colours each cell by whether its
 * position is chosen. getRemarkNameList and getRemarkIdList turn the selection into
 * comma-separated strings. A layout listener registered when a cell is first inflated evens out
 * cell heights per row and resizes the GridView to fit every row.
 */
package com.welletra.frontdesk.module.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.module.main.entity.RemarkDataEntity;
import com.welletra.frontdesk.module.main.entity.ShopRemarkEntity;
import com.welletra.frontdesk.utils.CollectionUtil;
import com.welletra.frontdesk.utils.MyToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class GoodsRemarkGvAdapter extends BaseAdapter
{
    private Context context;
    private GridView gv;

    private List<RemarkDataEntity> mData;
    private List<ShopRemarkEntity> mShopRemarkEntity;

    private String mIs_multi_choose;//是否多选
    private String mIs_limited;//是否限制选择个数
    private int mMax_number = 0;//最大选择个数
    private String mMustSelectFlag;//是否必选

    private final List<Integer> choosedIndex;
    private int[] maxRowHeight;

    public GoodsRemarkGvAdapter(Context context, List<RemarkDataEntity> mData, GridView gv, List<ShopRemarkEntity> mShopRemarkEntity)
    {
        this.context = context;
        this.mData = mData;
        this.gv = gv;
        this.mShopRemarkEntity = mShopRemarkEntity;

        choosedIndex = new ArrayList<>();

        // With a null or empty list the flags stay null, which setClickIndex treats as
        // multi-choice without a limit.
        if (!CollectionUtil.isEmpty(mData))
        {
            mMustSelectFlag = mData.get(0).isMustChoose;
            mIs_multi_choose = mData.get(0).isMultiChoose;
            mIs_limited = getRemarkIsLimited(mData.get(0).parentUniqid);
            // Both lookups need mShopRemarkEntity to be non-null, and a maxNumber that is not an
            // integer string makes Integer.parseInt throw out of this constructor.
            mMax_number = getRemarkMaxNumber(mData.get(0).parentUniqid);

            initData();
        }
    }

    public List<RemarkDataEntity> getData()
    {
        return mData;
    }

    @Override
    public int getCount()
    {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position)
    {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return 0;
    }

    /**
     * Swaps the list without clearing choosedIndex or calling notifyDataSetChanged, so the old
     * positions stay selected against the new list.
     */
    public void setData(List<RemarkDataEntity> mData)
    {
        this.mData = mData;
    }

    /**
     * Toggles index; the loop decides only after passing every chosen position without a match.
     * Example with multi-choice, limit on, max 2 and [1, 3] chosen: clicking 3 leaves [1],
     * clicking 5 shows the toast and keeps [1, 3]. With single choice ("0") the list is cleared
     * first, so [4] followed by a click on 2 gives [2].
     */
    public void setClickIndex(int index)
    {
        if (choosedIndex.size() > 0)
        {
            for (int i = 0; i < choosedIndex.size(); i++)
            {
                if (index == choosedIndex.get(i))
                {
                    choosedIndex.remove(i);
                    break;
                }
                if (i == choosedIndex.size() - 1)
                {
                    if ("0".equals(mIs_multi_choose))
                    {
                        choosedIndex.clear();
                    }
                    if ("1".equals(mIs_limited))
                    {
                        if (choosedIndex.size() >= mMax_number)
                        {
                            MyToast.makeText("该选项已经达到最大数量");
                            break;
                        }
                    }
                    choosedIndex.add(index);
                    break;
                }
            }
        } else
        {
            // The first pick is added without the limit check, even when mMax_number is 0.
            choosedIndex.add(index);
        }

        this.notifyDataSetChanged();
    }

    private void initData()
    {

    }

    //获取单个备注是否限量
    private String getRemarkIsLimited(String id)
    {
        String result = "0";
        // There is no break, so when several entries share the remarkId the last one wins; with no
        // match the result stays "0".
        for (int i = 0; i < mShopRemarkEntity.size(); i++)
        {
            if (id.equals(mShopRemarkEntity.get(i).remarkId))
            {
                result = mShopRemarkEntity.get(i).isLimited;
            }
        }
        return result;
    }

    //获取单个备注最大数
    private int getRemarkMaxNumber(String id)
    {
        // Same last-match rule as above; with no match the maximum stays 0.
        int number = 0;
        for (int i = 0; i < mShopRemarkEntity.size(); i++)
        {
            if (id.equals(mShopRemarkEntity.get(i).remarkId))
            {
                number = Integer.parseInt(mShopRemarkEntity.get(i).maxNumber);
            }
        }
        return number;
    }

    //获取已选备注名称
    public String getRemarkNameList()
    {
        String tempResult = "";
        if (choosedIndex.size() > 0)
        {
            for (int i = 0; i < choosedIndex.size(); i++)
            {
                // Titles are joined in click order with line breaks turned into spaces, e.g.
                // "Less\nice" and "No sugar" give "Less ice,No sugar" once the trailing comma is
                // cut below.
                tempResult = tempResult + mData.get(choosedIndex.get(i)).title.replace("\n", " ") + ",";
            }
        }
        if (tempResult.endsWith(","))
        {
            tempResult = tempResult.substring(0, tempResult.length() - 1);
        }
        return tempResult;
    }

    public String getRemarkIdList()
    {
        String tempResult = "";
        if (choosedIndex.size() > 0)
        {
            for (int i = 0; i < choosedIndex.size(); i++)
            {
                tempResult = tempResult + mData.get(choosedIndex.get(i)).uniqid + ",";
            }
        }
        if (tempResult.endsWith(","))
        {
            tempResult = tempResult.substring(0, tempResult.length() - 1);
        }
        return tempResult;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder viewHolder;
        if (convertView != null)
        {
            viewHolder = (ViewHolder) convertView.getTag();
        } else
        {
            viewHolder = new ViewHolder();
            convertView = View.inflate(context, R.layout.gv_item_food_detail_remark, null);
            viewHolder.ll_itemView = convertView.findViewById(R.id.ll_itemView);
            viewHolder.tv_remark = convertView.findViewById(R.id.tv_remark);

            convertView.setTag(viewHolder);

            // Row count is item count divided by columns, rounded up: 7 items in 3 columns give 2
            // + 1 = 3. The array is reallocated whenever a new cell view is inflated, dropping row
            // heights recorded so far.
            int length = getCount() / gv.getNumColumns();
            if (getCount() % gv.getNumColumns() != 0)
            {
                length++;
            }
            maxRowHeight = new int[length];
            viewHolder.updateHeight();
        }

        // Set on every bind so the layout listener of a recycled view uses the position it now
        // shows.
        viewHolder.position = position;

        //设置数据
        RemarkDataEntity data = mData.get(position);
        boolean isSelected = false;
        if (choosedIndex.size() > 0)
        {
            for (int i = 0; i < choosedIndex.size(); i++)
            {
                if (position == choosedIndex.get(i))
                {
                    isSelected = true;
                    break;
                }
            }
        }

        if (isSelected)
        {
            viewHolder.tv_remark.setTextColor(context.getResources().getColor(R.color.main_fc8d50));
            viewHolder.tv_remark.setBackgroundResource(R.drawable.bg_shape_spec_select);
            viewHolder.tv_remark.setText(data.title);
        } else
        {
            viewHolder.tv_remark.setTextColor(context.getResources().getColor(R.color.black));
            viewHolder.tv_remark.setBackgroundResource(R.drawable.bg_shape_spec_unselect);
            viewHolder.tv_remark.setText(data.title);
        }

        return convertView;
    }

    public class ViewHolder
    {
        public LinearLayout ll_itemView;
        public TextView tv_remark;
        public int position;

        private void updateHeight()
        {
            ll_itemView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
            {
                @Override
                public void onGlobalLayout()
                {
                    // Only i == position does work: row is position / columns, e.g. position 4 in
                    // 3 columns is row 1. A first cell sets the row height, a shorter cell is
                    // stretched to it, and a taller one raises it and resizes grid children from
                    // the row's first index up to just before this position.
                    for (int i = 0; i < getCount(); i++)
                    {
                        int row = i / gv.getNumColumns();
                        int height = ll_itemView.getHeight();
                        if (i != position)
                        {
                            // Only this cell's own row is updated here.
                        } else if (maxRowHeight[row] == 0)
                        {
                            maxRowHeight[row] = height;
                        } else if (height < maxRowHeight[row])
                        {
                            ll_itemView.setLayoutParams(new AbsListView.LayoutParams(
                                    AbsListView.LayoutParams.FILL_PARENT, maxRowHeight[row]));
                        } else if (height > maxRowHeight[row])
                        {
                            maxRowHeight[row] = height;
                            for (int x = row * gv.getNumColumns(); x < getCount() && x < i; x++)
                            {
                                View nextView = gv.getChildAt(x);
                                if (nextView != null && nextView.getHeight() != maxRowHeight[row])
                                {
                                    nextView.setLayoutParams(new AbsListView.LayoutParams(
                                            AbsListView.LayoutParams.FILL_PARENT, maxRowHeight[row]));
                                }
                            }
                        }

                        // Every cell's listener reaches this when the loop hits the last index, so
                        // the grid height is recomputed on each layout pass.
                        if (i == getCount() - 1)
                        {
                            try
                            {
                                setGridViewHeight();
                            } catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });
        }

        private void setGridViewHeight() throws Exception
        {
            ViewGroup.LayoutParams scrollViewParams = gv.getLayoutParams();
            // Grid height is the sum of row maxima plus vertical spacing between rows: rows 40, 60
            // and 40 with spacing 10 give 140 + 10 * 2 = 160.
            int height = 0;
            for (int i = 0; i < maxRowHeight.length; i++)
            {
                height += maxRowHeight[i];
            }
            // 通过反射读取GridView的行间距
            Field field = gv.getClass().getDeclaredField("mVerticalSpacing");
            // Any exception from the reflection goes to the catch in onGlobalLayout, which prints
            // it and leaves the grid height unchanged.
            field.setAccessible(true);
            Integer integer = (Integer) field.get(gv);
            // Set only on a change: setting it again would request another layout, which calls
            // this again, without end.
            if (scrollViewParams.height != height + integer * (maxRowHeight.length - 1)) {
                scrollViewParams.height = height + integer * (maxRowHeight.length - 1);
                gv.setLayoutParams(scrollViewParams);
            }
        }
    }


}
