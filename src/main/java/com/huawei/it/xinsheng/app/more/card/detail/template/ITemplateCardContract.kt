/*
 * Groups the template card's view, requester, presenter and two JavaScript bridge roles as marker
 * interfaces. Each extends the matching general card contract and adds no members.
 */
package com.huawei.it.xinsheng.app.more.card.detail.template

import com.huawei.it.xinsheng.app.more.card.detail.IGeneralCardContract

interface ITemplateCardContract {
    interface ITemplateCardView : IGeneralCardContract.IGeneralCardView<ITemplateCardPresenter>

    interface ITemplateCardRequester : IGeneralCardContract.IGeneralCardRequester

    interface ITemplateCardPresenter : IGeneralCardContract.IGeneralCardPresenter
    interface ITemplateAppCallJs : IGeneralCardContract.IGeneralAppCallJs
    interface ITemplateJsCallApp : IGeneralCardContract.IGeneralJsCallApp
}
