/*
 * Lists stars with their avatar, name, fan count and follow state, and lets the user follow or
 * unfollow by tapping the row. convert chooses a followed or unfollowed style from is_follow. A
 * row tap on an unfollowed star calls follow directly; on a followed star it first shows a
 * confirmation dialog, whose confirm button calls that same follow method. The server's reply sets
 * the new state. The adapter then updates the bean's fan count, posts event 7 and redraws the
 * list.
 */
package com.example.fanyu.adapters.link.star;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.fanyu.R;
import com.example.fanyu.activitys.star.StarProfileActivity;
import com.example.fanyu.base.BaseActivity;
import com.example.fanyu.base.BaseEvent;
import com.example.fanyu.bean.api.ApiFollowStatu;
import com.example.fanyu.bean.api.ApiStar;
import com.example.fanyu.http.Api;
import com.example.fanyu.http.RequestHandler;
import com.example.fanyu.utills.image.ImageLoader;
import com.example.fanyu.view.FollowDialog;

import java.util.List;

public class StarRightAdapter extends BaseQuickAdapter<ApiStar, BaseViewHolder> {
    private BaseActivity mContext;

    public StarRightAdapter(List<ApiStar> data, BaseActivity context) {
        super(R.layout.item_my_follow, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, ApiStar apiStar) {
        holder.setText(R.id.tv_name, apiStar.getUser_name());
        holder.setText(R.id.tv_fun_num, apiStar.getFansnum()+ "个粉丝");
        ImageLoader.getLoader().load(mContext, apiStar.getHead_img(), (ImageView) holder.getView(R.id.iv_avatar));
        TextView tv_concern = holder.getView(R.id.tv_concern);
        ImageView tv_collect = holder.getView(R.id.tv_collect);
        // The row's selected flag, background, text colour and label all depend on is_follow being
        // exactly 1. Any other value shows the "+关注" style.
        if (apiStar.getIs_follow() == 1) {
            //已关注
            tv_collect.setSelected(true);
            tv_concern.setBackgroundResource(R.drawable.shape_25radiu_border_999999);
            tv_concern.setTextColor(getContext().getResources().getColor(R.color.grey_333));
            tv_concern.setText("已关注");
        } else {
            //未关注
            tv_collect.setSelected(false);
            tv_concern.setBackgroundResource(R.drawable.shape_25radiu_border_theme);
            tv_concern.setTextColor(getContext().getResources().getColor(R.color.theme));
            tv_concern.setText("+关注");
        }
        holder.getView(R.id.iv_avatar).setOnClickListener(v -> {
            // A non-empty star_id is used over getId(), the same rule that follow uses for the
            // request parameter.
            if (TextUtils.isEmpty(apiStar.star_id))
                StarProfileActivity.actionStart(mContext, "" + apiStar.getId());
            else {
                StarProfileActivity.actionStart(mContext, "" + apiStar.star_id);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The decision reads is_follow at click time, so it sees any change that follow
                // has since written into the bean.
                if (apiStar.getIs_follow() == 1) {
                    //已关注 弹出取消关注提示框
                    showUnfollowDialog(apiStar);
                } else {
                    follow(apiStar);
                }
            }
        });
    }

    /**
     * Sends one request for both following and unfollowing. The server's is_follow answer decides
     * which case applies, not the state the client had before.
     */
    public void follow(ApiStar apiStar) {
        ArrayMap<String, String> params = new ArrayMap<>();
        if (TextUtils.isEmpty(apiStar.star_id))
            params.put("star_id", "" + apiStar.getId());
        else
            params.put("star_id", "" + apiStar.star_id);
        Api.getApi().post("https://api.example/api/v1/60a6355d64bb3", mContext, params, new RequestHandler<ApiFollowStatu>(ApiFollowStatu.class) {
            @Override
            public void onSuccess(ApiFollowStatu statu) {
                // Stores the returned state before the fan count changes, so the next convert
                // draws the new style.
                apiStar.setIs_follow(statu.is_follow);
                if (statu.is_follow == 1) {
                    //已经关注
                    mContext.showToast("已关注");
                    // Adjusts the local fan count by one, without a refetch. Example: 10 fans
                    // becomes 11 on follow, or 9 on unfollow.
                    apiStar.setFansnum(apiStar.getFansnum() + 1);
                } else {
                    mContext.showToast("已取消关注");
                    apiStar.setFansnum(apiStar.getFansnum() - 1);
                }
                // 通知关注状态已更新
                mContext.postEvent(new BaseEvent<>(7));
                // Redraws every row, because the changed item's position is not tracked here.
                notifyDataSetChanged();
            }

            @Override
            public void onFailed(int code, String err, String msg) {
                // On failure the bean is left unchanged, so the row keeps its old state.
                super.onFailed(code, err, msg);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onStart() {
            }
        });
    }

    /**
     * Holds only the most recently shown dialog. Each call to showUnfollowDialog replaces it.
     */
    FollowDialog unfollowDialog;

    public void showUnfollowDialog(ApiStar apiStar) {
        unfollowDialog = new FollowDialog(mContext, R.string.tip, "您要取消对"+apiStar.getUser_name()+"的关注吗？ ", R.string.sure, R.string.cancle);
        unfollowDialog.setClickListener(new FollowDialog.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                // Confirming calls follow again. With the current state at 1, the server reply is
                // expected to turn the follow off.
                follow(apiStar);
                // The listeners cancel through the field, which by then points to the dialog
                // created in this call.
                unfollowDialog.cancel();
            }

            @Override
            public void doCancel() {
                unfollowDialog.cancel();
            }
        });
        unfollowDialog.show();
    }
}
