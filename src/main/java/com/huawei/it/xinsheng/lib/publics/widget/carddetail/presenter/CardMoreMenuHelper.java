/*
 * Builds each more-menu item as a CardMenuItem whose name is a string resource chosen from the
 * card's state. The state is passed in as a boolean or as a "1"-flag string, and the resource is
 * resolved when the item is built. When isLock is true, the collect, share, praise and quote items
 * are disabled; every other item is always enabled. The same listener receives the chosen name
 * when an enabled item is clicked.
 */
package com.huawei.it.xinsheng.lib.publics.widget.carddetail.presenter;

import com.huawei.it.xinsheng.lib.publics.R;
import com.huawei.it.xinsheng.lib.publics.publics.config.ModeInfo;
import com.huawei.it.xinsheng.lib.publics.widget.carddetail.bean.CardMenuItem;
import com.huawei.it.xinsheng.lib.publics.widget.carddetail.bean.CardMenuItem.OnItemClickListener;
import com.huawei.it.xinsheng.lib.publics.widget.carddetail.interfaces.ICardMenuItem;

import z.td.component.utils.ResourceUtil;

/**
 * Makes the items of a card's more menu, each named for the card's state (collected or not, the
 * sort...). Items that act on the card are disabled on a closed card.
 */
public class CardMoreMenuHelper {

    /**
     * The name is resolved once here, so an item shows the text it had when it was built; rebuild
     * the items after the state changes.
     */
    private static ICardMenuItem item(int name, boolean enable, OnItemClickListener listener) {
        return new CardMenuItem(ResourceUtil.getString(name), enable, listener);
    }

    /** @param viewAll true while all replies show (the item then filters to the author) */
    public ICardMenuItem produceViewAuthoryItem(boolean isLock, boolean viewAll, OnItemClickListener l) {
        // The name shows what a tap would switch to: when viewAll is true, the
        // card_menu_only_author name is used, otherwise card_menu_show_all.
        return item(viewAll ? R.string.card_menu_only_author : R.string.card_menu_show_all, true, l);
    }

    public ICardMenuItem produceCollectionItem(String haveCollection, boolean isLock, OnItemClickListener l) {
        // Only the exact string "1" counts as collected; null, "0" or any other value gives the
        // card_menu_collect name.
        return item("1".equals(haveCollection) ? R.string.card_menu_collected : R.string.card_menu_collect, !isLock, l);
    }

    public ICardMenuItem produceShareItem(boolean isLock, OnItemClickListener l) {
        return item(R.string.card_menu_share, !isLock, l);
    }

    public ICardMenuItem producePraiseItem(String istips, boolean isLock, OnItemClickListener l) {
        // As with collection, istips equal to "1" selects card_menu_praised, and anything else,
        // including null, selects card_menu_praise.
        return item("1".equals(istips) ? R.string.card_menu_praised : R.string.card_menu_praise, !isLock, l);
    }

    /** @param isNew true while the newest replies come first (the item then sorts oldest first) */
    public ICardMenuItem produceSortItem(boolean isNew, OnItemClickListener l) {
        // When isNew is true, the card_menu_sort_asc name is used, otherwise card_menu_sort_new,
        // so the label offers the opposite order.
        return item(isNew ? R.string.card_menu_sort_asc : R.string.card_menu_sort_new, true, l);
    }

    public ICardMenuItem produceNightModeItem(OnItemClickListener l) {
        // Chosen from ModeInfo.isDay() when the item is built: in day mode it shows
        // card_menu_night, otherwise card_menu_day.
        return item(ModeInfo.isDay() ? R.string.card_menu_night : R.string.card_menu_day, true, l);
    }

    public ICardMenuItem produceReportItem(OnItemClickListener l) {
        return item(R.string.card_menu_report, true, l);
    }

    public ICardMenuItem produceQuoteItem(boolean isLock, OnItemClickListener l) {
        return item(R.string.card_menu_quote, !isLock, l);
    }

    public ICardMenuItem produceAdminRecommendItem(OnItemClickListener l) {
        return item(R.string.card_menu_recommend, true, l);
    }

    public ICardMenuItem produceAdminDeleteCardItem(OnItemClickListener l) {
        return item(R.string.card_menu_delete, true, l);
    }

    public ICardMenuItem produceLockCardItem(OnItemClickListener l) {
        return item(R.string.card_menu_lock, true, l);
    }

    public ICardMenuItem produceNotLockCardItem(OnItemClickListener l) {
        return item(R.string.card_menu_unlock, true, l);
    }

    public ICardMenuItem produceGuestVisibleItem(OnItemClickListener l) {
        return item(R.string.card_menu_guest_show, true, l);
    }

    public ICardMenuItem produceGuestNotVisibleItem(OnItemClickListener l) {
        return item(R.string.card_menu_guest_hide, true, l);
    }

    public ICardMenuItem produceAdminShareItem(OnItemClickListener l) {
        return item(R.string.card_menu_share_on, true, l);
    }

    public ICardMenuItem produceAdminNotShareItem(OnItemClickListener l) {
        return item(R.string.card_menu_share_off, true, l);
    }

    public ICardMenuItem produceFinishRecommendItem(String isJob, OnItemClickListener l) {
        // isJob equal to "1" selects card_menu_end_job; any other value selects
        // card_menu_end_post.
        return item("1".equals(isJob) ? R.string.card_menu_end_job : R.string.card_menu_end_post, true, l);
    }

    /** @param nohot "1" while the hot replies are hidden */
    public ICardMenuItem produceAdminSetHotComments(String nohot, OnItemClickListener l) {
        // When the hot replies are hidden ("1"), the item offers card_menu_hot_on; for any other
        // value it offers card_menu_hot_off.
        return item("1".equals(nohot) ? R.string.card_menu_hot_on : R.string.card_menu_hot_off, true, l);
    }

    /** @param disableTop "1" while the card is out of the 24-hour ranking */
    public ICardMenuItem produceAdminSet24HourRanking(String disableTop, OnItemClickListener l) {
        // When disableTop is "1", the item offers card_menu_rank_on; otherwise it offers
        // card_menu_rank_off.
        return item("1".equals(disableTop) ? R.string.card_menu_rank_on : R.string.card_menu_rank_off, true, l);
    }

    public ICardMenuItem produceAdminSetPatrol(boolean isPatrol, OnItemClickListener l) {
        // Unlike the string flags, this takes a boolean: true gives card_menu_patrol_off and false
        // gives card_menu_patrol_on.
        return item(isPatrol ? R.string.card_menu_patrol_off : R.string.card_menu_patrol_on, true, l);
    }

    public ICardMenuItem produceFontSizeSetting(OnItemClickListener l) {
        return item(R.string.card_menu_font, true, l);
    }

    public ICardMenuItem produceSetLabelItem(OnItemClickListener l) {
        return item(R.string.card_menu_label, true, l);
    }

    public ICardMenuItem producePostSort(OnItemClickListener l) {
        return item(R.string.card_menu_post_sort, true, l);
    }
}
