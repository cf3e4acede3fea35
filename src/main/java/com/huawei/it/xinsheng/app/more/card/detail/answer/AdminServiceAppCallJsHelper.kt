/*
 * Binds the admin-service JS bridge contract to the general app-to-JS helper and adds no code of
 * its own; the fragment builds it with its web view holder as the script executer and itself as
 * the card view.
 */
package com.huawei.it.xinsheng.app.more.card.detail.answer

import com.huawei.it.xinsheng.app.more.card.detail.GeneralAppCallJsHelper
import com.huawei.it.xinsheng.app.more.card.detail.IGeneralCardContract.IGeneralCardView
import com.huawei.it.xinsheng.app.more.card.detail.answer.IAdminServiceCardContract.IAdminServiceAppCallJs
import com.huawei.it.xinsheng.app.more.card.detail.answer.IAdminServiceCardContract.IAdminServiceCardPresenter
import com.huawei.it.xinsheng.lib.publics.widget.web.IJsExecuter

class AdminServiceAppCallJsHelper(mIJsExecuter: IJsExecuter, mCardView: IGeneralCardView<IAdminServiceCardPresenter>) :
    GeneralAppCallJsHelper<IGeneralCardView<IAdminServiceCardPresenter>>(mIJsExecuter, mCardView), IAdminServiceAppCallJs
