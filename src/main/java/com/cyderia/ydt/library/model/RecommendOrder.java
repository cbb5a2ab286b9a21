/*
 * An ESOrder that always reports itself as recommended by overriding isRecommend.
 */
package com.cyderia.ydt.library.model;

public class RecommendOrder extends ESOrder {
    @Override
    public boolean isRecommend() {
        return true;
    }
}
