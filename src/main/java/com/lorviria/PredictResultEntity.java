package com.lorviria;

import java.util.ArrayList;
import java.util.List;

/**
 * AI 秤识别结果（GET /predict-product-names）：errorCode 为 0 时 products 是按可能性排列的商品 uniqid
 */
public class PredictResultEntity {
    public int errorCode;
    /**
     * 回复里没有 products 时为空列表
     */
    public List<String> products = new ArrayList<>();
}
