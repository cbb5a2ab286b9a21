/*
 * Adds nothing to PageResult; PageResult.toRecommend builds one by copying its fields.
 */
package com.cyderia.ydt.library.model;

public class RecommendPageResult<T> extends PageResult<T> {
}
