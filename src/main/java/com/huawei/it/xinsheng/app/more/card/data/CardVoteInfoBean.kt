/*
 * Maps a nullable vote status to three checks; null or any other code makes all three false.
 */
package com.huawei.it.xinsheng.app.more.card.data

import z.td.component.bean.base.BaseBean

/**
 *  帖子投票信息的javabean
 * */
data class CardVoteInfoBean(
    val status: Int?, // 1：投票中，2：已投票，3：投票已结束
) : BaseBean() {

    fun canVote() = status == 1

    fun voteFinish() = status == 3

    fun allVoted() = status == 2

}
