/*
 * Null-tolerant collection helpers: empty checks for collections and arrays, a
 * varargs-to-ArrayList copy, and a two-way containment test.
 */
package com.welletra.frontdesk.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 集合工具类
 */

public final class CollectionUtil {

    /**
     * 判断是否空
     *
     * @param collection
     * @return
     */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * 判断是否空
     *
     * @param array
     * @return
     */
    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    /**
     * 转换数据数组为list
     *
     * @param args 对象数组
     * @param <T>
     * @return list
     */
    public static <T> List<T> convertArrayToList(T... args){
        // 参数错误
        if(args == null || args.length <= 0){
            // Null or zero-length varargs, including a call with no arguments, are rejected
            // instead of yielding an empty list.
            throw new IllegalArgumentException("输入的参数错误！");
        }

        // Returns a new mutable ArrayList presized to the argument count; later changes to it do
        // not affect args.
        ArrayList<T> list =new ArrayList<>(args.length);
        if(args.length > 0){
            for(T arg : args){
                list.add(arg);
            }
        }

        return list;
    }

    /**
     * 判断两个集合是否具有包含关系
     *
     * @param collectionSrc
     * @param collectionDst
     * @return true所有元素都相等,false有不相同的元素
     */
    public static boolean isContainEachOther(Collection collectionSrc,Collection collectionDst){
        // Two empty or null collections give false, not true.
        if(isEmpty(collectionSrc) || isEmpty(collectionDst)){
            return false;
        }

        // Compares size and mutual containment, not element counts. [a, b] against [b, a] is true,
        // and so is [a, a, b] against [a, b, b], since both have size 3 and each contains every
        // element of the other.
        return collectionSrc.size() == collectionDst.size()
                && collectionSrc.containsAll(collectionDst)
                && collectionDst.containsAll(collectionSrc);
    }
}
