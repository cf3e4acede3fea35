package com.huawei.it.xinsheng.app.more.card.widget

/**
 * 加载更多模式
 * disEnable 加载更多失效
 * visible 显示加载更多
 */
enum class LoadMode {
    /**
     * Declaration order fixes ordinal(), so reordering entries changes ordinals.
     */
    load_mode_disEnable, load_mode_visible, load_mode_slidingDis

}
