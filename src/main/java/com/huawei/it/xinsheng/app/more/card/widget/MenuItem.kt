package com.huawei.it.xinsheng.app.more.card.widget

/**
 * <pre>
 *     desc   : app 菜单item
 * </pre>
 */
enum class MenuItem {
    /**
     * Order fixes ordinal() and names fix valueOf(). Entries between the admin markers are
     * admin-related, and renaming or reordering any entry affects lookups.
     */
    op_ViewAuthorOnly, //仅看作者
    op_Collect, //收藏
    op_Share, //分享
    op_Praise, //转给朋友
    op_Sort, //修改排序
    op_ChangeDayOrNight, //切换日夜间模式
    op_Report, //投诉
    op_Quote, //引用
    /**********************管理员相关**************************************/
    op_admin_Recommend, //置顶
    op_admin_DeleteCard, //删除
    op_admin_closeTopic, //关闭话题
    op_admin_hideTopic, //隐藏话题
    op_admin_shareable, //内容共享
    op_admin_SetHotComments, //设置热门评论
    op_admin_Set24HourRanking, //设置24小时排名
    op_admin_patrolModel, //巡查模式
    op_admin_endPost,
    op_FontSetting,
    op_set_label,
    op_post_sort,
    /**********************管理员相关**************************************/
}
