/*
 * Shows a discussion-thread detail page inside a WebView that loads a local HTML page. Around the
 * page sit native parts: a title bar, a floating operation bar, a bottom reply bar and a
 * pull-to-load wrapper. The presenter mCardPresenter drives loading and calls the view methods
 * here. Most of them pass straight to mGeneralAppCallJsHelper, which runs script in the page, and
 * the page calls back through mGeneralJsCallAppHelper, registered as a JavaScript interface.
 * Loading, empty, error and no-network states go through a wrapper bound to the host activity in
 * onAttach. Calls run in this order: onAttach, initContentView (inflate and load the HTML),
 * initViewListener (scroll, zoom, broadcasts), initViewData (start the presenter), and finally
 * onDestroy, which records history and unregisters receivers before tearing down the web view.
 */
package com.huawei.it.xinsheng.app.more.card.detail

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.http.SslError
import android.os.Bundle
import android.support.annotation.StringRes
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

import com.huawei.it.xinsheng.app.more.R
import com.huawei.it.xinsheng.app.more.card.data.CardDetailDataBean
import com.huawei.it.xinsheng.app.more.card.data.CardParams7DataBean
import com.huawei.it.xinsheng.app.more.card.data.SubFloorItemBean
import com.huawei.it.xinsheng.app.more.card.widget.LoadMode
import com.huawei.it.xinsheng.lib.publics.app.publics.ConfigInfoManager
import com.huawei.it.xinsheng.lib.publics.app.subject.activity.SubjectContentActivity
import com.huawei.it.xinsheng.lib.publics.bbs.bean.SkipAdminRecommendParam
import com.huawei.it.xinsheng.lib.publics.publics.base.AppBaseFragment
import com.huawei.it.xinsheng.lib.publics.publics.base.ScreenManager
import com.huawei.it.xinsheng.lib.publics.publics.base.dialog.simple.QueryDialog
import com.huawei.it.xinsheng.lib.publics.publics.base.dialog.simple.SingleDialog
import com.huawei.it.xinsheng.lib.publics.publics.config.FontMode
import com.huawei.it.xinsheng.lib.publics.publics.config.ModeInfo
import com.huawei.it.xinsheng.lib.publics.publics.config.UrlManager
import com.huawei.it.xinsheng.lib.publics.publics.dialog.FontSettingDialog
import com.huawei.it.xinsheng.lib.publics.publics.manager.db.bean.Nick
import com.huawei.it.xinsheng.lib.publics.publics.manager.share.bean.ShareData
import com.huawei.it.xinsheng.lib.publics.publics.manager.share.dialog.ShareDialog
import com.huawei.it.xinsheng.lib.publics.publics.manager.share.interfacez.ShareType
import com.huawei.it.xinsheng.lib.publics.publics.xsutils.ActivitySkipUtils
import com.huawei.it.xinsheng.lib.publics.publics.xsutils.ActivitySkipUtilsKtx
import com.huawei.it.xinsheng.lib.publics.publics.xsutils.IntegralManager
import com.huawei.it.xinsheng.lib.publics.publics.xsutils.LinkUtils
import com.huawei.it.xinsheng.lib.publics.publics.xsutils.XsIntent
import com.huawei.it.xinsheng.lib.publics.publics.xsutils.XsMdmHelper
import com.huawei.it.xinsheng.lib.publics.publics.xsutils.XsPage
import com.huawei.it.xinsheng.lib.publics.widget.LoadMoreView.LoadMoreView
import com.huawei.it.xinsheng.lib.publics.widget.cardCommentinput.CardCommentDialog
import com.huawei.it.xinsheng.lib.publics.widget.carddetail.AttachUtil
import com.huawei.it.xinsheng.lib.publics.widget.carddetail.BetterTranslateActivity
import com.huawei.it.xinsheng.lib.publics.widget.carddetail.IAttachFileAble
import com.huawei.it.xinsheng.lib.publics.widget.carddetail.bean.CardTranslateHandleBean
import com.huawei.it.xinsheng.lib.publics.widget.carddetail.bean.VideoVodInfoCardBean
import com.huawei.it.xinsheng.lib.publics.widget.carddetail.interfaces.ICardMenuItem
import com.huawei.it.xinsheng.lib.publics.widget.carddetail.popupwindow.MoreMenuPopup
import com.huawei.it.xinsheng.lib.publics.widget.carddetail.widget.XsAudioPlayerHolder
import com.huawei.it.xinsheng.lib.publics.widget.carddetail.widget.bean.XsAudioPlayerBean
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.XsActionBarHolder
import com.huawei.it.xinsheng.lib.publics.widget.dialog.DeleteDialog
import com.huawei.it.xinsheng.lib.publics.widget.dialog.DialogUtil
import com.huawei.it.xinsheng.lib.publics.widget.picturebrowser.PictureViewActivity
import com.huawei.it.xinsheng.lib.publics.widget.web.holder.WebViewHolder
import com.huawei.it.xinsheng.lib.widget.newrefresh.interfaces.IRefreshStatus
import com.huawei.it.xinsheng.lib.widget.zoom.ZoomGestureFrameLayout

import org.json.JSONObject

import z.td.component.constant.Broadcast
import z.td.component.holder.ZShowViewWapper
import z.td.component.holder.base.BaseHolder
import z.td.component.holder.base.IZShowable
import z.td.component.holder.listener.IHolderViewHandler
import z.td.component.manager.ContextManager
import z.td.component.utils.ClipboardUtil
import z.td.component.utils.ResourceUtil

/**
 * Subclasses fix the presenter type P and may override the hide flags, localHtmlPath, the two JS
 * helpers and the init hooks. onAttach casts the host to CardDetailH5Activity, so only that
 * activity can host this fragment.
 */
abstract class GeneralCardDetailH5Fragment<P : IGeneralCardContract.IGeneralCardPresenter> : AppBaseFragment(),
    IGeneralCardContract.IGeneralCardView<P>, IZShowable,
    LoadMoreView.OnRefreshListener {

    companion object {
        internal val TAG = "CardDetailH5"

        private val jskey = "jsBackcallApp" //javascript调用原生方法

        /**
         * Passed to the fragment's own startActivityForResult in openReplyActivityForResult, so
         * the reply result comes back to onActivityResult here.
         */
        internal val REPLY_REQUEST_CODE = 200

        /**
         * Used with mContext.startActivityForResult in openMarkManageActivity, so that result goes
         * to the host activity. The matching branch in onActivityResult here does nothing.
         */
        internal val SET_LABEL_REQUEST_CODE = 213

    }

    /**
     * Must be assigned before initViewListener and initViewData run. mGeneralJsCallAppHelper also
     * captures this presenter the first time that helper is read.
     */
    override lateinit var mCardPresenter: P

    /**
     * Holds the action bar holder. setSmallVideoFullscreen hides it together with the float
     * container, the bottom container and the divider.
     */
    internal lateinit var fl_contain_title: FrameLayout

    /**
     * Receives the floating operation holder unless isHideSuperFloatHolder() is true.
     */
    internal lateinit var fl_contain_float: FrameLayout
    /**
     * Receives the bottom bar holder unless isHideSuperBottomBar() is true.
     */
    internal lateinit var fl_contain_bottom: FrameLayout

    /**
     * Assigned in initContentView. refreshLastPage, insertToBottom, setLoadModePullUp and
     * setSmallVideoFullscreen all need that assignment done first.
     */
    internal lateinit var lmv_loadMore: LoadMoreView

    /**
     * Accessing this holder throws if isHideSuperFloatHolder() returns true. initFloatHolderView,
     * initViewListener and initFloatOperateHolderDayOrNight check that flag first; a subclass that
     * hides it must keep its own paths from touching it.
     */
    internal val mCardFloatOperateHolder by lazy {
        if (isHideSuperFloatHolder())
            throw IllegalStateException("使用基类CardBottomBarHolder，但是未设置isHideSuperBottomBar false")
        CardFloatOperateHolder(mContext)
    }

    internal val mXsActionBarHolder by lazy { XsActionBarHolder(mContext) }

    /**
     * Same rule as the float holder. Reading this while isHideSuperBottomBar() is true throws, so
     * initBottomBarView and initBottomBarViewDayOrNight check that flag before touching it.
     */
    protected val mCardBottomBarHolder by lazy {
        if (isHideSuperBottomBar())
            throw IllegalStateException("使用基类CardBottomBarHolder，但是未设置isHideSuperBottomBar false")
        CardBottomBarHolder(mContext)
    }

    /**
     * Registered in initViewListener and unregistered in onDestroy. Its own flag turns a second
     * unregister into a no-op.
     */
    private val mInnerBroadcastReceiver by lazy { InnerBroadcastReceiver() }

    /**
     * Computed once by LocalHtmlPathProvider on first read, which happens in initContentView when
     * the page is loaded. Subclasses can override it to load a different page.
     */
    open val localHtmlPath: String by lazy(LocalHtmlPathProvider)

    /**
     * Created on first use in initContentView. The same instance then serves the JS helpers, the
     * scroll listener, isPageFinished and the pause, resume and destroy calls.
     */
    val mTxWebViewHolder by lazy { WebViewHolder(mContext) }

    /**
     * Nearly every view callback below ends here: this helper turns native calls into script calls
     * on the page held by mTxWebViewHolder.
     */
    open val mGeneralAppCallJsHelper: IGeneralCardContract.IGeneralAppCallJs by lazy {
        GeneralAppCallJsHelper<GeneralCardDetailH5Fragment<P>>(mTxWebViewHolder, this)
    }

    /**
     * Exposed to page script under jskey in initViewListener. It takes mCardPresenter at creation,
     * so the presenter must be set by then.
     */
    open val mGeneralJsCallAppHelper: IGeneralCardContract.IGeneralJsCallApp by lazy {
        GeneralJsCallAppHelper<P, GeneralCardDetailH5Fragment<P>>(mCardPresenter, this)
    }


    /**
     * Set to true by the WebViewClient's onPageFinished. isPageFinished() reports the holder's own
     * state rather than this field.
     */
    var pageFinished = false

    private var gestureZoomEnable = true//手势缩放功能是否开启


    /**
     * Read by handleWebViewVerticalScroll. Only load_mode_visible makes scrolling near the bottom
     * start a next-page load. setLoadModePullUp changes it.
     */
    internal var loadMode_pullUp = LoadMode.load_mode_visible

    /**
     * Read by handleWebViewVerticalScroll. Both load_mode_visible and load_mode_slidingDis start a
     * pull-down load when the page is at its top. load_mode_disEnable does not.
     */
    internal var loadMode_pullDown = LoadMode.load_mode_slidingDis

    /**
     * Registered for H5_RESULT_DATA by registerSortReceiver. It hands the intent's "data" extra to
     * the page's reloadTopList.
     */
    private var receiver: BroadcastReceiver? = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            mGeneralAppCallJsHelper.reloadTopList(intent.getStringExtra("data"))
        }

    }

    /**
     * Starts with no showable. onAttach binds it to the host's mZShowView and context, and every
     * state method of this class delegates to it.
     */
    private val zShowViewWapper: ZShowViewWapper = ZShowViewWapper(null)

    @SuppressLint("MissingSuperCall")
    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // The host must be a CardDetailH5Activity: a null or different context makes this cast
        // throw before the wrapper is bound.
        zShowViewWapper.setIzShowable((context as CardDetailH5Activity).mZShowView)
        zShowViewWapper.replaceContext(context)
    }

    /**
     * This method and the IZShowable members up to setStateNone simply forward to the wrapper, so
     * the host activity's state view shows the page state.
     */
    override fun getContentView(): View {
        return zShowViewWapper.contentView
    }

    override fun getCurrentState(): Int {
        return zShowViewWapper.currentState
    }

    override fun getRootViewZshow(): View {
        return zShowViewWapper.rootViewZshow
    }

    override fun initView(): View {
        return zShowViewWapper.initView()
    }

    override fun onDisModeChangeZ(isDay: Boolean) {
        zShowViewWapper.onDisModeChangeZ(isDay)
    }

    override fun onErrorRetry() {
        zShowViewWapper.onErrorRetry()
    }

    override fun setEmptyDesString(emptyDes: String?) {
        zShowViewWapper.setEmptyDesString(emptyDes)
    }

    override fun setStateEmpty() {
        zShowViewWapper.setStateEmpty()
    }

    override fun setStateError(error: String?) {
        zShowViewWapper.setStateError(error)
    }

    override fun setStateNoNetwork() {
        zShowViewWapper.setStateNoNetwork()
    }

    override fun setStateNone() {
        zShowViewWapper.setStateNone()
    }

    /**
     * Builds the page: the action bar, the web view, the pull status, the float holder and the
     * bottom holder. It must run before initViewListener, which looks up views in the same root
     * and uses lmv_loadMore.
     */
    override fun initContentView(savedInstanceState: Bundle?): View {
        val rootView = ResourceUtil.inflate(mContext, R.layout.activity_carddetail_h5);


        fl_contain_title = rootView.findViewById(R.id.fl_contain_title)
        mXsActionBarHolder.addSelf2View(fl_contain_title)

        // The web view sits inside this zoom-aware frame, so the pinch listener added in
        // initViewListener sees gestures made over the page.
        val fl_content: ZoomGestureFrameLayout = rootView.findViewById(R.id.fl_content)
        mTxWebViewHolder.addSelf2View(fl_content);
        //加载本地html
        mTxWebViewHolder.loadUrl(localHtmlPath)

        lmv_loadMore = rootView.findViewById(R.id.lmv_loadMore)
        // No native status view is drawn, because toView returns null. Each pull state instead
        // drives the page's bottom tip through showNextLoading. The tip text comes from string
        // resources, and its last flag is true for pull and release and false for refreshing and
        // reset. The header height passed last is 30 scaled to device pixels.
        lmv_loadMore.setIRefreshStatusView(object : IRefreshStatus {
            override fun reset() {
                mGeneralAppCallJsHelper.showNextLoading(false, null, false)
            }

            override fun releaseToRefresh() {
                mGeneralAppCallJsHelper.showNextLoading(true, this@GeneralCardDetailH5Fragment.toString(R.string.zrefresh_real_release), true)
            }

            override fun pullToRefresh() {
                mGeneralAppCallJsHelper.showNextLoading(true, this@GeneralCardDetailH5Fragment.toString(R.string.zrefresh_real_pull), true)
            }

            override fun refreshing() {
                mGeneralAppCallJsHelper.showNextLoading(true, this@GeneralCardDetailH5Fragment.toString(R.string.zrefresh_real_loading), false)
            }

            override fun toView(): View? {
                return null
            }

            override fun pullProgress(pullDistance: Float, pullProgress: Float) {

            }
        }, false, getWebViewRealSize(30))

        fl_contain_float = rootView.findViewById(R.id.fl_contain_float)
        // Overridable. The default adds the float holder only when it isn't hidden.
        initFloatHolderView(fl_contain_float)

        fl_contain_bottom = rootView.findViewById(R.id.fl_contain_bottombar);
        // Overridable. The default adds the bottom bar and its reply click only when it isn't
        // hidden.
        initBottomBarView(fl_contain_bottom)

        return rootView
    }

    /**
     * Wires input and messaging once the views exist. It also registers two broadcast receivers
     * that onDestroy removes.
     */
    override fun initViewListener() {
        super.initViewListener()
        lmv_loadMore.setOnRefreshListener(this)
        mInnerBroadcastReceiver.registerReceiver()
        //javascript调用原生方法定义
        mTxWebViewHolder.addJavascriptInterface(mGeneralJsCallAppHelper, jskey)
        //拦截跳转web网页的动作
        mTxWebViewHolder.setWebViewClient(object : WebViewClient() {
            // Returning true stops the WebView from ever navigating by itself. A null URL is
            // simply dropped, and any other URL goes to the presenter, which decides where to go
            // natively (moduleSkipByUrl).
            override fun shouldOverrideUrlLoading(webView: WebView?, url: String?): Boolean {
                url?.let {
                    mCardPresenter.postModuleSkipByUrl(it)
                }
                return true
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                // Any certificate error cancels that load instead of going on.
                handler?.cancel()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                pageFinished = true
            }
        })

        // Works out the scroll direction and distance from scroll events, because the listener
        // only reports that a scroll happened.
        mTxWebViewHolder.getWebView().getViewTreeObserver().addOnScrollChangedListener(object : ViewTreeObserver.OnScrollChangedListener {
            // The scrollY seen at the previous event, starting at 0, so the first event's distance
            // is measured from the top.
            var lastScrollDis = 0

            override fun onScrollChanged() {

                var scrollY = mTxWebViewHolder.getWebView().getScrollY()
                // contentHeight is in page units, so it is scaled before the view height is taken
                // away. Example: content 2000 at scale 2.0 is 4000, minus a view height of 1500
                // gives 2500.
                var maxScrollY =
                    this@GeneralCardDetailH5Fragment.getWebViewRealSize(mTxWebViewHolder.getWebView().getContentHeight()) - mTxWebViewHolder.getWebView().getHeight(); // webView的总高度 - webView在手机屏幕上的高度
                // Positive when the content moves toward its bottom. Example: scrollY goes from
                // 250 to 300, giving 50.
                var scrollDis = scrollY - lastScrollDis
                lastScrollDis = scrollY

                // Nothing happens when the page fits on screen (maxScrollY of 0 or less) or the
                // position didn't change.
                if (maxScrollY > 0 && scrollDis != 0) {
                    handleWebViewVerticalScroll(scrollDis, scrollY, maxScrollY)
                }
            }
        })


        //放大、缩小手势
        val fl_content: ZoomGestureFrameLayout = rootView.findViewById(R.id.fl_content)
        // Pinch gestures over the page become font-size steps sent to the presenter; the page
        // itself is not scaled by this listener.
        fl_content.setOnZoomGestureListener(object : ZoomGestureFrameLayout.IZoomGestureListener {
            override fun onZoomOut() {
                if (!gestureZoomEnable)
                    mCardPresenter.postChangeFontSize(1)
            }

            override fun onZoomIn() {
                if (!gestureZoomEnable)
                    mCardPresenter.postChangeFontSize(-1)
            }

        })

        initActionBarListener(mXsActionBarHolder)

        // The flag is checked first because reading mCardFloatOperateHolder while it is hidden
        // throws.
        if (!isHideSuperFloatHolder())
            mCardFloatOperateHolder.setOnStartRolling {
                mCardPresenter.postStartRolling(it)
            }

        // Adds the H5_RESULT_DATA receiver. onDestroy removes it through unRegisterSortReceiver.
        registerSortReceiver()
    }

    /**
     * Recolors the divider, the action bar, the bottom bar and the float holder. Each step after
     * the divider is an overridable hook, and the last two respect the hide flags.
     */
    override fun initDayOrNight(isDay: Boolean, isBroadcast: Boolean) {
        super.initDayOrNight(isDay, isBroadcast)
        val line: View = rootView.findViewById(R.id.view_line)
        line.setBackgroundResource(if (isDay) R.color.bg_DCDCDE else R.color.d_bg_DCDCDE)
        initActionBarViewDayOrNight(mXsActionBarHolder, isDay)
        initBottomBarViewDayOrNight(isDay)
        initFloatOperateHolderDayOrNight(isDay)

    }

    override fun initViewData() {
        super.initViewData()
        // Starts the presenter's load. Its results come back through successInitData2BindViewData,
        // successInitData2BindContentData and the load callbacks below.
        mCardPresenter.doInitData()
    }


    /**
     * The second right button asks the presenter for the more-menu, which comes back as
     * showMoreOperationDialog. Back finishes the host.
     */
    open fun initActionBarListener(holder: XsActionBarHolder) {
        holder.listenRightBtn2(object : View.OnClickListener {
            override fun onClick(view: View?) {
                mCardPresenter.clickShowMoreOperation()
            }
        })
        holder.listenBackBtn(object : View.OnClickListener {
            override fun onClick(view: View?) {
                mContext.finish()
            }
        })
    }

    open fun initActionBarViewDayOrNight(holder: XsActionBarHolder, isDay: Boolean) {
        holder.initActionBarView(isDay)
        holder.setRightBtn2Bg(if (isDay) R.mipmap.icon_more else R.mipmap.icon_more_night)
    }


    /**
     * Turns page units into device pixels with the WebView's current scale, dropping the fraction.
     * Example: scale 2.625 and 30 give 78.75, so the result is 78.
     */
    private fun getWebViewRealSize(pxSize: Int): Int {
        return mTxWebViewHolder.getWebView().getScale().times(pxSize).toInt()
    }

    /**
     * 将管理权限限制为子类
     */
    protected open fun isHideSuperFloatHolder(): Boolean {
        return false
    }

    /**
     * Returning true keeps this class from creating, adding or recoloring CardBottomBarHolder. A
     * subclass that does so supplies its own bar through initBottomBarView.
     */
    protected open fun isHideSuperBottomBar(): Boolean {
        return false
    }

    open fun initFloatHolderView(parentView: ViewGroup) {
        if (!isHideSuperFloatHolder())
            mCardFloatOperateHolder.addSelf2View(parentView)
    }

    open fun initBottomBarView(parentView: ViewGroup) {
        if (!isHideSuperBottomBar()) {
            mCardBottomBarHolder.addSelf2View(parentView)
            // Only a click on tv_reply does anything, by asking the presenter to reply to the host
            // post. The handler returns true for every view.
            mCardBottomBarHolder.setHolderViewHandler(object : IHolderViewHandler<Any> {
                override fun onHolderViewHandle(
                    holderName: String?,
                    holder: BaseHolder<Any>?,
                    data: Any?,
                    view: View
                ): Boolean {
                    when (view.id) {
                        R.id.tv_reply -> {//点击回复
                            mCardPresenter.clickReplyHost()
                        }
                    }
                    return true
                }
            })
        }

    }

    open fun initBottomBarViewDayOrNight(isDay: Boolean) {
        if (!isHideSuperBottomBar())
            mCardBottomBarHolder.initDayOrNight(isDay)
    }

    open fun initFloatOperateHolderDayOrNight(isDay: Boolean) {
        if (!isHideSuperFloatHolder())
            mCardFloatOperateHolder.initDayOrNight(isDay)
    }

    /**
     * INVISIBLE keeps the content laid out while hiding it under the loading state.
     * setStateSuccess makes it visible again.
     */
    override fun setStateLoading(isShowLoadView: Boolean) {
        zShowViewWapper.setStateLoading(isShowLoadView)
        val container = rootView.findViewById<View>(R.id.ll_container)
        container.visibility = View.INVISIBLE
    }

    override fun setStateSuccess() {
        zShowViewWapper.setStateSuccess()
        val container = rootView.findViewById<View>(R.id.ll_container)
        container.visibility = View.VISIBLE
    }


    /**
     * Called with the first data: it sets the title and applies the no-copy rule.
     */
    override fun successInitData2BindViewData(
        title: String,
        cardDetailDataBean: CardDetailDataBean
    ) {
        mXsActionBarHolder.setTitle(title)
        isNocopy(cardDetailDataBean)
    }

    /**
     * 帖子禁止复制时，禁止截屏
     */
    private fun isNocopy(cardDetailDataBean: CardDetailDataBean) {
        // Screenshots are blocked only when nocopy is non-empty, isNocopy() is true and the
        // fragment's context is an Activity. Otherwise nothing changes.
        if (!cardDetailDataBean.nocopy.isNullOrEmpty() && cardDetailDataBean.isNocopy() && context is Activity) {
            XsMdmHelper.disableScreenShot(context as Activity)
        }
    }

    override fun successInitData2BindContentData(cardParams7DataBean: CardParams7DataBean) {
        // The complete callback runs after the page has taken the data. It records browsing
        // history with false and then applies the current font size to the new content.
        mGeneralAppCallJsHelper.appLoadHtmlData(cardParams7DataBean, complete = object : Runnable {
            override fun run() {
                mCardPresenter.postInsertHistoryData(false)
                changeFontSize()
            }
        })
        // The page runs scripts in order, so the jump to a floor and the end of the loading state
        // come after the page has the data.
        successRefreshViewTodoSome()
    }

    override fun successLoadDataInsertBottom(cardParams7DataBean: CardParams7DataBean) {
        // false sends the page to the bottom of the list, while successLoadDataInsertTop passes
        // true for the top.
        mGeneralAppCallJsHelper.appLoadHtmlData(cardParams7DataBean, false)
    }

    override fun successLoadDataInsertTop(cardParams7DataBean: CardParams7DataBean) {
        mGeneralAppCallJsHelper.appLoadHtmlData(cardParams7DataBean, true)
    }

    /**
     * The view and the presenter share this name. The view's version only hands the work to the
     * presenter.
     */
    override fun successRefreshViewTodoSome() {
        mCardPresenter.successRefreshViewTodoSome()
    }

    override fun refreshLastPage(cardParams7DataBean: CardParams7DataBean) {
        mGeneralAppCallJsHelper.refreshLastPage(cardParams7DataBean)
        // Ends the pull state after the page has the refreshed last page. insertToBottom does the
        // same after appending.
        lmv_loadMore.setRefreshComplete()
    }

    override fun insertToBottom(list: List<SubFloorItemBean>?) {
        mGeneralAppCallJsHelper.insertToBottom(list)
        lmv_loadMore.setRefreshComplete()
    }

    override fun doNotifyCardParams(bundle: Bundle) {

        val sendData = Intent()
        sendData.putExtras(bundle)
        // Tags the broadcast with the host class's simple name. The NOTIFY_CARD_PARAMS branch of
        // InnerBroadcastReceiver ignores any broadcast carrying that same name, so pages hosted by
        // the same activity class skip it.
        sendData.putExtra("sender", context?.javaClass?.simpleName)
        Broadcast.NOTIFY_CARD_PARAMS.send(sendData)
    }

    override fun showReplyWindow(
        requestCode: Int,
        gid: String?,
        tid: String,
        isOnlyRealName: Boolean,
        insertContent: String
    ) {
        // The theme is set on the host before the dialog is built, so the dialog uses day or night
        // styles. The reply is sent only when both the content and the nick are non-null.
        mContext.setTheme(if (ModeInfo.isDay()) R.style.theme_start else R.style.theme_night_start)
        CardCommentDialog.show(
            mContext,
            gid,
            tid,
            isOnlyRealName,
            insertContent,
            object : CardCommentDialog.OnCommentListener {
                override fun onComment(content: String?, nick: Nick?) {
                    if (nick != null && content != null)
                        mCardPresenter.commitReply2Server(requestCode, content, nick)
                }
            }
        )
    }

    override fun praiseSuccess(pid: String, isHost: Boolean, hasLike: Boolean) {
        // This call and the next few (share visibility, lock, collect state) only update the page
        // through script.
        mGeneralAppCallJsHelper.praiseSuccess(pid, isHost, hasLike)
    }

    override fun shareBtnVisible(visible: Boolean) {
        mGeneralAppCallJsHelper.shareBtnVisible(visible)
    }

    override fun setLock(lock: Boolean) {
        mGeneralAppCallJsHelper.setLock(lock)
    }

    override fun hostCollectButState(isCollect: Boolean) {
        mGeneralAppCallJsHelper.hostCollectButState(isCollect)
    }

    override fun moduleSkipByUrl(url: String) {
        // The presenter ends here after it handles a URL that shouldOverrideUrlLoading caught.
        XsPage.skip(mContext, url)
    }

    override fun openFriendSpaceActivity(maskId: String) {
        ActivitySkipUtils.friendSpaceSkip(mContext, maskId)
    }

    override fun openEmojiCropActivity(url: String, from: String) {
        ActivitySkipUtils.emojiCropSkip(context, url, from)
    }

    override fun openMarkManageActivity(tid: String, source: String, pid: String, cid: String) {
        // Extras carry the thread, the floor and the second-level ids for the label screen. Its
        // result goes to the host activity, as noted for SET_LABEL_REQUEST_CODE.
        val intent = ActivitySkipUtils.getIntent(mContext, XsIntent.Public.MARK_MANAGE_ACTIVITY)
        intent.putExtra("extra_tid", tid) //帖子id
        intent.putExtra("extra_source", source)
        intent.putExtra("extra_pid", pid) // 楼层id
        intent.putExtra("extra_cid", cid) // 二楼id
        mContext.startActivityForResult(intent, SET_LABEL_REQUEST_CODE)
    }

    override fun openBetterTranslateActivity(type: String, tid: String, pid: String, cid: String?, original: String, translation: String) {
        // original is stored as cnContent and translation as enContent.
        val cardTranslateHandleBean = CardTranslateHandleBean()
        cardTranslateHandleBean.tid = tid
        cardTranslateHandleBean.pid = pid
        cardTranslateHandleBean.cid = cid
        cardTranslateHandleBean.cnContent = original
        cardTranslateHandleBean.enContent = translation
        BetterTranslateActivity.skip(context, cardTranslateHandleBean)
    }

    override fun openImageBrowseActivity(
        tid: String,
        attachId: String,
        cardFrom: String,
        title: String,
        summary: String,
        imageUrl: String,
        shareUrl: String,
        shareType: ShareType
    ) {
        // Share data is built first, so the picture viewer can share the image with this thread's
        // title, summary and link.
        val shareData = shareType.create(title, shareUrl, imageUrl)
        shareData.setShareInfoId(tid)
        shareData.setShareSummary(summary)
        PictureViewActivity.skip(mContext, attachId, tid, cardFrom, shareData)
    }

    override fun openAdminRecommendationActivity(param: SkipAdminRecommendParam) {
        ActivitySkipUtils.recommendArticleSkip(mContext, param)
    }

    override fun openReplyActivityForResult(
        isCircleCard: Boolean,
        tid: String,
        title: String,
        fid: String,
        tclass: String,
        gid: String,
        realNameReply: Boolean,
        adduction: String
    ) {
        // Circle threads and forum threads use different reply screens. The circle branch passes a
        // fixed false where the forum branch passes realNameReply.
        val intent: Intent = if (isCircleCard) {
            ActivitySkipUtils.getCircleReplyCardIntent(
                mContext,
                tid,
                title,
                fid,
                tclass,
                gid,
                false,
                adduction
            )
        } else {
            ActivitySkipUtils.getBBSReplyCardIntent(
                mContext,
                tid,
                title,
                fid,
                tclass,
                realNameReply,
                adduction
            )
        }
        startActivityForResult(intent, REPLY_REQUEST_CODE)
    }

    override fun openVodVideoPlayActivity(videoId: String) {
        ActivitySkipUtils.videoPlayVodSkip(mContext, videoId)
    }

    override fun openInvitatiionListActivity(tid: String, allow_invite: String, type: String) {
        mContext.startActivity(ActivitySkipUtils.inviteFriendIntent(mContext, tid, allow_invite, type))
    }

    override fun openSubjectActivity(subjectName: String) {
        SubjectContentActivity.skipThis(mContext, subjectName, false)
    }

    override fun openCardDetailActivity(tid: String, maskIdArr: String) {
        ActivitySkipUtilsKtx.cardDetailH5Skip(
            mContext,
            tid,
            OpenCardDetailIntentHandler(maskIdArr)
        )
    }

    override fun openCardFloorDetailActivity(tid: String, pid: String, gid: String) {
        // An empty string is passed as the fourth argument.
        ActivitySkipUtilsKtx.cardFloorDetailH5Skip(mContext, tid, pid, "", gid)
    }

    override fun openBbsReportActivity(
        tid: String,
        pid: String,
        floor: String,
        fid: String,
        maskId: String,
        toMaskId: String
    ) {
        mContext.startActivity(
            ActivitySkipUtils.getBBSInformIntent(
                mContext,
                tid,
                pid,
                floor,
                fid,
                maskId,
                toMaskId
            )
        )
    }

    override fun openAudioPlayView(xsAudioPlayerBean: XsAudioPlayerBean) {
        XsAudioPlayerHolder.showPlayerView(context, xsAudioPlayerBean, xsAudioPlayerBean)
    }

    override fun showShareDialog(
        tid: String,
        title: String,
        summary: String,
        imageUrl: String,
        shareUrl: String,
        shareType: ShareType
    ) {
        // Same share data building as openImageBrowseActivity. The dialog is built on activity,
        // which is null once the fragment is detached.
        val share: ShareData = shareType.create(title, shareUrl, imageUrl)
        share.setShareInfoId(tid)
        share.setShareSummary(summary)
        ShareDialog(activity, 2047475746, share).show()
    }

    override fun showDeleteAttachImageDialog(attachId: String, tid: String, pid: String) {
        val dialogContent = toString(R.string.decide_delete_attach)
        // On confirm the presenter deletes the attachment. The page is updated later through
        // callJsDeleteAttach.
        showSureDialog(dialogContent, R.mipmap.white, object : Runnable {
            override fun run() {
                mCardPresenter.doReDeleteAttachImage(attachId, tid, pid)
            }
        })
    }

    override fun setAttachExistStatus(attachId: String) {
        mGeneralAppCallJsHelper.setAttachExistStatus(attachId)
    }

    override fun openAttachDownView(localPath: String, iAttachFileAble: IAttachFileAble, isOnlineAttach: Boolean) {
        // Online attachments use the direct download. Others go through the service download with
        // the given localPath.
        if (isOnlineAttach)
            AttachUtil.download(mContext, iAttachFileAble)
        else
            AttachUtil.downloadByService(mContext, true, true, localPath, iAttachFileAble)
    }

    override fun appendSubFloor(
        pid: String,
        cid: String?,
        commentTxt: String,
        maskName: String,
        maskId: String,
        faceUrl: String,
        medalRecord: String?,
        usedMaskList: String?,
        trueUserName: String
    ) {
        // Appends a new second-level comment under floor pid in the page without a reload.
        mGeneralAppCallJsHelper.appendSubFloor(
            pid,
            cid,
            commentTxt,
            maskName,
            maskId,
            faceUrl,
            medalRecord,
            usedMaskList,
            trueUserName
        )
    }

    override fun setAttachStatus(response: JSONObject) {
        mGeneralAppCallJsHelper.setAttachStatus(response)
    }

    override fun showHotCommentDialog(pid: String, setHot: Boolean, message: String) {
        // On confirm the presenter sets or clears the hot mark on floor pid as setHot says.
        showSureDialog(message, 0, object : Runnable {
            override fun run() {
                mCardPresenter.doReSetHotComment(pid, setHot)
            }
        })
    }

    override fun showDeleteFloorDialog(pid: String) {
        val listener = object : DeleteDialog.SubmitListener {
            override fun onSubmit(reason: String, deleteMessage: String, subFriendlyScore: String?) {
                // The reason and message from the dialog go to the presenter, and the page drops
                // the floor later through callJsDeleteStrore.
                mCardPresenter.deleteStore(pid, reason, deleteMessage)
            }

        }
        DeleteDialog(mContext, listener).show()
    }

    override fun showDeleteDoubleDeckDialog(pid: String, cid: String) {
        val listener = object : DeleteDialog.SubmitListener {
            override fun onSubmit(reason: String, deleteMessage: String, subFriendlyScore: String?) {
                mCardPresenter.deleteDoubleDeck(pid, cid, reason, deleteMessage)
            }

        }
        DeleteDialog(mContext, listener).show()
    }

    /**
     * Without a reason a plain confirm deletes the card with an empty reason and message. With a
     * reason, DeleteDialog collects both before deleting.
     */
    override fun showAdminDeleteCardDialog(hasReason: Boolean) {
        if (!hasReason) {
            QueryDialog.show(
                mContext,
                R.string.delete_this_thread_ranks,
                object : QueryDialog.OnQueryListener {
                    override fun onConfirm() {
                        mCardPresenter.deleteCard("", "")
                    }

                }
            )
        } else {
            val listener = object : DeleteDialog.SubmitListener {
                override fun onSubmit(
                    reason: String,
                    deleteMessage: String,
                    subFriendlyScore: String?
                ) {
                    mCardPresenter.deleteCard(reason, deleteMessage)
                }

            }
            DeleteDialog(mContext, listener).show()
        }
    }

    override fun callJsDeleteStrore(pid: String) {
        // This call and the next four are the page-side steps after presenter actions: removing
        // floors, sub-floors and attachments, hiding the table, and inserting a translation.
        mGeneralAppCallJsHelper.deletePid(pid)
    }

    override fun callJsDeleteDoubleDeck(pid: String, cid: String) {
        mGeneralAppCallJsHelper.deleteSubFloor(pid, cid)
    }

    override fun callJsDeleteAttach(attachId: String) {
        mGeneralAppCallJsHelper.deleteAttach(attachId)
    }

    override fun callJsHidTableView() {
        mGeneralAppCallJsHelper.hidTableView()
    }

    override fun callJsInsertTranslateContent(pid: String, transData: String) {
        mGeneralAppCallJsHelper.insertTranslateContent(pid, transData)
    }

    override fun showMoreOperationDialog(menuItemList: List<ICardMenuItem>) {
        // The theme is set first, as in showReplyWindow, so the popup follows day or night. Item
        // clicks go to MoreOperationMenuClickListener.
        mContext.setTheme(if (ModeInfo.isDay()) R.style.theme_start else R.style.theme_night_start)
        MoreMenuPopup.show(mContext, menuItemList, MoreOperationMenuClickListener)
    }

    override fun showFontSettingDialog() {
        FontSettingDialog(mContext).show()

    }

    override fun postSort(tid: String) {
        // Opens the comment sort page for this thread in a web view, with tid in the query string.
        val url = UrlManager.getMAPPUrl("/commentSortList?tid=$tid");
        LinkUtils.openWebView(context, url)
    }

    override fun setGestureZoomEnable(gestureZoomEnable: Boolean) {
        // Read by the pinch listener set up in initViewListener.
        this.gestureZoomEnable = gestureZoomEnable
    }

    override fun setSmallVideoFullscreen(fullscreen: Boolean) {
        // Fullscreen hides all native parts around the page, and leaving fullscreen brings them
        // all back.
        val viewVisibility = if (fullscreen) View.GONE else View.VISIBLE
        fl_contain_title.visibility = viewVisibility
        fl_contain_bottom.visibility = viewVisibility
        fl_contain_float.visibility = viewVisibility
        rootView.findViewById<View>(R.id.view_line).visibility = viewVisibility

        // The pull header shrinks to 0 in fullscreen and goes back to 30 page units, scaled,
        // afterwards.
        lmv_loadMore.setIRefreshStatusViewHeight(if (!fullscreen) getWebViewRealSize(30) else 0)
        if (fullscreen)
            // Fullscreen follows the user's rotation. Leaving it turns back to portrait, except on
            // pads, where the orientation is left unchanged.
            ScreenManager.setOrientation(mContext, ActivityInfo.SCREEN_ORIENTATION_USER)
        else if (!ScreenManager.isPad(mContext))
            ScreenManager.setOrientation(mContext, ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT)
    }

    override fun changeDayOrNight(isDay: Boolean) {
        // Day maps to display mode 0 and paper skin 1, and night to 1 and 2. Both settings are
        // saved and broadcast before the page is told.
        val disMode: String = if (isDay)"0" else "1"
        ModeInfo.setPaperSkinMode(if (isDay)1 else 2) //1表示白昼，2表示黑夜,用于纸皮适配
        ModeInfo.setDisMode(disMode.toInt())

        Broadcast.DAY_NIGHT.send("dis_mode", disMode)
        mGeneralAppCallJsHelper.changeDayOrNight(isDay)
    }

    override fun setSpamCallback(pid: String, code: String, status: String) {
        // The page gets 1 only when the presenter reports the last page and a normal comment, and
        // gets 0 otherwise.
        val needAddToBottom = if (mCardPresenter.isLastPageAndNormalComment()) 1 else 0
        mGeneralAppCallJsHelper.setSpamCallback(pid, code, status, needAddToBottom)
    }

    override fun setTopCallback(pid: String, code: String, status: String) {
        mGeneralAppCallJsHelper.setTopCallback(pid, code, status)
    }

    override fun changeFontSize() {
        // The page receives the stored font size plus one. Example: a stored 2 is sent as 3.
        mGeneralAppCallJsHelper.changeFontSize(FontMode.getFontSize() + 1)
    }

    override fun getBrowseInfo(iCallBack: IGeneralCardContract.ICallBack<in JSONObject>) {
        // The answer comes back from the page through iCallBack, not as a return value.
        // getHostQuoteData works the same way.
        mGeneralAppCallJsHelper.getBrowseInfo(iCallBack)
    }

    override fun getHostQuoteData(iCallBack: IGeneralCardContract.ICallBack<in JSONObject>) {
        mGeneralAppCallJsHelper.getHostQuoteData(iCallBack)
    }

    override fun initVideo(markId: String, videoInfo: VideoVodInfoCardBean) {
        // A null playUrl becomes an empty string before it reaches the page.
        setVideoSourceUrl(videoInfo.playUrl ?: "", markId)
    }

    override fun setVideoSourceUrl(url: String, markId: String) {
        mGeneralAppCallJsHelper.setVideoSourceUrl(url, markId)
    }

    /**
     * 0 is always passed to the page along with the spam count. Any other value is passed only
     * when water data hasn't been loaded yet and the spam count is above 0. Example: a count of 3
     * with nothing loaded shows it, and once loaded nothing is sent.
     */
    override fun showLoadWaterBottom(isShow: Int) {
        if (isShow == 0)
            mGeneralAppCallJsHelper.showHideComment(mCardPresenter.getSpamNum(), isShow)
        else if (!mCardPresenter.havedLoadWaterData() && mCardPresenter.getSpamNum() > 0)
            mGeneralAppCallJsHelper.showHideComment(mCardPresenter.getSpamNum(), isShow)
    }

    /**
     * disEnable turns load-more off and hides the tip. slidingDis turns load-more on with a
     * loading tip. visible keeps load-more off but shows the tip, because
     * handleWebViewVerticalScroll then starts loads near the bottom.
     */
    override fun setLoadModePullUp(loadMode: LoadMode) {
        this.loadMode_pullUp = loadMode
        when (loadMode_pullUp) {
            LoadMode.load_mode_disEnable -> {
                lmv_loadMore.setLoadMoreEnable(false)
                mGeneralAppCallJsHelper.showNextLoading(false, null, false)
            }

            LoadMode.load_mode_slidingDis -> {
                lmv_loadMore.setLoadMoreEnable(true)
                mGeneralAppCallJsHelper.showNextLoading(true, toString(R.string.zrefresh_real_loading), false)
            }

            LoadMode.load_mode_visible -> {
                lmv_loadMore.setLoadMoreEnable(false)
                mGeneralAppCallJsHelper.showNextLoading(true, toString(R.string.zrefresh_real_loading), false)
            }
        }
    }

    override fun setLoadModePullDown(loadMode: LoadMode) {
        this.loadMode_pullDown = loadMode
        // The page's top tip is set 100 ms later, not at once. disEnable hides it and any other
        // mode shows it.
        ContextManager.doSomeDelayedTime(
            object : Runnable {
                override fun run() {
                    when (loadMode) {
                        LoadMode.load_mode_disEnable -> {
                            mGeneralAppCallJsHelper.showLastLoading(false)
                        }

                        else -> {
                            mGeneralAppCallJsHelper.showLastLoading(true)
                        }
                    }
                }
            }, 100
        )
    }

    /**
     * Near the bottom (within 50) while moving down, or away from the top (past 50) while moving
     * up, the float holder gets true. Otherwise it gets false. Example: with maxScrollY 2500 and
     * scrollY 2460 moving down, 2460 is at least 2450, so true.
     */
    override fun handleWebViewVerticalScroll(scrollDis: Int, scrollY: Int, maxScrollY: Int) {
        if (scrollDis >= 0) { //向上滑动
            if (scrollY < maxScrollY - 50)
                mCardFloatOperateHolder.toggleRollingStatus(false)
            else
                mCardFloatOperateHolder.toggleRollingStatus(true)


            when (loadMode_pullUp) {
                LoadMode.load_mode_visible -> { //tip显示，可上拉加载阶段，下拉loading，纳入刷新
                    // The threshold is 30 page units in device pixels. Example: at scale 2 it is
                    // 60, so with maxScrollY 2500 a scrollY of 2445 (55 from the end) starts a
                    // load.
                    if (maxScrollY - scrollY <= getWebViewRealSize(30)) { //接近底部时加载下一页
                        mCardPresenter.doLoadDataPullUp(false)
                    }
                }

                else -> {
                }
            }
        } else { //向下滑动
            if (scrollY > 50)
                mCardFloatOperateHolder.toggleRollingStatus(true)
            else
                mCardFloatOperateHolder.toggleRollingStatus(false)

            // A pull-down load starts only when an upward move ends exactly at scrollY 0.
            when (loadMode_pullDown) {
                LoadMode.load_mode_visible -> {
                    if (scrollY == 0) //说明已经到边缘，且继续下拉，才触发刷新
                        mCardPresenter.doLoadDataPullDown()
                }

                LoadMode.load_mode_slidingDis -> {
                    if (scrollY == 0) //说明已经到边缘，且继续下拉，才触发刷新
                        mCardPresenter.doLoadDataPullDown()
                }

                else -> {
                }
            }
        }
    }

    override fun onRefresh() {
        // A pull gesture on LoadMoreView starts the same next-page load as scrolling near the
        // bottom.
        mCardPresenter.doLoadDataPullUp(false)
    }

    override fun scrollToPid(pid: String, offset: Int) {
        mGeneralAppCallJsHelper.scrollToPid(pid, offset)
    }

    override fun scrollTo(position: Int) {
        mGeneralAppCallJsHelper.scrollTo(position)
    }

    override fun isPageFinished(): Boolean {
        // Reads the holder's state, not the pageFinished field set in onPageFinished.
        return mTxWebViewHolder.isPageFinished()
    }

    override fun isViewEnable(): Boolean {
        // Lets the presenter check that the fragment is still attached before it updates the view.
        return isAdded
    }

    override fun finishActivity() {
        activity?.finish()
    }

    override fun toastMsg(@StringRes msgResId: Int) {
        IntegralManager.toast(msgResId)
    }

    override fun toastMsg(msg: String) {
        IntegralManager.toast(msg)
    }

    override fun showProgressDialog() {
        startLoading(R.string.z_loading)
    }

    override fun closeProgressDialog() {
        endLoading()
    }

    override fun showSureDialog(message: String, drawableId: Int, runnable: Runnable) {
        // drawableId is not passed on. The runnable is wrapped in SureDialogQueryListener for the
        // confirm action.
        QueryDialog.show(mContext, message, SureDialogQueryListener(runnable))
    }

    /**
     * The second option appears only when user emoji is enabled. Position 0 copies the image URL
     * and shows a toast, and position 1 opens emoji cropping with from set to "net".
     */
    override fun showPicSingleDialog(url: String) {
        DialogUtil.showDialogSafe(
            SingleDialog(mContext).setOptionsX(
                if (ConfigInfoManager.isOpenUserEmoji()) {
                    intArrayOf(
                        R.string.text_emotion_save,
                        R.string.text_save_custom_expression
                    )
                } else {
                    intArrayOf(R.string.text_emotion_save)
                }
            ).setIsBackground(false).setCustomHeight(ResourceUtil.dip2px(48f))
                .setOnSelectListener { pos, name ->
                    when (pos) {
                        0 -> {//复制链接地址
                            ClipboardUtil.copy2Clipboard(context, url)
                            toastMsg(toString(R.string.emoji_copied))
                        }

                        1 -> {
                            openEmojiCropActivity(url, "net")
                        }
                    }
                }
        )
    }

    override fun doTestOp(mCardParams7DataBean: CardParams7DataBean) {
        // Prints the page's current source, then lets the data bean open itself with mContext.
        mGeneralAppCallJsHelper.printNowPageSource()
        mCardParams7DataBean.open(mContext)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results without data are ignored for every request code.
        if (data != null)
            when (requestCode) {
                REPLY_REQUEST_CODE -> {//回帖成功
                    // Missing extras fall back to "0" for pid and empty strings for the author
                    // fields before the presenter updates the page.
                    val pid = data.getStringExtra("pid") ?: "0"
                    val mAuthorId = data.getStringExtra("maskId") ?: ""
                    val mAuthorNickname = data.getStringExtra("maskName") ?: ""
                    mCardPresenter.handleAfterReplyHostSuccess(pid, mAuthorId, mAuthorNickname)
                }

                SET_LABEL_REQUEST_CODE -> { //设置标签，返回结果
                }


            }
    }

    override fun onPause() {
        super.onPause()
        // The web view pauses and resumes together with the fragment.
        mTxWebViewHolder.onPause()
    }

    override fun onResume() {
        super.onResume()
        mTxWebViewHolder.onResume()
    }

    /**
     * Receivers are removed and history is recorded with true before the presenter and then the
     * web view are destroyed. super.onDestroy runs last.
     */
    override fun onDestroy() {
        unRegisterSortReceiver()
        mCardPresenter.postInsertHistoryData(true)
        mCardPresenter.onDestroy()
        mInnerBroadcastReceiver.unRegisterReceiver()
        mTxWebViewHolder.onDestroy()
        super.onDestroy()
    }


    private fun registerSortReceiver() {
        // receiver is set at declaration and not reassigned in this class.
        Broadcast.H5_RESULT_DATA.registerReceiver(receiver!!)
    }

    private fun unRegisterSortReceiver() {
        if (receiver != null) {
            Broadcast.unregisterReceiver(receiver!!)
        }
    }

    /**
     * Listens for five app broadcasts for this page's lifetime. hasRegisterReceiver keeps a second
     * unregister from reaching Broadcast.
     */
    private inner class InnerBroadcastReceiver : BroadcastReceiver() {
        private var hasRegisterReceiver = false

        /**
         * 注册广播接收器
         */
        fun registerReceiver() {
            Broadcast.registerReceiver(
                this,
                Broadcast.CHANGE_FONT_SIZE,
                Broadcast.REFRESH_THREAD,
                Broadcast.CARD_PRAISE_SYNC,
                Broadcast.NOTIFY_CARD_PARAMS,
                Broadcast.INVITE_FRIEND_SUCCESS
            )
            hasRegisterReceiver = true
        }

        /**
         * 取消注册广播接收器
         */
        fun unRegisterReceiver() {
            if (hasRegisterReceiver) {
                Broadcast.unregisterReceiver(this)
                hasRegisterReceiver = false
            }
        }

        /**
         * Font size changes, a thread refresh, praise and parameter sync from other screens, and
         * invite success are handled here. Any other action is ignored.
         */
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent == null) return
            when (Broadcast.parse(intent.action)) {
                Broadcast.CHANGE_FONT_SIZE -> {
                    mCardPresenter.postChangeFontSize()
                }

                Broadcast.REFRESH_THREAD -> { //刷新主题帖
                    mCardPresenter.resetCard()
                }

                Broadcast.CARD_PRAISE_SYNC -> {
                    // Broadcasts whose sender equals this host class's simple name are skipped,
                    // and so is one with no sender when the fragment has no context. Only others
                    // update the praise state in the page.
                    if (intent.getStringExtra("sender") != this@GeneralCardDetailH5Fragment.context?.javaClass?.simpleName) {
                        val pid = intent.getStringExtra("pid")
                        val isHostPraise = intent.getBooleanExtra("isHost", false)
                        val hasPraised = intent.getBooleanExtra("hasLike", false)
                        praiseSuccess(pid, isHostPraise, hasPraised)
                    }
                }

                Broadcast.NOTIFY_CARD_PARAMS -> {
                    if (intent.getStringExtra("sender") != this@GeneralCardDetailH5Fragment.context?.javaClass?.simpleName) {
                        // The same sender check as praise sync, so the doNotifyCardParams
                        // broadcast from a page hosted by this activity class is not handled
                        // again.
                        mCardPresenter.postNotifyCardParams(intent)
                    }
                }

                Broadcast.INVITE_FRIEND_SUCCESS -> {
                    // Each success adds exactly 1 to the invite count shown in the page.
                    mGeneralAppCallJsHelper.addInviteCount(1)
                }

                else -> {
                }

            }
        }
    }

}
