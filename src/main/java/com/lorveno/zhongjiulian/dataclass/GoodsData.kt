package com.lorveno.zhongjiulian.dataclass

import java.io.Serializable

/**
 * goods表
 */

data class GoodsData(
    //商品ID
    var goodsId: Int,
    //商品名称
    var goodsName: String,
    //商品库存数量
    var goodsNumber: Int,
    //商品市场价
    var maxPrice: Float,
    //商品本店价
    var minPrice: Float,
    //商品简单描述
    var introduce: String,
    //商品封面图片
    var picImg: String,
    //是否推荐显示在主页
    var showInTop: Int,
    //是否显示在Nav
    var showInNav: Int,
    //是否推荐显示在喜欢
    var showInLike: Int,
    //是否推荐显示在火遍全国
    var showInHot: Int,
    //货架上架状态
    var showInShelve: Int,
    //搜索关键词
    var searchKey: String,
    //商品基准销量
    var sales: String,
    //商品单位(份)
    var units: String,
    //商品运费
    var shippingFee: Int,
    //商品启用非启用状态
    var activate: Int,
    //网页标题
    var pageTitle: String,
    //网页描述
    var pageDescription: String,
    //网页关键字
    var pageKeyword: String,
    //备注
    var remarks: String,
    //创建时间
    var createTime: String,
    //创建人姓名
    var createBy: String,
    //货架上架时间
    var shelveTime: String,
    //货架上架人姓名
    var shelveBy: String,
    //更新人姓名
    var updateBy: String,
    //更新时间
    var updateTime: String,
    //商家ID
    var martId: Int,
    //删除状态
    var delFlag: Int,
    //分享赚钱比例
    var sharePercent: String,
    //货架库存
    var stock: Int,
    //栏目ID
    var channelId: Int,
    //分类ID
    var categoryId: Int,
    //栏目第一层ID
    var parentId: Int

):Serializable
