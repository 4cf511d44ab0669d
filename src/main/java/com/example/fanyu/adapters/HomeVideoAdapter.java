/*
 * Binds video items to rows showing a title, a time, a cover image and a VIP badge, and opens the
 * video detail screen on click. The click checks the signed-in user's VIP level in Global before
 * the item's own VIP flag, so VIP users can open every video. The showTime flag is set only by the
 * three-argument constructor; the two-argument one leaves it false, so those rows hide their time.
 */
package com.example.fanyu.adapters;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.fanyu.Global;
import com.example.fanyu.R;
import com.example.fanyu.activitys.msg.VideoDetaiActivity;
import com.example.fanyu.base.BaseActivity;
import com.example.fanyu.bean.api.ApiVideo;
import com.example.fanyu.utills.StringUtils;
import com.example.fanyu.utills.image.ImageLoader;

import java.util.List;

public class HomeVideoAdapter extends BaseQuickAdapter<ApiVideo, BaseViewHolder> {
    private BaseActivity mContext;
    /**
     * Defaults to false; when false, convert hides tv_time.
     */
    boolean showTime;

    public HomeVideoAdapter(List<ApiVideo> data, BaseActivity context) {
        super(R.layout.item_video, data);
        this.mContext = context;
    }

    public HomeVideoAdapter(List<ApiVideo> data, BaseActivity context,boolean showTime) {
        super(R.layout.item_video, data);
        this.mContext = context;
        this.showTime = showTime;
    }

    @Override
    protected void convert(BaseViewHolder holder, ApiVideo data) {
        // Writes a placeholder into the item itself, so the bean keeps the placeholder after
        // binding.
        if (StringUtils.isEmpty(data.getCreate_time())) {
            data.setCreate_time("暂无");
        }

        holder.setText(R.id.tv_title, data.getTitle());
        holder.setText(R.id.tv_time, data.getCreate_time());
        ImageView iv_icon = holder.getView(R.id.iv_icon);
        ImageLoader.getLoader().load(mContext, data.getImg_url(), iv_icon);

        holder.itemView.setOnClickListener(view -> {
            // A user whose user_vip is 1 skips the item's isvip check and opens any video.
            if (Global.user.getUser_vip() == 1) {
                VideoDetaiActivity.actionStart(mContext, data.getId().toString());
            } else {
                //不是VIP
                if (data.getIsvip() == 1) {
                    mContext.showVipDialog("VIP内容，需开通VIP可以查看");
                } else {
                    VideoDetaiActivity.actionStart(mContext, data.getId().toString());
                }
            }
        });
        // This only hides the time. Nothing here makes it visible again.
        if(!showTime){
            //不显示时间
            holder.setGone(R.id.tv_time,true);
        }
        // Uses setVisible, not setGone, so the badge keeps its space when hidden.
        if(data.getIsvip()==1){
            holder.setVisible(R.id.tv_vip_flag,true);
        }else{
            holder.setVisible(R.id.tv_vip_flag,false);
        }
    }
}
