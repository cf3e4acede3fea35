/*
 * Models one organization account row and supplies its own title, avatar URL, summary and
 * right-hand control to the CircleListItemHolder list through the ICircleListItemable callbacks.
 * Follow state is kept in the string isfollow, where "2" means followed; reverseFollow flips it
 * and moves followedcount by one, so the next bind shows the new summary and button. rightViewType
 * picks between the follow button (1) and the arrow image (0), and setPosition7Count stores the
 * row's place in the list for the two getters.
 */
package com.huawei.it.xinsheng.app.more.find.bean;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.it.xinsheng.lib.publics.cirle.holder.CircleListItemHolder;
import com.huawei.it.xinsheng.lib.publics.publics.config.NickInfo;

import z.td.component.bean.base.BaseBean;
import z.td.component.utils.ResourceUtil;

public class OrganizationAccountBean extends BaseBean implements CircleListItemHolder.ICircleListItemable,Cloneable {
	public String avatarBoxId; //头像驳背景框
	public String bigAvatarBoxId;
	public String smallAvatarBoxId;

	public String maskId;          //UserId
	public String entity; //工号
	public String name;
	public String intruceInfo;
	public String faceurl;
	public int postcount; //话题
	public int followedcount;//粉丝

	public String isfollow;

	public int rightViewType;   //显示状态,0=显示右侧箭头；1=显示加关注按钮

	/**
	 * Any value other than "2", including null, counts as not followed; for example, isfollow null
	 * with followedcount 10 becomes "2" with 11.
	 */
	public void reverseFollow() {
		if ("2".equals(isfollow)) {
			isfollow = "1";
			followedcount--;
		} else {
			isfollow = "2";
			followedcount++;
		}
	}
	public boolean isFollow(){
		return "2".equals(isfollow);
	}
	public boolean isShowRightButon(){
		return rightViewType==1&&!maskId.equals(NickInfo.getMaskId());//设置显示按钮且非自己本人
	}
	public boolean ishowRightArrowImage(){
		return rightViewType==0;
	}

	private  int itemPosition;
	private  int itemCount;
	public int getItemPosition() {
		return itemPosition;
	}
	public int getItemCount() {
		return itemCount;
	}

	@Override
	public boolean zsetTitleStr(Context context, TextView tv_title_name) {
		// Repeats until no match remains, so text that forms a new entity after one removal is
		// cleared too, e.g. "&a&amp;mp;" -> "&amp;" -> "". This overwrites name itself.
		while (name.contains("&amp;")){
			name	= name .replace("&amp;","");
		}
		while (name.contains("&quot;")){
			name	= name .replace("&quot;","");
		}
		tv_title_name.setText(name);
		return true;
	}

	@Override
	public String zgetImgUrl() {
		return faceurl;
	}

	@Override
	public void setPosition7Count(int position, int count) {
		itemPosition = position;
		itemCount = count;
	}

	@Override
	public String zgetSummary() {
		// The resource format receives postcount first and followedcount second; for example,
		// postcount 4 and followedcount 12 fill its placeholders in that order.
		String sSummaryFormat = ResourceUtil.getString(2047148715);
		return String.format(sSummaryFormat,postcount,followedcount);
	}

	@Override
	public boolean zsetRightButtonRes(Context context, TextView tv_right_button) {
		// When the button is not shown, the view is left untouched and only false is returned.
		// When it is shown, its colors, background and text depend on isFollow, so calling
		// reverseFollow and then rebinding switches them.
		boolean bIsVisibleRightButton =  isShowRightButon();
		if(bIsVisibleRightButton){
			tv_right_button.setClickable(true);
			tv_right_button.setEnabled(true);
			if (!isFollow()){
				tv_right_button.setTextColor(ResourceUtil.getColor(2047344711));
				tv_right_button.setBackgroundResource(2046952544);
				tv_right_button.setText(2047148652);
			}else {
				tv_right_button.setTextColor(ResourceUtil.getColor(2047344698));
				tv_right_button.setBackgroundResource(2046952546);
				tv_right_button.setText(2047148669);

			}
		}
		return bIsVisibleRightButton;
	}

	@Override
	public boolean zsetRightImagRes(Context context, ImageView iv_right_image) {
		boolean bIsVisibleRightImagView =  ishowRightArrowImage();
		if (bIsVisibleRightImagView){
			iv_right_image.setImageResource(2046952584);
		}
		return bIsVisibleRightImagView;
	}
}
