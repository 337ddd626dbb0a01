/*
 * Groups three Int counters for fans, follows and likes.
 */
package com.galbevik.jtlive.service.bean

data class Statis(

    /**
     * 粉丝数量
     */
    val fansCnt: Int,

    /**
     * 关注数量
     */
    val followCnt: Int,

    /**
     * 点赞数量
     */
    val likeCnt: Int,

)
