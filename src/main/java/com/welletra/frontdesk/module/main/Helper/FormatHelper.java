/*
 * Reshapes goods, dish-mapping and delivery-order lists for display, mostly by adding a synthetic
 * "all" entry at the front and resolving ID references. The two format methods attach remark
 * objects to goods by matching comma-separated remark IDs, collect every goods item into an "all"
 * category at index 0, then nest categories under their parents and drop the nested ones from the
 * top level. The update methods merge fresh goods into an existing list by id. The mapping and
 * count methods label and count linked and unlinked mapped dishes, and the search method pages
 * through prefix matches and then infix matches. All methods are static, and most of them change
 * and return the list they are given.
 */
package com.welletra.frontdesk.module.main.Helper;

import android.text.TextUtils;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.module.main.entity.DeliveryItemEntity;
import com.welletra.frontdesk.module.main.entity.DeliveryOrderDataEntity;
import com.welletra.frontdesk.module.main.entity.GoodsDataEntity;
import com.welletra.frontdesk.module.main.entity.GoodsEntity;
import com.welletra.frontdesk.module.main.entity.GoodsListEntity;
import com.welletra.frontdesk.module.main.entity.MapGoodsData;
import com.welletra.frontdesk.module.main.entity.MapGoodsEntity;
import com.welletra.frontdesk.module.main.entity.SetMenuDataEntity;
import com.welletra.frontdesk.module.main.entity.SpecDataEntity;
import com.welletra.frontdesk.utils.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class FormatHelper {

    /**
     * 格式化数据，用于GoodsFragment的展示
     *
     * @param entity
     * @return
     */
    public static List<GoodsDataEntity> formatFoodEntity(GoodsEntity entity) {
        // An empty category list is returned as it is, with no "all" category added.
        int dataListSize = entity.data.size();
        if (dataListSize <= 0) {
            return entity.data;
        }
        ArrayList<GoodsListEntity> allGoods = new ArrayList<>();
        // A first category with uniqid "0" is taken as the "all" category from an earlier call, so
        // remark resolution and the insertion are skipped; a second call therefore neither adds
        // remarks twice nor inserts a second "all" entry.
        if (!"0".equals(entity.data.get(0).uniqid)) {
            for (int i = 0; i < dataListSize; i++) {
                ArrayList<GoodsListEntity> goodsList = entity.data.get(i).goods;
                int goodsListSize = goodsList.size();
                for(int j = 0; j < goodsListSize; j++) {
                    // remarkList holds comma-separated remark IDs, and every goodsRemark whose
                    // parentUniqid equals one of them is appended to the item's remark list; for
                    // "3,7", remarks with parentUniqid "3" or "7" are added. Splitting an empty
                    // string yields one empty token, which the isEmpty check skips.
                    String[] goodsRemarkListId = goodsList.get(j).remarkList.split(",");
                    for (String id : goodsRemarkListId) {
                        if(!TextUtils.isEmpty(id)) {
                            for (int k = 0, l = entity.goodsRemark.size(); k < l; k ++) {
                                if (id.equals(entity.goodsRemark.get(k).parentUniqid)) {
                                    entity.data.get(i).goods.get(j).remark.add(entity.goodsRemark.get(k));
                                }
                            }
                        }
                    }
                    // Set-menu items (isSetMenu "1") resolve remarks the same way for each
                    // set-menu entry, and that entry's remarkList is then cleared so its IDs are
                    // not resolved again.
                    if("1".equals(goodsList.get(j).isSetMenu)) {
                        List<SetMenuDataEntity> setMenuList = goodsList.get(j).setMenu;
                        for (int k = 0, m = setMenuList.size(); k < m; k++) {
                            String[] setMenuGoodsRemarkListId = setMenuList.get(k).remarkList.split(",");
                            for (String id : setMenuGoodsRemarkListId) {
                                if(!TextUtils.isEmpty(id)) {
                                    for (int l = 0, n = entity.goodsRemark.size(); l < n; l ++) {
                                        if (id.equals(entity.goodsRemark.get(l).parentUniqid)) {
                                            setMenuList.get(k).remark.add(entity.goodsRemark.get(l));
                                        }
                                    }
                                }
                            }
                            setMenuList.get(k).remarkList = "";
                        }
                    }
                }
                // The same item objects sit in both their own category and the "all" list, so a
                // later change to an item shows in both.
                allGoods.addAll(goodsList);
            }

            // The synthetic category uses uniqid "0" and parentUniqid "0", so the nesting pass
            // treats it as top-level and the guard recognises it on a later call; its total is the
            // number of items gathered.
            GoodsDataEntity allGoodsEntity = new GoodsDataEntity.Builder()
                    .uniqid("0")
                    .categoryName(StringUtil.getString(R.string.all))
                    .categoryPic("")
                    .parentUniqid("0")
                    .total(String.valueOf(allGoods.size()))
                    .goods(allGoods)
                    .build();
            entity.data.add 	(0, allGoodsEntity);
        }

        // data is the same list object as entity.data, so the insertion and the removals also
        // change the caller's entity.
        List<GoodsDataEntity> data = entity.data;

        ArrayList<Integer> delIndex = new ArrayList<>();
        int dataSize = entity.data.size();
        for (int i = 0; i < dataSize; i ++) {
            // A category whose parentUniqid is not "0" is a child, and parentUniqid may list
            // several comma-separated parent IDs; the child is added to the children of each
            // matching category, and its total is folded into that parent's total.
            if (!"0".equals(entity.data.get(i).parentUniqid)) {
                int dataDisplaySize = data.size();
                boolean isBreak = false;
                for (int j = 0; j < dataDisplaySize; j ++) {
                    String[] parentUniqidArr = entity.data.get(i).parentUniqid.split(",");
                    for (String parentId : parentUniqidArr) {
                        if (!TextUtils.isEmpty(parentId)) {
                            if (parentId.equals(data.get(j).uniqid)) {
                                data.get(j).children.add(entity.data.get(i));
                                data.get(j).total += entity.data.get(i).total;
                                // isBreak makes each child index recorded once even when it
                                // matches several parents, so the child is removed only once.
                                if (!isBreak) {
                                    delIndex.add(i);
                                    isBreak = true;
                                }
                            }
                        }
                    }
                }
            }
        }

        // Indices were recorded in ascending order, so removing from the end keeps the others
        // valid; with [2, 5], removing 2 first would shift the old index 5 to 4.
        for (int i = delIndex.size() - 1; i >= 0; i --) {
            // intValue makes Java call remove(int) by position rather than remove(Object).
            data.remove(delIndex.get(i).intValue());
        }
        return data;
    }

    /**
     * 格式化数据，用于GoodsFragment的展示
     */
    public static List<GoodsDataEntity> formatGoodsEntity(GoodsEntity entity) {
        // Works like formatFoodEntity, except that set-menu entries get no remark resolution and
        // parentUniqid is matched as a single ID instead of being split on commas.
        int dataListSize = entity.data.size();
        if (dataListSize <= 0) {
            return entity.data;
        }
        ArrayList<GoodsListEntity> allGoods = new ArrayList<>();
        // This is the same "all"-category guard as in formatFoodEntity.
        if (!"0".equals(entity.data.get(0).uniqid)) {
            for (int i = 0; i < dataListSize; i++) {
                ArrayList<GoodsListEntity> goods = entity.data.get(i).goods;
                int goodsSize = goods.size();
                for(int j = 0; j < goodsSize; j++) {
                    String[] goodsRemarkListId = goods.get(j).remarkList.split(",");
                    for (String id : goodsRemarkListId) {
                        if(!TextUtils.isEmpty(id)) {
                            for (int k = 0, l = entity.goodsRemark.size(); k < l; k ++) {
                                if (id.equals(entity.goodsRemark.get(k).parentUniqid)) {
                                    goods.get(j).remark.add(entity.goodsRemark.get(k));
                                }
                            }
                        }
                    }
                }
                allGoods.addAll(goods);
            }

            GoodsDataEntity allGoodsEntity = new GoodsDataEntity.Builder()
                    .uniqid("0")
                    .categoryName(StringUtil.getString(R.string.all))
                    .categoryPic("")
                    .parentUniqid("0")
                    .total(String.valueOf(allGoods.size()))
                    .goods(allGoods)
                    .build();
            entity.data.add 	(0, allGoodsEntity);
        }

        List<GoodsDataEntity> data = entity.data;

        ArrayList<Integer> delIndex = new ArrayList<>();
        int dataSize = entity.data.size();
        for (int i = 0; i < dataSize; i ++) {
            if (!"0".equals(entity.data.get(i).parentUniqid)) {
                int dataDisplaySize = data.size();
                for (int j = 0; j < dataDisplaySize; j ++) {
                    // parentUniqid must equal a parent's uniqid exactly, so a value like "4,9"
                    // matches no category and that category stays at the top level.
                    if (entity.data.get(i).parentUniqid.equals(data.get(j).uniqid)) {
                        data.get(j).children.add(entity.data.get(i));
                        data.get(j).total += entity.data.get(i).total;
                        delIndex.add(i);
                    }
                }
            }
        }

        for (int i = delIndex.size() - 1; i >= 0; i --) {
            data.remove(delIndex.get(i).intValue());
        }
        return data;
    }

    /**
     * Merges the goods of desData's first category into srcData by id: an entry with a matching id
     * has its fields overwritten from the new item, and any other item is appended. Only index 0
     * is read, which is where the format methods place the "all" category.
     */
    public static ArrayList<GoodsListEntity> updateGoodsData(ArrayList<GoodsListEntity> srcData, List<GoodsDataEntity> desData) {
        // With nothing to merge, srcData is returned unchanged, or a new empty list is returned if
        // srcData is null.
        if(desData == null || desData.size() == 0) {
            if(srcData == null) srcData = new ArrayList<>();
            return srcData;
        }
        ArrayList<GoodsListEntity> desDataList = desData.get(0).goods;
        if(desDataList != null && !desDataList.isEmpty()) {
            for(GoodsListEntity entity : desDataList) {
                boolean isUpdate = false;
                for (int j = 0; j < srcData.size(); j++) {
                    // uniqid, remark and firstPinyinCode are not among the copied fields, so the
                    // existing entry keeps its own values for them; spec, setMenu and multiPrice
                    // are assigned by reference, so the two entries then share them.
                    if (srcData.get(j).id.equals(entity.id)) {
                        srcData.get(j).goodsCode = entity.goodsCode;
                        srcData.get(j).goodsName = entity.goodsName;
                        srcData.get(j).goodsCode = entity.goodsCode;
                        srcData.get(j).originalPrice = entity.originalPrice;
                        srcData.get(j).discountedPrice = entity.discountedPrice;
                        srcData.get(j).costPrice = entity.costPrice;
                        srcData.get(j).bagCost = entity.bagCost;
                        srcData.get(j).discountRate = entity.discountRate;
                        srcData.get(j).stock = entity.stock;
                        srcData.get(j).soldQty = entity.soldQty;
                        srcData.get(j).remarkList = entity.remarkList;
                        srcData.get(j).inputFlag = entity.inputFlag;
                        srcData.get(j).unitName = entity.unitName;
                        srcData.get(j).popUpFlag = entity.popUpFlag;
                        srcData.get(j).specUniqid = entity.specUniqid;
                        srcData.get(j).isSetMenu = entity.isSetMenu;
                        srcData.get(j).isRulingPrice = entity.isRulingPrice;
                        srcData.get(j).isDiscountable = entity.isDiscountable;
                        srcData.get(j).spec = entity.spec;
                        srcData.get(j).setMenu = entity.setMenu;
                        srcData.get(j).multiPrice = entity.multiPrice;

                        isUpdate = true;
                        // The break stops at the first id match, so only the first of any
                        // duplicate ids in srcData is updated.
                        break;
                    }
                }
                if(!isUpdate) {
                    srcData.add(entity);
                }
            }
        }
        return srcData;
    }

    /**
     * Performs the same merge as updateGoodsData, but over every item of desData; srcData is
     * changed in place and returned.
     */
    public static List<GoodsListEntity> updateItemData(List<GoodsListEntity> srcData, List<GoodsListEntity> desData) {
        if(desData == null || desData.size() == 0) {
            if(srcData == null) srcData = new ArrayList<>();
            return srcData;
        }
        for(GoodsListEntity entity : desData) {
            boolean isUpdate = false;
            for (int j = 0; j < srcData.size(); j++) {
                if (srcData.get(j).id.equals(entity.id)) {
                    srcData.get(j).goodsCode = entity.goodsCode;
                    srcData.get(j).goodsName = entity.goodsName;
                    srcData.get(j).goodsCode = entity.goodsCode;
                    srcData.get(j).originalPrice = entity.originalPrice;
                    srcData.get(j).discountedPrice = entity.discountedPrice;
                    srcData.get(j).costPrice = entity.costPrice;
                    srcData.get(j).bagCost = entity.bagCost;
                    srcData.get(j).discountRate = entity.discountRate;
                    srcData.get(j).stock = entity.stock;
                    srcData.get(j).soldQty = entity.soldQty;
                    srcData.get(j).remarkList = entity.remarkList;
                    srcData.get(j).inputFlag = entity.inputFlag;
                    srcData.get(j).unitName = entity.unitName;
                    srcData.get(j).popUpFlag = entity.popUpFlag;
                    srcData.get(j).specUniqid = entity.specUniqid;
                    srcData.get(j).isSetMenu = entity.isSetMenu;
                    srcData.get(j).isRulingPrice = entity.isRulingPrice;
                    srcData.get(j).isDiscountable = entity.isDiscountable;
                    srcData.get(j).spec = entity.spec;
                    srcData.get(j).setMenu = entity.setMenu;
                    srcData.get(j).multiPrice = entity.multiPrice;

                    isUpdate = true;
                    break;
                }
            }
            if(!isUpdate) {
                if(srcData == null) srcData = new ArrayList<>();
                srcData.add(entity);
            }
        }
        return srcData;
    }

    /**
     * This ArrayList overload is chosen at compile time when srcData is declared as an ArrayList,
     * so the caller gets an ArrayList back.
     */
    public static ArrayList<GoodsListEntity> updateItemData(ArrayList<GoodsListEntity> srcData, List<GoodsListEntity> desData) {
        if(desData == null || desData.size() == 0) {
            if(srcData == null) srcData = new ArrayList<>();
            return srcData;
        }
        for(GoodsListEntity entity : desData) {
            boolean isUpdate = false;
            for (int j = 0; j < srcData.size(); j++) {
                if (srcData.get(j).id.equals(entity.id)) {
                    srcData.get(j).goodsCode = entity.goodsCode;
                    srcData.get(j).goodsName = entity.goodsName;
                    srcData.get(j).goodsCode = entity.goodsCode;
                    srcData.get(j).originalPrice = entity.originalPrice;
                    srcData.get(j).discountedPrice = entity.discountedPrice;
                    srcData.get(j).costPrice = entity.costPrice;
                    srcData.get(j).bagCost = entity.bagCost;
                    srcData.get(j).discountRate = entity.discountRate;
                    srcData.get(j).stock = entity.stock;
                    srcData.get(j).soldQty = entity.soldQty;
                    srcData.get(j).remarkList = entity.remarkList;
                    srcData.get(j).inputFlag = entity.inputFlag;
                    srcData.get(j).unitName = entity.unitName;
                    srcData.get(j).popUpFlag = entity.popUpFlag;
                    srcData.get(j).specUniqid = entity.specUniqid;
                    srcData.get(j).isSetMenu = entity.isSetMenu;
                    srcData.get(j).isRulingPrice = entity.isRulingPrice;
                    srcData.get(j).isDiscountable = entity.isDiscountable;
                    srcData.get(j).spec = entity.spec;
                    srcData.get(j).setMenu = entity.setMenu;
                    srcData.get(j).multiPrice = entity.multiPrice;

                    isUpdate = true;
                    break;
                }
            }
            if(!isUpdate) {
                srcData.add(entity);
            }
        }
        return srcData;
    }

    /**
     * 格式化线上商品数据
     *
     * @param mapGoodsList
     * @return
     */
    public static List<MapGoodsEntity.MapGoodsCatData> mappingGoods(List<MapGoodsEntity.MapGoodsCatData> mapGoodsList,
                                                                    ArrayList<GoodsListEntity> goodsDataList) {
        // The counter runs across all categories, so ids are unique in the whole result; two
        // categories of 2 and 3 goods get ids 1–2 and 3–5.
        int id = 0;
        for (int i = 0; i < mapGoodsList.size(); i++) {
            MapGoodsEntity.MapGoodsCatData catData = mapGoodsList.get(i);
            for (int j = 0; j < catData.goods.size(); j++) {
                MapGoodsData mapGoods =  catData.goods.get(j);
                mapGoods.editing = 0;
                mapGoods.id = ++id;
                // An empty or "0" eDishCode means the entry is unmapped, and it keeps whatever
                // goodsNameWithSpec it already had.
                if (!TextUtils.isEmpty(mapGoods.eDishCode) && !"0".equals(mapGoods.eDishCode)) {
                    //已经映射
                    for (int k = 0; k < goodsDataList.size(); k++) {
                        // A mapped entry takes the name of the local goods whose uniqid equals its
                        // eDishCode; if several goods match, the last one's name stays.
                        if (mapGoods.eDishCode.equals(goodsDataList.get(k).uniqid)) {
                            mapGoods.goodsNameWithSpec = goodsDataList.get(k).goodsName;
                            // A SKU code that is set, not "0" and different from the dish code
                            // names a spec, and each matching spec title is appended in
                            // parentheses: name "Tea" with spec title "Large" gives "Tea(Large)".
                            if (!TextUtils.isEmpty(mapGoods.eDishSkuCode) && !"0".equals(mapGoods.eDishSkuCode) &&
                                    !mapGoods.eDishCode.equals(mapGoods.eDishSkuCode)) {
                                for (SpecDataEntity specData : goodsDataList.get(k).spec) {
                                    if (mapGoods.eDishSkuCode.equals(specData.uniqid)) {
                                        mapGoods.goodsNameWithSpec +="(" + specData.title + ")";
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return mapGoodsList;
    }

    /**
     * 未关联的商品数量
     *
     * @param goodsList
     * @return
     */
    public static int unLinkCount(List<MapGoodsEntity.MapGoodsCatData> goodsList) {
        // Counts unmapped entries (eDishCode empty or "0") once per distinct dishId, so a dish
        // listed in two categories counts once.
        int count = 0;
        List<String> eDishIdList = new ArrayList<>();
        for (int i = 0; i < goodsList.size(); i++) {
            MapGoodsEntity.MapGoodsCatData catData = goodsList.get(i);
            for (int j = 0; j < catData.goods.size(); j++) {
                MapGoodsData mapGoods = catData.goods.get(j);
                if((TextUtils.isEmpty(mapGoods.eDishCode) || "0".equals(mapGoods.eDishCode)) && !eDishIdList.contains(mapGoods.dishId)) {
                    eDishIdList.add(mapGoods.dishId);
                    count ++;
                }
            }
        }
        return count;
    }

    public static int unLinkCountPos(ArrayList<GoodsListEntity> goodsDataList, List<MapGoodsEntity.MapGoodsCatData> goodsList) {
        List<String> eDishIdList = new ArrayList<>();
        // Starts from the number of local goods and subtracts one for each distinct mapped dishId;
        // 10 goods and mapped entries with dishIds A, A and B give 10 − 2 = 8.
        int count = goodsDataList.size();
        for (int i = 0; i < goodsList.size(); i++) {
            MapGoodsEntity.MapGoodsCatData catData = goodsList.get(i);
            for (int j = 0; j < catData.goods.size(); j++) {
                MapGoodsData mapGoods = catData.goods.get(j);
                if(!TextUtils.isEmpty(mapGoods.eDishCode) && !"0".equals(mapGoods.eDishCode) && !eDishIdList.contains(mapGoods.dishId)) {
                    eDishIdList.add(mapGoods.dishId);
                    count --;
                }
            }
        }
        return count;
    }

    /**
     * 格式化外卖列表数据
     *
     * @param mOrderSource
     * @param mDeliveryOrderDataEntities
     * @return
     */
    public static List<DeliveryOrderDataEntity> formatDeliveryOrder(String mOrderSource, List<DeliveryOrderDataEntity> mDeliveryOrderDataEntities) {
        // Each order is stamped with its group's source and srcTitle before it is pooled, so
        // orders in the combined list still carry their origin.
        ArrayList<DeliveryItemEntity> allOrder = new ArrayList<>();
        for (int i = 0; i < mDeliveryOrderDataEntities.size(); i++) {
            ArrayList<DeliveryItemEntity> orderList = mDeliveryOrderDataEntities.get(i).orderList;
            for (int j = 0; j < orderList.size(); j++) {
                orderList.get(j).source = mDeliveryOrderDataEntities.get(i).source;
                orderList.get(j).srcTitle = mDeliveryOrderDataEntities.get(i).srcTitle;
            }
            allOrder.addAll(orderList);
        }
        // For source "0", the pooled orders are regrouped newest first: distinct ctime strings are
        // sorted ascending and reversed, then orders are emitted per ctime, keeping input order
        // among equal times. This is string order, so "9" would be placed before "10".
        if ("0".equals(mOrderSource)) {
            ArrayList<DeliveryItemEntity> newOrder = new ArrayList<>();
            List<String> nList = new ArrayList<>();
            for (DeliveryItemEntity entity : allOrder) {
                if (!nList.contains(entity.ctime)) {
                    nList.add(entity.ctime);
                }
            }
            Collections.sort(nList);
            Collections.reverse(nList);
            for (String n : nList) {
                for (DeliveryItemEntity entity : allOrder) {
                    if (n.equals(entity.ctime)) {
                        newOrder.add(entity);
                    }
                }
            }
            allOrder = newOrder;
        }
        // The combined group gets source "0" and is inserted at index 0 of the caller's list,
        // which is changed and returned.
        DeliveryOrderDataEntity deliveryOrderDataEntity = new DeliveryOrderDataEntity.Builder()
                .source("0")
                .srcTitle(StringUtil.getString(R.string.all))
                .orderList(allOrder).build();
        mDeliveryOrderDataEntities.add(0, deliveryOrderDataEntity);
        return mDeliveryOrderDataEntities;
    }

    /**
     * 搜索菜品
     *
     * @param str
     * @param start
     * @param pageSize
     * @return
     */
    public static List<GoodsListEntity> searchGoodsList(ArrayList<GoodsListEntity> goodsListEntities, String str, int start, int pageSize) {
        List<GoodsListEntity> sList = new ArrayList<>();

        // count is shared by both passes, so the paging of infix matches continues from where the
        // prefix numbering stopped.
        int count = 0;
        // end caps the page at the list size: start 20, pageSize 20 and 30 goods give end 30.
        int end = start + pageSize > goodsListEntities.size() ? goodsListEntities.size() : start + pageSize;

        // An empty query pages straight through the unfiltered list, from start to end.
        if ("".equals(str)) {
            for (int i = start; i < end; i++) {
                sList.add(goodsListEntities.get(i));
            }
            return sList;
        }

        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        locale.getCountry();

        String compareStr;
        for (int i = 0; i < goodsListEntities.size(); i++) {
            // A Chinese query, or any device language other than zh, is compared against
            // goodsName. Otherwise the query is treated as pinyin initials and compared against
            // firstPinyinCode in the query's case, lower case if StringUtil.isLowerCase holds and
            // upper case if not.
            if (StringUtil.isChinese(str) || !"zh".equals(language.toLowerCase())) {
                compareStr = goodsListEntities.get(i).goodsName;
            } else if (StringUtil.isLowerCase(str)) {
                compareStr = goodsListEntities.get(i).firstPinyinCode.toLowerCase();
            } else {
                compareStr = goodsListEntities.get(i).firstPinyinCode.toUpperCase();
            }
            // This first pass collects prefix matches in list order: count numbers every match,
            // the first start matches are skipped, and the loop ends once count reaches end.
            if (str.length() <= compareStr.length() && str.equals(compareStr.substring(0, str.length()))) {
                count++;
                if (count < start + 1) {
                    continue;
                }
                sList.add(goodsListEntities.get(i));
                if (count >= end) {
                    break;
                }
            }
        }

        // This second pass finds matches at position 1 or later and adds them after all prefix
        // matches. Names that start with the query are left out because the first pass already
        // counted them, and isExists skips items already on the page by uniqid.
        for (int i = 0; i < goodsListEntities.size(); i++) {
            if (StringUtil.isChinese(str) || !"zh".equals(language.toLowerCase())) {
                compareStr = goodsListEntities.get(i).goodsName;
            } else if (StringUtil.isLowerCase(str)) {
                compareStr = goodsListEntities.get(i).firstPinyinCode.toLowerCase();
            } else {
                compareStr = goodsListEntities.get(i).firstPinyinCode.toUpperCase();
            }
            // j walks every start offset after 0 that still leaves room for the query: "ab" in
            // "xaby" checks offsets 1 and 2 and matches at 1. The first hit ends the scan of that
            // name.
            for (int j = 1; compareStr.length() >= str.length() && j <= compareStr.length() - str.length(); j++) {
                if (str.equals(compareStr.substring(j, str.length() + j))) {
                    if (!compareStr.startsWith(str) && !isExists(sList, goodsListEntities.get(i))) {
                        count++;
                        if (count > start) {
                            sList.add(goodsListEntities.get(i));
                        }
                    }
                    break;
                }
            }
            // The search returns as soon as start + pageSize matches have been counted across both
            // passes.
            if (count >= start + pageSize) {
                return sList;
            }
        }
        return sList;
    }

    /**
     * Compares entries by uniqid, not by object identity, and returns false for an empty list.
     */
    public static boolean isExists(List<GoodsListEntity> goodsList, GoodsListEntity entity) {
        if (goodsList.size() > 0) {
            for (int i = 0, count = goodsList.size(); i < count; i++) {
                if (goodsList.get(i).uniqid.equals(entity.uniqid)) {
                    return true;
                }
            }
        }
        return false;
    }

}
