/*
 * Shows one row per category of local dishes, each row hosting its own inner ListView driven by a
 * MappingListAdapter that getView creates and stores in mappingListAdapters by category index.
 * Clicks in those inner lists are forwarded unchanged to the OnMyClickItemListener set by the
 * owner, which can then call linkItem or unLinkItem to change a category's goods list in place and
 * refresh both the inner adapter and this one. linkItem runs checkExist first and applies the new
 * link only when the result is not -2. getGoodsJson later collects the entries marked editing ==
 * 1, groups them by dishId through getIndex and serializes them, giving up with an empty string on
 * the first conflict.
 */
package com.welletra.frontdesk.module.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.welletra.frontdesk.R;
import com.welletra.frontdesk.manager.DialogManager;
import com.welletra.frontdesk.manager.GsonManager;
import com.welletra.frontdesk.module.main.entity.GoodsSkuData;
import com.welletra.frontdesk.module.main.entity.MapGoodsData;
import com.welletra.frontdesk.module.main.entity.MapGoodsEntity;
import com.welletra.frontdesk.module.main.entity.MapGoodsService;
import com.welletra.frontdesk.module.main.entity.TransListItem;
import com.welletra.frontdesk.utils.CollectionUtil;
import com.welletra.frontdesk.utils.MainScreenManager;
import com.welletra.frontdesk.utils.MyLog;
import com.welletra.frontdesk.utils.StringUtil;
import com.welletra.frontdesk.view.SingleDialog;

import java.util.ArrayList;
import java.util.List;

public class GoodsMappingAdapter extends BaseAdapter
{
    private Context context;
    private List<MapGoodsEntity.MapGoodsCatData> mData;
    private OnMyClickItemListener mListener;
    private ListView lv;
    /**
     * One inner adapter per category, indexed like mData; the array length is fixed to the
     * category count passed to the constructor, and a slot is filled only once getView has bound
     * that row.
     */
    private MappingListAdapter[] mappingListAdapters;

    /**
     * isFirst, viewHeight and mPosition are shared by every ViewHolder's layout listener; the
     * first holder to pass the check in updateHeight clears isFirst, so setViewHeight runs at most
     * once per adapter.
     */
    private boolean isFirst = true;
    private int viewHeight;
    private int mPosition = 0;

    public GoodsMappingAdapter(Context context, List<MapGoodsEntity.MapGoodsCatData> data, ListView lv)
    {
        this.context = context;
        this.mData = data;
        this.lv = lv;
        mappingListAdapters = new MappingListAdapter[data.size()];
    }

    /**
     * 关联事件
     *
     * @param catIndex
     * @param mapIndex
     * @param transListItem
     */
    public void linkItem(final int catIndex, final int mapIndex, TransListItem transListItem)
    {
        // A specUniqid of "0" is treated as having no spec of its own, so the goods code doubles
        // as the SKU code; example: goodsUniqid "A1" with specUniqid "0" gives eDishSkuCode "A1".
        String eDishSkuCode;
        if ("0".equals(transListItem.specUniqid))
        {
            eDishSkuCode = transListItem.goodsUniqid;
        } else
        {
            eDishSkuCode = transListItem.specUniqid;
        }
        final List<MapGoodsData> goodsDatas = mData.get(catIndex).goods;
        final MapGoodsData currentChoosedData = goodsDatas.get(mapIndex);
        // Builds a fresh entry instead of editing the chosen one: local ids and names come from
        // the row at mapIndex, external codes and name from transListItem, and editing is set to 1
        // so getGoodsJson exports it.
        final MapGoodsData mapData = new MapGoodsData.Builder().id(currentChoosedData.id)
                .categoryName(currentChoosedData.categoryName)
                .dishId(currentChoosedData.dishId)
                .dishSkuId(currentChoosedData.dishSkuId)
                .dishNameWithSpec(currentChoosedData.dishNameWithSpec)
                .eDishCode(transListItem.goodsUniqid)
                .eDishSkuCode(eDishSkuCode)
                .goodsNameWithSpec(transListItem.goodsName).editing(1).build();

        // The replacement happens only in this callback, which may run later from a dialog button:
        // -2 comes from the left button on a conflict, while -1 covers both no conflict and the
        // right button, so a conflicting link is still applied when the right button is pressed.
        checkExist(mapData, new DialogConfirmListener()
        {
            @Override
            public void onComplete(int i)
            {
                if (i != -2)
                {
                    goodsDatas.set(mapIndex, mapData);
                    // Relies on getView having already filled mappingListAdapters[catIndex]; the
                    // category's list, changed in place, is handed back so the inner adapter shows
                    // the new entry.
                    mappingListAdapters[catIndex].setData(goodsDatas);
                    GoodsMappingAdapter.this.notifyDataSetChanged();
                }
            }
        });


    }

    /**
     * 取消事件
     *
     * @param catIndex
     * @param mapIndex
     */
    public void unLinkItem(int catIndex, int mapIndex)
    {
        // Removes the entry in place, so later entries of this category shift down by one index;
        // like linkItem it needs the inner adapter that getView created for catIndex.
        List<MapGoodsData> goodsDatas = mData.get(catIndex).goods;
        goodsDatas.remove(mapIndex);
        mappingListAdapters[catIndex].setData(goodsDatas);
        this.notifyDataSetChanged();
    }

    /**
     * 获取分类下某一商品总的映射数量
     *
     * @param dishId
     * @return
     */
    public int getItemCount(String dishId)
    {
        // Counts matches across every category, not just one; example: a dishId present twice in
        // one category and once in another gives 3. dishId must be non-null because equals is
        // called on it.
        int count = 0;
        for (MapGoodsEntity.MapGoodsCatData goodsCatData : mData)
        {
            for (MapGoodsData goodsData : goodsCatData.goods)
            {
                if (dishId.equals(goodsData.dishId))
                {
                    count++;
                }
            }
        }
        return count;
    }

    public List<MapGoodsEntity.MapGoodsCatData> getData()
    {
        return mData;
    }

    public String getGoodsJson()
    {
        // Stays "" when mData is empty or no entry has editing == 1, and "" is also returned on
        // the first getIndex conflict; otherwise the result is a JSON array of MapGoodsService
        // built with GsonManager.
        String goodsDatasJson = "";
        if (!CollectionUtil.isEmpty(this.mData))
        {
            MyLog.iModule("mData->" + JSON.toJSONString(this.mData));
            List<MapGoodsService> goodsDatas = new ArrayList<>();
            for (int i = 0; i < mData.size(); i++)
            {
                List<MapGoodsData> goods = mData.get(i).goods;
                for (MapGoodsData goodsData : goods)
                {
                    // Only entries created by linkItem carry editing == 1; all others are left out
                    // of the export.
                    if (goodsData.editing == 1)
                    {
                        // getIndex gives the position of an already built MapGoodsService with the
                        // same dishId, -1 when there is none yet, or -2 after showing a conflict
                        // dialog.
                        int index = getIndex(goodsDatas, goodsData);
                        if (index == -2)//存在不合法项
                        {
                            return "";
                        }
                        if (index == -1)//无此商品项
                        {
                            // A new dishId starts its own object whose SKU list holds this entry's
                            // dishSkuId and eDishSkuCode; the object's eDishCode comes from this
                            // first entry of the dish.
                            List<GoodsSkuData> skuDatas = new ArrayList<>();
                            MapGoodsService skuData = new MapGoodsService.Builder()
                                    .dishId(goodsData.dishId)
                                    .eDishCode(goodsData.eDishCode)
                                    .waiMaiDishSkuMappings(getSkuMapping(skuDatas, goodsData))
                                    .build();
                            goodsDatas.add(skuData);
                        } else //存在此基准商品项
                        {
                            // Later entries of the same dishId append their SKU pair to that
                            // object's existing list, so two edited entries of dish D with SKUs S1
                            // and S2 give one object for D with two SKU mappings.
                            MapGoodsService skuData = goodsDatas.get(index);
                            skuData.waiMaiDishSkuMappings = getSkuMapping(skuData.waiMaiDishSkuMappings, goodsData);
                        }
                    }
                }
            }
            if (!CollectionUtil.isEmpty(goodsDatas))
            {
                goodsDatasJson = GsonManager.getInstance().toJson(goodsDatas);
            }
        }
        return goodsDatasJson;
    }

    /**
     * 获取基准商品的默认sku索引值
     *
     * @param goodsDatas
     * @param mapData
     * @return
     */
    private int getIndex(List<MapGoodsService> goodsDatas, MapGoodsData mapData)
    {
        // Each conflict returns -2 at once after a dialog whose buttons do nothing: the object
        // already built for this dishId has a different non-empty eDishCode; another entry in
        // mData with the same dishId but another id has a different eDishCode; or another entry
        // sharing the eDishCode or eDishSkuCode belongs to a different dishId and id. The last two
        // checks run only when mapData.eDishSkuCode is non-empty.
        int result = -1;
        for (int i = 0; i < goodsDatas.size(); i++)
        {
            if (goodsDatas.get(i).dishId.equals(mapData.dishId))
            {
                String eDishCode = goodsDatas.get(i).eDishCode;
                //判断是否同一商品下多规格时,关联的基准商品与关联商品不一致
                if (!"".equals(mapData.eDishSkuCode) && !"".equals(eDishCode) && !eDishCode.equals(mapData.eDishCode))
                {
                    result = -2;
                    DialogManager.getInstance()
                            .showSingleDialog(context, StringUtil.getString(R.string.goods_name_colon_r) + mapData.goodsNameWithSpec + "，" + StringUtil.getString(R.string.spec_goods_must_match),
                                    StringUtil.getString(R.string.cancel),
                                    StringUtil.getString(R.string.ok),
                                    new SingleDialog.OnBtnClickListener()
                                    {
                                        @Override
                                        public void onLeftClick()
                                        {

                                        }

                                        @Override
                                        public void onRightClick()
                                        {

                                        }
                                    });
                    return result;
                }
                // A match without conflict keeps this object's index, but the scan below can still
                // turn the result into -2.
                result = i;
                break;
            }
        }
        if (!"".equals(mapData.eDishSkuCode))//不同商品下,有多规格
        {
            for (int i = 0; i < mData.size(); i++)
            {
                List<MapGoodsData> goodsDatas2 = mData.get(i).goods;
                for (int j = 0; j < goodsDatas2.size(); j++)
                {
                    // Every local entry of one dish, across all categories, must point at the same
                    // external eDishCode.
                    if (goodsDatas2.get(j).dishId.equals(mapData.dishId) && goodsDatas2.get(j).id != mapData.id)
                    {
                        if (!goodsDatas2.get(j).eDishCode.equals(mapData.eDishCode)) {
                            result = -2;
                            DialogManager.getInstance()
                                    .showSingleDialog(context, StringUtil.getString(R.string.goods_name_colon_r) + mapData.goodsNameWithSpec + "，" + StringUtil.getString(R.string.spec_goods_must_match),
                                            StringUtil.getString(R.string.cancel),
                                            StringUtil.getString(R.string.ok),
                                            new SingleDialog.OnBtnClickListener()
                                            {
                                                @Override
                                                public void onLeftClick()
                                                {

                                                }

                                                @Override
                                                public void onRightClick()
                                                {

                                                }
                                            });
                            return result;
                        }
                    }

                    String eDishCode = goodsDatas2.get(j).eDishCode;
                    String eDishSkuCode = goodsDatas2.get(j).eDishSkuCode;
                    // The reverse rule: an external code or SKU code already linked to an entry of
                    // another local dish is rejected.
                    if (eDishCode.equals(mapData.eDishCode) || eDishSkuCode.equals(mapData.eDishSkuCode))//存在此映射商品
                    {
                        if (!goodsDatas2.get(j).dishId.equals(mapData.dishId) && goodsDatas2.get(j).id != mapData.id) {
                            result = -2;
                            DialogManager.getInstance()
                                    .showSingleDialog(context, StringUtil.getString(R.string.goods_name_colon_r) + mapData.goodsNameWithSpec + "，" + StringUtil.getString(R.string.goods_must_one_to_one_match),
                                            StringUtil.getString(R.string.cancel),
                                            StringUtil.getString(R.string.ok),
                                            new SingleDialog.OnBtnClickListener()
                                            {
                                                @Override
                                                public void onLeftClick()
                                                {

                                                }

                                                @Override
                                                public void onRightClick()
                                                {

                                                }
                                            });
                            return result;
                        }
                    }
                }
            }
        }
        // Reaching here means no conflict: either the index found in the first loop or -1.
        return result;
    }

    /**
     * Runs nearly the same two mData scans as the second half of getIndex, but reports through
     * mListener: -1 right away when eDishSkuCode is empty or nothing conflicts, otherwise from the
     * dialog, -2 for the left button and -1 for the right one.
     */
    private void checkExist(final MapGoodsData mapData, final DialogConfirmListener mListener)
    {
        boolean result = false;
        if (!"".equals(mapData.eDishSkuCode))//不同商品下,有多规格
        {
            for (int i = 0; i < mData.size(); i++)
            {
                List<MapGoodsData> goodsDatas2 = mData.get(i).goods;
                for (int j = 0; j < goodsDatas2.size(); j++)
                {
                    if (goodsDatas2.get(j).dishId.equals(mapData.dishId) && goodsDatas2.get(j).id != mapData.id)
                    {
                        String eDishCode = goodsDatas2.get(j).eDishCode;
                        //判断是否同一商品下多规格时,关联的基准商品与关联商品不一致
                        if (!"".equals(eDishCode) && !eDishCode.equals(mapData.eDishCode))
                        {
                            result = true;
                            DialogManager.getInstance()
                                    .showSingleDialog(context, StringUtil.getString(R.string.goods_name_colon_r) + mapData.goodsNameWithSpec + "，" + StringUtil.getString(R.string.spec_goods_must_match),
                                            StringUtil.getString(R.string.cancel),
                                            StringUtil.getString(R.string.ok),
                                            new SingleDialog.OnBtnClickListener()
                                            {
                                                @Override
                                                public void onLeftClick()
                                                {
                                                    mListener.onComplete(-2);
                                                }

                                                @Override
                                                public void onRightClick()
                                                {
                                                    mListener.onComplete(-1);
                                                }
                                            });
                            // Returns without calling mListener, so the result for a conflict
                            // comes only from the dialog button.
                            return;
                        }
                    }


                    String eDishCode = goodsDatas2.get(j).eDishCode;
                    String eDishSkuCode = goodsDatas2.get(j).eDishSkuCode;
                    if (eDishCode.equals(mapData.eDishCode) || eDishSkuCode.equals(mapData.eDishSkuCode))//存在此映射商品
                    {
                        if (!goodsDatas2.get(j).dishId.equals(mapData.dishId) && goodsDatas2.get(j).id != mapData.id) {
                            result = true;
                            DialogManager.getInstance()
                                    .showSingleDialog(context, StringUtil.getString(R.string.goods_name_colon_r) + mapData.goodsNameWithSpec + "，" + StringUtil.getString(R.string.goods_must_one_to_one_match),
                                            StringUtil.getString(R.string.cancel),
                                            StringUtil.getString(R.string.ok),
                                            new SingleDialog.OnBtnClickListener()
                                            {
                                                @Override
                                                public void onLeftClick()
                                                {
                                                    mListener.onComplete(-2);
                                                }

                                                @Override
                                                public void onRightClick()
                                                {
                                                    mListener.onComplete(-1);
                                                }
                                            });
                            return;
                        }
                    }
                }
            }
        }else
        {
            mListener.onComplete(-1);
            return;
        }
        // Finishing both loops means no conflict was found, reported as -1.
        if (!result) {
            mListener.onComplete(-1);
        }
    }

    /**
     * Appends one SKU pair to the list passed in and returns that same list, so a caller's
     * existing list grows in place.
     */
    private List<GoodsSkuData> getSkuMapping(List<GoodsSkuData> datas, MapGoodsData mapData)
    {
        MyLog.iModule(JSON.toJSONString(datas));
        GoodsSkuData data = new GoodsSkuData.Builder()
                .dishSkuId(mapData.dishSkuId)
                .eDishSkuCode(mapData.eDishSkuCode)
                .build();
        datas.add(data);
        return datas;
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

    public void setOnMyClickItemListener(OnMyClickItemListener listener)
    {
        mListener = listener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        ViewHolder viewHolder;
        if (convertView != null)
        {
            viewHolder = (ViewHolder) convertView.getTag();
        } else
        {
            viewHolder = new ViewHolder();
            // The layout is chosen only when a view is first inflated; a recycled view keeps the
            // layout it was created with.
            if (MainScreenManager.getInstance().isMinScreen())
            {
                convertView = View.inflate(context, R.layout.lv_item_goods_mapping_mini, null);
            }else
            {
                convertView = View.inflate(context, R.layout.lv_item_goods_mapping, null);
            }

            viewHolder.ll_itemView = convertView.findViewById(R.id.ll_itemView);
            viewHolder.tv_category_name = convertView.findViewById(R.id.tv_category_name);
            viewHolder.lv_goods_list = convertView.findViewById(R.id.lv_goods_list);

            convertView.setTag(viewHolder);
        }
        MapGoodsEntity.MapGoodsCatData catData = mData.get(position);
        viewHolder.tv_category_name.setText(catData.categoryName);
        // A new inner adapter is made on every bind and replaces the previous one in the array, so
        // linkItem and unLinkItem reach the adapter last attached to this category's row.
        mappingListAdapters[position] = new MappingListAdapter(context, catData.goods, viewHolder.lv_goods_list, position);
        viewHolder.lv_goods_list.setAdapter(mappingListAdapters[position]);
        mappingListAdapters[position].setOnMyClickItemListener(new MappingListAdapter.OnMyClickItemListener()
        {
            @Override
            public void onLink(int position, int index, MapGoodsData goodsData)
            {
                // Forwards to the listener given to setOnMyClickItemListener, which therefore has
                // to be set before the user clicks in an inner list.
                mListener.onLink(position, index, goodsData);
            }

            @Override
            public void onEdit(int position, int index, MapGoodsData goodsData)
            {
                mListener.onEdit(position, index, goodsData);
            }

            @Override
            public void onDelete(int position, int index, MapGoodsData goodsData)
            {
                mListener.onDelete(position, index, goodsData);
            }
        });
        return convertView;
    }

    public class ViewHolder
    {
        public LinearLayout ll_itemView;
        public TextView tv_category_name;
        public ListView lv_goods_list;

        private void updateHeight(final int position)
        {
            ll_itemView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
            {
                @Override
                public void onGlobalLayout()
                {
                    int height = ll_itemView.getHeight();
                    viewHeight = height;
                    // mPosition starts at 0, so the row at position 0 never triggers the resize;
                    // after the first row that does, isFirst is false and no other row resizes.
                    if (isFirst && viewHeight > 0 && position != mPosition)
                    {
                        mPosition = position;
                        try
                        {
                            setViewHeight(position);
                        } catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }

        private void setViewHeight(int position) throws Exception
        {
            isFirst = false;
            //获取当前item内的ListView的params
            ViewGroup.LayoutParams params = lv_goods_list.getLayoutParams();
            int size = mData.get(position).goods.size();//获取item数量
            // Adds the measured row height once per inner item plus size - 1; example: viewHeight
            // 100 and 3 items add 100 * 3 + 2 = 302, while an empty goods list adds -1.
            params.height += (viewHeight * size + (size - 1));//修改参数
            //给ListView设置新的参数
            lv_goods_list.setLayoutParams(params);
        }
    }

    public interface OnMyClickItemListener
    {
        void onLink(int catIndex, int mapIndex, MapGoodsData mapData);

        void onEdit(int catIndex, int mapIndex, MapGoodsData mapData);

        void onDelete(int catIndex, int mapIndex, MapGoodsData mapData);
    }

    interface DialogConfirmListener
    {
        void onComplete(int i);
    }
}
